/*
 * Integer load-state codes: zero means idle and negatives mean loading or failed.
 */
package unnamed

object LoadState2 {
    const val STATE_IDLE: Int = 0

    const val STATE_LOADING: Int = -1

    const val STATE_FAILED: Int = -2
}
