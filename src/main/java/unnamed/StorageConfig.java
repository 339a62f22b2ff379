package unnamed;

import android.os.Environment;

import java.io.File;

/** Storage locations shared by the maker's apps. */
public final class StorageConfig {

    private StorageConfig() {
    }

    public static final class StoragePaths {

        /** Folder on shared storage holding the debug settings files (one record per product). */
        public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "debug_config" + File.separator;

        private StoragePaths() {
        }
    }
}
