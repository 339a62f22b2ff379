package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keys made from wallpaper urls: the name a downloaded file and its database row get, and the
 * suffix of a setting's key.
 */
public final class StringHelper2 {

    private StringHelper2() {
    }

    /** The key of a url (or a file path): the MD5 of the text, in hex. */
    public static String toKey(String text) {
        return encode(text);
    }

    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key of a url without its query. */
    public static String normalizeUrl(String url) {
        int query = url == null ? -1 : url.indexOf('?');
        return toKey(query < 0 ? url : url.substring(0, query));
    }

    /** The key of a saved wallpaper's file or url (its setting row's genId). */
    public static String normalize(String path) {
        return toKey(path);
    }
}
