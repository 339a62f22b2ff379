/*
 * Holds one replaceable Provider for the process, starting as a DefaultProvider.
 */
package unnamed

object ProviderHolder {

    @JvmStatic
    var provider: Provider = DefaultProvider()

    @JvmStatic
    fun initialize() {
    }
}
