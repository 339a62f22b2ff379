package unnamed

/** The Kotlin version that the code runs with. */
object PlatformVersion {
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean = KotlinVersion.CURRENT.isAtLeast(major, minor, patch)
}
