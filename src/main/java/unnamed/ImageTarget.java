package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target that receives a loaded image itself instead of showing it in an ImageView
 * (a Glide {@link CustomTarget}).
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public abstract void onResourceReady(@NonNull T resource,
                                         @Nullable ImageTransition<? super T> transition);

    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        ImageTransition<? super T> imageTransition = transition == null ? null : transition::transition;
        onResourceReady(resource, imageTransition);
    }
}
