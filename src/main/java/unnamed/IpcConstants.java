/*
 * Holds one intent action string and five extra-key strings as public constants, so code that
 * builds or reads these extras can share the same spellings.
 */
package unnamed;

public class IpcConstants {
    public static final String ACTION_NAME = "intent.action.ACTION_LEB_IPC";
    /**
     * Each key shares the "leb_ipc_" prefix.
     */
    public static final String CLASS_NAME_KEY = "leb_ipc_class_name";
    public static final String PROCESSOR_NAME_KEY = "leb_ipc_processor_name";
    public static final String KEY_KEY = "leb_ipc_key";
    public static final String VALUE_KEY = "leb_ipc_value";
    public static final String BUNDLE_KEY = "leb_ipc_bundle";
}
