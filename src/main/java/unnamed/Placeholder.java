package unnamed;

/** The common superclass of the object helpers; the helpers add all their members themselves. */
public abstract class Placeholder {
}
