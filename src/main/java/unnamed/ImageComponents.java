package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Factory for creating default image loader components.
 */
public class ImageComponents
{

    public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, createThreadFactory(threadPriority, "uil-pool-"));
    }

    public static Executor createTaskExecutor() {
        return Executors.newCachedThreadPool(createThreadFactory(Thread.NORM_PRIORITY, "uil-pool-d-"));
    }

    public static ImageDecoder createDecoder(boolean isDebug) {
        return new BaseImageDecoder(isDebug);
    }

    /**
     * Creates default implementation of {@link ImageDownloader} - {@link NetworkImageDownloader}
     */
    public static ImageDownloader createDownloader(Context context) {
        return new BaseImageDownloader(context);
    }

    private static File getDiskCacheDir(Context context) {
        File appCacheDir = StorageUtils.getCacheDirectory(context, false);
        File individualCacheDir = new File(appCacheDir, "uil-images");
        if (individualCacheDir.exists() || individualCacheDir.mkdir()==true) {
            appCacheDir = individualCacheDir;
        }
        return appCacheDir;
    }

    /**
     * Creates default implementation of {@link DiskCache} depends on incoming parameters:
     * <ul>
     * <li>If neither <b>diskCacheSize</b> nor <b>diskCacheFileCount</b> is positive than
     * {@link UnlimitedDiskCache} returns.</li>
     * <li>Else {@link LruDiskCache} returns.</li>
     * </ul>
     */
    public static DiskCache createDiskCache(Context context, FileNameGenerator diskCacheStringIdGenerator, long diskCacheSize,
                                            int diskCacheFileCount) {
        File diskCacheDir = getDiskCacheDir(context);
        if (diskCacheSize > 0 || diskCacheFileCount > 0) {
            File reserveCacheDir = StorageUtils.getIndividualCacheDirectory(context);
            try {
                return new LruDiskCache(reserveCacheDir, diskCacheDir, diskCacheStringIdGenerator, diskCacheSize, diskCacheFileCount);
            } catch (IOException e) {
                L.e(e);
                // continue and create unlimited cache
            }
        }
        File cacheDir = StorageUtils.getCacheDirectory(context);
        return new UnlimitedDiskCache(cacheDir, diskCacheDir, diskCacheStringIdGenerator);
    }

    public static MemoryCache createMemoryCache(Context context, int memoryCacheSize) {
        if (memoryCacheSize == 0) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            if (hasHoneycomb() && isLargeHeap(context)) {
                memoryClass = getLargeHeapClass(am);
            }
            memoryCacheSize = 1024 * 1024 * memoryClass / 8;
        }
        return new LruMemoryCache(memoryCacheSize);
    }

    /**
     * Creates default implementation of {@link BitmapDisplayer} - {@link DefaultBitmapDisplayer}
     */
    public static BitmapDisplayer createDisplayer() {
        return new SimpleBitmapDisplayer();
    }

    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new NamedThreadFactory(threadPriority, threadNamePrefix);
    }

    /**
     * Creates default implementation of {@link FileNameGenerator} - {@link HashStringGenerator}
     */
    public static FileNameGenerator createHashGenerator() {
        return new HashStringGenerator();
    }

    private static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static boolean isLargeHeap(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int getLargeHeapClass(ActivityManager am) {
        return am.getLargeMemoryClass();
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int threadPriority;

        public NamedThreadFactory(int threadPriority, String threadNamePrefix) {
            this.threadPriority = threadPriority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (t.isDaemon()) t.setDaemon(false);
            t.setPriority(threadPriority);
            return t;
        }
    }
}
