package unnamed

/** A named marker value of the channel code. */
internal class Symbol(private val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/** The result of an offer that a receiver took. */
internal val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")
