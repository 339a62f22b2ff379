/*
 * Supplies NativeLoader's library callbacks from the platform: loading goes through System.load
 * and System.loadLibrary, and ABI lists come from Build.
 */
package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.StringUtils;

public final class NativeLibraryDelegate implements NativeLoader.NativeLibraryCallbacks {
    @Override
    public void load(String path) {
        System.load(path);
    }

    @Override
    public void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }

    @Override
    public String mapLibraryName(String libName) {
        // A name already in the lib…so form is returned unchanged; otherwise System.mapLibraryName
        // adds the prefix and suffix, so "foo" becomes "libfoo.so" on Android.
        if (libName.startsWith("lib") && libName.endsWith(".so")) {
            return libName;
        }
        return System.mapLibraryName(libName);
    }

    @Override
    public String extractLibraryName(String mappedLibraryName) {
        // Drops three characters from each end, so "libfoo.so" gives "foo"; a name shorter than
        // six characters throws StringIndexOutOfBoundsException.
        return mappedLibraryName.substring(3, mappedLibraryName.length() - 3);
    }

    @Override
    public String[] getSupportedAbis() {
        String[] supportedAbis;
        // SUPPORTED_ABIS exists from API 21; below that, or if it is empty, the list falls back to
        // CPU_ABI plus CPU_ABI2 when that is non-empty.
        if (Build.VERSION.SDK_INT >= 21
                && (supportedAbis = Build.SUPPORTED_ABIS).length > 0) {
            return supportedAbis;
        }
        String abi2 = Build.CPU_ABI2;
        if (!StringUtils.isEmpty(abi2)) {
            return new String[]{Build.CPU_ABI, abi2};
        }
        return new String[]{Build.CPU_ABI};
    }
}
