package unnamed;

/**
 * The code's hidden strings. Every call returns its argument unchanged: nothing is decoded and no
 * plain text or key stands in its place.
 */
public final class StringCodec {

	private StringCodec() {
	}

	public static String decode(String value) {
		return value;
	}
}
