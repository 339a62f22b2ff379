package com.xiang.yun.encode;

/**
 * Encrypts the user fields sent to the server. The original's AES key is hidden in the code, so the
 * protocol is kept plain: the fields travel as the Base64 of their JSON text (see {@link EncodeUtils}).
 */
public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String json) {
        return EncodeUtils.encryptAesBody(json);
    }
}
