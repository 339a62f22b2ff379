package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueueHolder {
    private final static int KEEP_ALIVE_SECONDS = 1;
    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private final static int CORE_POOL_SIZE = CPU_COUNT + 1;
    private final static int MAXIMUM_POOL_SIZE = (CPU_COUNT << 1) + 1;
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecryptor.decrypt("") + threadNumber.getAndIncrement());
        }
    };

    private static final BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>(128);

    public final static Executor serialExecutor = new SerialExecutor();
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, poolWorkQueue, sThreadFactory);

    private static int defaultConcurrency = 3;

    private static RequestQueue defaultQueue;
    private static RequestQueue cachedQueue;

    private RequestQueueHolder() {
    }

    public static synchronized RequestQueue getImageQueue(Context context) {
        if (cachedQueue == null) {
            cachedQueue = newRequestQueue(context, defaultConcurrency);
        }
        return cachedQueue;
    }

    public static Executor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    private static RequestQueue createDefaultQueue(Context context) {
        Network network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecryptor.decrypt(""));
        int calCorePoolSize = Math.max(MAXIMUM_POOL_SIZE, 4);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, calCorePoolSize));
        queue.start();
        return queue;
    }

    public static RequestQueue newRequestQueue(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecryptor.decrypt(""));
        HurlStack hurlStack = new HurlStack();
        Network network = new BasicNetwork((HttpStack) hurlStack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadPoolSize, new ExecutorDelivery(serialExecutor));
        queue.start();
        return queue;
    }

    public static synchronized RequestQueue getDefaultQueue(Context context) {
        if (defaultQueue == null) {
            defaultQueue = createDefaultQueue(context);
        }
        return defaultQueue;
    }

    public static RequestQueue getRequestQueue(Context context) {
        return getDefaultQueue(context);
    }

    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable command) {
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            if ((active = tasks.poll()) != null) {
                RequestQueueHolder.getThreadPoolExecutor().execute(active);
            }
        }
    }
}
