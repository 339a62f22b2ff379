package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Queue;

public class PreloadScrollListener<T> implements AbsListView.OnScrollListener {
    private final RequestManager requestManager;
    private final PreloadModelProvider<T> modelProvider;
    private final PreloadSizeProvider<T> sizeProvider;
    private final int maxPreload;
    private final PreloadTargetPool preloadTargetPool;

    private int totalItemCount;
    private boolean scrollingDown = true;
    private int previousFirstVisible = -1;
    private int previousStart;
    private int previousEnd;

    public PreloadScrollListener(@NonNull RequestManager requestManager, @NonNull PreloadModelProvider<T> preloadModelProvider, @NonNull PreloadSizeProvider<T> preloadSizeProvider, int maxPreload) {
        this.requestManager = requestManager;
        modelProvider = preloadModelProvider;
        sizeProvider = preloadSizeProvider;
        this.maxPreload = maxPreload;
        preloadTargetPool = new PreloadTargetPool(maxPreload + 1);
    }

    private void preloadOnScroll(int endPosition, boolean scrollingDown) {
        if (this.scrollingDown != scrollingDown) {
            this.scrollingDown = scrollingDown;
            cancelPreloads();
        }

        preloadRange(endPosition, endPosition + (scrollingDown ? maxPreload : -maxPreload));
    }

    private void cancelPreloads() {
        for (int i = 0; i < preloadTargetPool.pool.size(); i++) {
            requestManager.clear(preloadTargetPool.obtain(0, 0));
        }
    }

    private void preloadItem(@Nullable T item, int position, int perItemPosition) {
        if (item == null) {
            return;
        }
        int[] dimens = sizeProvider.getPreloadSize(item, position, perItemPosition);
        if (dimens == null) {
            return;
        }
        ImageRequest<?> request = modelProvider.getPreloadRequestBuilder(item);
        if (request == null) {
            return;
        }

        request.into(preloadTargetPool.obtain(dimens[0], dimens[1]));
    }

    private void preloadRange(int start, int end) {
        int realStart;
        int realEnd;
        boolean scrollingDown = start < end;
        if (scrollingDown) {
            realStart = Math.max(previousEnd, start);
            realEnd = end;
        } else {
            realStart = end;
            realEnd = Math.min(previousStart, start);
        }

        realEnd = Math.min(totalItemCount, realEnd);
        realStart = Math.min(totalItemCount, Math.max(0, realStart));

        if (scrollingDown) {
            for (int position = realStart; position < realEnd; position++) {
                List<T> items = modelProvider.getPreloadItems(position);
                preloadItems(items, position, true);
            }
        } else {
            for (int position = realEnd - 1; position >= realStart; position--) {
                List<T> items = modelProvider.getPreloadItems(position);
                preloadItems(items, position, false);
            }
        }
        previousStart = realStart;
        previousEnd = realEnd;
    }

    private void preloadItems(List<T> items, int position, boolean scrollingDown) {
        int total = items.size();
        if (scrollingDown) {
            for (int i = 0; i < total; i++) {
                preloadItem(items.get(i), position, i);
            }
        } else {
            for (int i = total - 1; i >= 0; i--) {
                preloadItem(items.get(i), position, i);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;

        if (firstVisibleItem > previousFirstVisible) {
            int totalFirst = firstVisibleItem + visibleItemCount;
            preloadOnScroll(totalFirst, true);
        } else if (firstVisibleItem < previousFirstVisible) {
            preloadOnScroll(firstVisibleItem, false);
        }
        previousFirstVisible = firstVisibleItem;
    }

    public interface PreloadSizeProvider<T> {
        @Nullable
        int[] getPreloadSize(@NonNull T item, int adapterPosition, int perItemPosition);
    }

    public interface PreloadModelProvider<U> {
        @NonNull
        List<U> getPreloadItems(int position);

        @Nullable
        ImageRequest<?> getPreloadRequestBuilder(@NonNull U item);
    }

    public static final class PreloadTargetPool {
        public final Queue<PreloadTarget> pool;

        public PreloadTargetPool(int countLimit) {
            pool = Queues.create(countLimit);
            for (int i = 0; i < countLimit; i++) {
                pool.offer(new PreloadTarget());
            }
        }

        public PreloadTarget obtain(int width, int height) {
            PreloadTarget destroyed = pool.poll();
            pool.offer(destroyed);
            destroyed.width = width;
            destroyed.height = height;
            return destroyed;
        }
    }

    public static final class PreloadTarget implements Target<Object> {
        public int width;
        public int height;

        @Nullable
        private Request2 callback;

        @Override
        public void onStart() {
            // Do nothing.
        }

        @Override
        public void onStop() {
            // Do nothing.
        }

        @Override
        public void onDestroy() {
            // Do nothing.
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            // Do nothing.
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Do nothing.
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
            // Do nothing.
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // Do nothing.
        }

        @Override
        public void getSize(@NonNull SizeReceiver cb) {
            cb.onSizeReady(width, height);
        }

        @Override
        public void removeCallback(@NonNull SizeReceiver cb) {
            // Do nothing.
        }

        @Override
        public void setRequest(@Nullable Request2 request) {
            this.callback = request;
        }

        @Nullable
        @Override
        public Request2 getRequest() {
            return this.callback;
        }
    }
}
