package unnamed;

import com.wk.wallpaper.R;

/** The avatar shown while the user's avatar loads or when it fails. */
public final class ThreadPool {

    private ThreadPool() {
    }

    public static int defaultAvatar() {
        return R.drawable.icon_default_avatar;
    }
}
