package unnamed;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;

import com.wk.wallpaper.R;

/**
 * Image options that the lists share.
 */
public final class ImageOptions {

    private ImageOptions() {
    }

    /** The placeholder shown while a list image loads or when it fails. */
    @DrawableRes
    public static int defaultImage() {
        return R.drawable.icon_common_placeholder;
    }

    /** The list images' options: the default placeholder, also on error. */
    public static RequestOptions create() {
        return RequestOptions.placeholderOf(defaultImage()).error(defaultImage());
    }
}
