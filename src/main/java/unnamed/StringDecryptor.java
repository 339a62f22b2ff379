package unnamed;

/**
 * The code's hidden strings. Every call returns its argument unchanged: nothing is decoded and no
 * plain text or key stands in its place.
 */
public final class StringDecryptor {

	private StringDecryptor() {
	}

	public static String decrypt(String value) {
		return value;
	}

	public static String decode(String value) {
		return value;
	}

	public static String o0Ooo000(String value) {
		return value;
	}
}
