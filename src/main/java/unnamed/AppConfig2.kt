/*
 * Exposes one shared KEY string, produced by StringDecryptor when the companion initializes.
 */
package unnamed

interface AppConfig2 {
    companion object {
        val KEY: String = StringDecryptor.decrypt("")
    }
}
