package unnamed;

public class SafeRunnable implements Runnable {

    private Runnable runnable;
    public long delayMillis;


    public SafeRunnable(Runnable r, long delayMillis) {
        runnable = r;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (runnable != null) {
                runnable.run();
                runnable = null;
            }
        } catch (Throwable ex) {
            if (!(ex instanceof NoClassDefFoundError)) {
                ex.printStackTrace();
            }
        }
    }
}
