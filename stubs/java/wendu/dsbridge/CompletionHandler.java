/*
 * Stand-in for DSBridge (wendu.dsbridge, not served here): CompletionHandler, through which a
 * JavaScript-called method hands its result back to the page.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
