package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where the Unity wallpapers' scene assets are kept: one folder per asset archive, under the app's
 * files. The archive is unpacked into its folder.
 */
public final class AssetPaths {

    private AssetPaths() {
    }

    public static String getAssetDir(String name) {
        return new File(new File(Utils.getApp().getFilesDir(), "unity"), name).getAbsolutePath();
    }

    /** Whether the archive's files are unpacked (the folder holds more than the archive itself). */
    public static boolean hasAsset(String name) {
        String[] files = new File(getAssetDir(name)).list();
        if (files == null) {
            return false;
        }
        for (String file : files) {
            if (!file.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
