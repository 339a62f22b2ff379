package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's centre crop under the app's name. */
public class CenterCropTransform extends CenterCrop {
}
