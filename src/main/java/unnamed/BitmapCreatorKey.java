/*
 * Immutable key combining bitmap width, height, config and an optional tag. equals and hashCode
 * cover all four fields, so it can serve as a hash map key. The tag is compared with
 * Objects.equals and may be null.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapCreatorKey {
    private final int width;
    private final int height;
    private final Bitmap.Config config;
    private final Object tag;

    public BitmapCreatorKey(int width, int height, Bitmap.Config config, Object tag) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.tag = tag;
    }

    // Bit 4 of defaultsMask selects the default config, bit 8 the default (null) tag.
    public BitmapCreatorKey(int width, int height, Bitmap.Config config, Object tag, int defaultsMask) {
        // Example: a mask of 12 sets both bits, giving ARGB_8888 and a null tag whatever was
        // passed in; a mask of 0 keeps both arguments.
        this(width, height, (defaultsMask & 4) != 0 ? Bitmap.Config.ARGB_8888 : config, (defaultsMask & 8) != 0 ? null : tag);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BitmapCreatorKey) {
            BitmapCreatorKey key = (BitmapCreatorKey) other;
            return this.width == key.width && this.height == key.height && this.config == key.config && Objects.equals(this.tag, key.tag);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the fields with a multiplier of 31 in field order, matching equals: equal keys
        // have equal fields and so equal hashes.
        int result = (this.width * 31 + this.height) * 31 + this.config.hashCode();
        result = result * 31 + (this.tag == null ? 0 : this.tag.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BitmapCreatorKey(width=" + this.width + ", height=" + this.height + ", config=" + this.config + ", tag=" + this.tag + ')';
    }
}
