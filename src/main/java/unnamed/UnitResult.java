package unnamed;

/** The result of a step whose outcome arrives through a callback: the step itself returns none. */
public final class UnitResult {

    private UnitResult() {
    }
}
