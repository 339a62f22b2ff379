package unnamed;

/** Makes an object from two values: a widget holder from a context and the widget's name. */
public interface ViewHolderFactory<A, B, R> {
    R invoke(A first, B second);
}
