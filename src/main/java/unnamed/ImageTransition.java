package unnamed;

import com.bumptech.glide.request.transition.Transition;

/**
 * The transition that Glide runs when an {@link ImageTarget} gets its image.
 */
public interface ImageTransition<R> extends Transition<R> {
}
