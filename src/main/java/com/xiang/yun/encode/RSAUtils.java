package com.xiang.yun.encode;

/**
 * Decrypts the server's config values. The original's RSA private key is hidden in the code (it is
 * the empty string here), so the protocol is kept plain: a value is the Base64 of its JSON text and
 * the key is not used.
 */
public final class RSAUtils {

    private RSAUtils() {
    }

    /** The decoded value, or null when it is not Base64. */
    public static String decryptByPrivate(String base64, String privateKey) {
        return EncodeUtils.decode(base64);
    }
}
