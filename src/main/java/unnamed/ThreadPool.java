package unnamed;

import com.wk.wallpaper.R;

/** The placeholders shown while an avatar or a wallpaper image loads or when it fails. */
public final class ThreadPool {

    private ThreadPool() {
    }

    public static int defaultAvatar() {
        return R.drawable.icon_default_avatar;
    }

    public static int defaultImage() {
        return R.drawable.icon_common_placeholder;
    }

    public static int getPlaceholder() {
        return defaultImage();
    }
}
