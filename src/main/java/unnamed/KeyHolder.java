/*
 * Groups four string constants, each produced by StringDecryptor.decrypt when the nested Keys
 * interface is first initialized.
 */
package unnamed;

public interface KeyHolder {
    /**
     * Holds string keys.
     */

    interface Keys {
        String firstKey = StringDecryptor.decrypt("");
        String secondKey = StringDecryptor.decrypt("");
        String thirdKey = StringDecryptor.decrypt("");
        String fourthKey = StringDecryptor.decrypt("");
    }
}
