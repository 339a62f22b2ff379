/*
 * Copies five typed values out of an Android Bundle once, in the constructor, and returns them
 * through read-only getters; each key string comes from StringDecryptor at construction time.
 */
package unnamed;

import android.os.Bundle;

public class BundleArgs {
    private int kind;
    private String name;
    private String path;
    private int count;
    private float ratio;

    /**
     * Keys absent from the Bundle leave the Bundle defaults: 0 for the int fields, 0.0f for ratio
     * and null for name and path.
     */
    public BundleArgs(Bundle arguments) {
        kind = arguments.getInt(StringDecryptor.decrypt(""));
        name = arguments.getString(StringDecryptor.decrypt(""));
        path = arguments.getString(StringDecryptor.decrypt(""));
        count = arguments.getInt(StringDecryptor.decrypt(""));
        ratio = arguments.getFloat(StringDecryptor.decrypt(""));
    }

    public float getRatio() {
        return ratio;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getKind() {
        return kind;
    }
}
