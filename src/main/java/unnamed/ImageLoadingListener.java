package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Listener for image loading process.
 */
public interface ImageLoadingListener {
	/**
	 * @param imageUri Loading image URI
	 * @param view     View for image
	 */
	void onLoadingStarted(String imageUri, View view);

	/**
	 * @param imageUri Loading image URI
	 * @param view     View for image
	 * @param failReason {@linkplain FailReason The reason} why image loading has failed
	 */
	void onLoadingFailed(String imageUri, View view, FailReason failReason);

	/**
	 *
	 *  @param imageUri Loading image URI
	 * @param view     View for image
	 * @param loadedImage Bitmap of loaded image
	 */
	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	/**
	 * @param imageUri  Loading image URI
	 * @param view      View for image
	 */
	void onLoadingCancelled(String imageUri, View view);
}
