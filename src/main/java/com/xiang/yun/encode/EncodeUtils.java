package com.xiang.yun.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the bodies exchanged with the content server. The original used AES with a key the
 * code hides; here the protocol is kept plain: a body is the Base64 of its UTF-8 JSON text.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** Decodes a body the server sent; null when it is not Base64. */
    public static String aDe1(String body) {
        return decode(body);
    }

    /** Encodes a request body. */
    public static String encryptAesBody(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Decodes a response body; null when it is not Base64 (the caller then keeps the raw text). */
    public static String decryptAesBody(String body) {
        return decode(body);
    }

    static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Decodes a body the server sent for the chosen pages (the same plain encoding). */
    public static String decryptByPublic(String body) {
        return decode(body);
    }
}
