package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What an image request is loaded into, as the app's preloader sees it: it gives the size to load
 * at and hears the load's steps.
 */
public interface Target<R> {

    void onStart();

    void onStop();

    void onDestroy();

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);

    void getSize(@NonNull SizeReceiver cb);

    void removeCallback(@NonNull SizeReceiver cb);

    void setRequest(@Nullable Request2 request);

    @Nullable
    Request2 getRequest();
}
