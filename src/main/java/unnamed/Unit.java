package unnamed;

/** The result type of callbacks that return nothing (they return null). */
public final class Unit {

    private Unit() {
    }
}
