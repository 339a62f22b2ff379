/*
 * Runnable that shows an already loaded bitmap in its target and reports the outcome to the
 * loading listener. The constructor copies the URI, target, cache key, displayer and listener out
 * of the LoadingInfo. run first checks whether the target was collected, then whether the target
 * now expects another image. Only when both checks pass does it display the bitmap, tell the
 * engine the target's display is done and report completion.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.utils.L;

/**
 * Displays bitmap in {@link ImageAware}.
 */
public final class DisplayBitmapTask implements Runnable {

	private static final String MSG_DISPLAY_LOADED_FROM = "Display image in ImageAware (loaded from %1$s) [%2$s]";
	private static final String MSG_REUSED_CANCELLED = "ImageAware is reused for another image. Task is cancelled. [%s]";
	private static final String MSG_COLLECTED_CANCELLED = "ImageAware was collected by GC. Task is cancelled. [%s]";

	private final Bitmap bitmap;
	private final String imageUri;
	private final ImageAware imageAware;
	private final String memoryCacheKey;
	private final BitmapDisplayer bitmapProcessor;
	private final ImageLoadingListener loadingListener;
	private final ImageEngine engine;
	private final LoadedFrom loadedFrom;

	public DisplayBitmapTask(Bitmap bitmap, LoadingInfo loadingInfo, ImageEngine engine, LoadedFrom loadedFrom ) {
		this.bitmap = bitmap;
		this.imageUri = loadingInfo.uri;
		this.imageAware = loadingInfo.imageAware;
		this.memoryCacheKey = loadingInfo.memoryCacheKey;
		this.bitmapProcessor =  loadingInfo.options.getDisplayer();
		this.loadingListener =  loadingInfo.listener;
		this.engine = engine;
		this.loadedFrom = loadedFrom;
	}

	/**
	 * Проверка, что ImageAware уже используется для другого изображения
	 */
	private boolean isImageAwareReused(){
		// The engine holds the cache key the target currently expects. A mismatch with this task's
		// key means the target now belongs to a newer request.
		String currentCacheKey = engine.getLoadingUriForView(imageAware);
		// Проверка на то, что ключи не совпдали
		return !memoryCacheKey.equals(currentCacheKey);
	}

	@Override
	public void run() {
		// Both cancel branches report onLoadingCancelled and leave the bitmap undisplayed.
		if (imageAware.isCollected()) {
			L.d(MSG_COLLECTED_CANCELLED, memoryCacheKey);
			loadingListener.onLoadingCancelled(imageUri, imageAware.getWrappedView());
		} else if (isImageAwareReused()) {
			L.d(MSG_REUSED_CANCELLED, memoryCacheKey);
			loadingListener.onLoadingCancelled(imageUri, imageAware.getWrappedView());
		} else {
			L.d(MSG_DISPLAY_LOADED_FROM, loadedFrom, memoryCacheKey);
			bitmapProcessor.display(bitmap, imageAware, loadedFrom);
			// The engine is updated for this target before onLoadingComplete runs, so the listener
			// sees the display as finished.
			engine.cancelDisplayTaskFor(imageAware);
			loadingListener.onLoadingComplete(imageUri, imageAware.getWrappedView(), bitmap);
		}
	}
}
