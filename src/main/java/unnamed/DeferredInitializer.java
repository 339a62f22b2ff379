package unnamed;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

/**
 * Start-up work that can wait until the first screen is up: sets up the image loader (Glide), so
 * that the first list of wallpapers doesn't pay for it.
 */
public class DeferredInitializer {

    public void init() {
        Glide.get(Utils.getApp());
    }
}
