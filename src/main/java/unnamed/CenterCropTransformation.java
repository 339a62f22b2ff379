package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Crops an image to fill its view (Glide's centre crop), with the quality (0-100) at which the
 * cropped image is encoded into the cache.
 */
public class CenterCropTransformation extends CenterCrop {

    private int quality = 90;

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }
}
