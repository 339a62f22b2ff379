package unnamed;

/** Native library loading. */
public final class NativeLoader {

    private NativeLoader() {
    }

    /** How native libraries are found and loaded on this device. */
    public interface NativeLibraryCallbacks {
        void load(String path);

        void loadLibrary(String libName);

        String mapLibraryName(String libName);

        String extractLibraryName(String mappedLibraryName);

        String[] getSupportedAbis();
    }
}
