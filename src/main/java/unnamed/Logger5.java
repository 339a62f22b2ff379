/*
 * Static logging entry point whose body is empty, so calls have no effect.
 */
package unnamed;

public final class Logger5 {
    public static final Logger5 INSTANCE = new Logger5();

    private Logger5() {}

    public static final void log(String msg) {
    }
}
