package unnamed

/**
 * Whether the user is signed in, from the server's user record ([TimeUtils2]).
 */
object AccountUtils {

    @JvmStatic
    val isLoggedIn: Boolean
        get() = TimeUtils2.isLoggedIn()
}
