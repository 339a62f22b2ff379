/*
 * Extends AdListener with a callback that accepts any object as data.
 */
package unnamed;

public interface AdDataListener extends AdListener {
    void accept(Object o);
}
