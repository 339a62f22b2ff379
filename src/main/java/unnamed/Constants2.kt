package unnamed

object Constants2 {
    private val value = StringCipher.values("")
}
