/*
 * Hashes bytes or strings with a MessageDigest and renders the digest as lowercase hexadecimal.
 * hashString encodes the text in the given charset and passes the bytes to digestToHex.
 * digestToHex takes the digest from a thread-local and converts the result with toHex.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class DigestUtils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f'};

    /**
     * initialValue yields null when the algorithm is unavailable; digestToHex turns that null into
     * a NoSuchAlgorithmException.
     */
    private static final ThreadLocal<MessageDigest> DIGEST_HOLDER = new ThreadLocal<MessageDigest>() {
        @Override
        public MessageDigest initialValue() {
            try {
                return MessageDigest.getInstance(StringDecryptor.decrypt(""));
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }
    };

    public static String digestToHex(byte[] data) throws NoSuchAlgorithmException {
        try {
            MessageDigest messageDigest = DIGEST_HOLDER.get();
            if (messageDigest == null) {
                throw new NoSuchAlgorithmException(StringDecryptor.decrypt(""));
            } else {
                return toHex(messageDigest.digest(data));
            }
        } finally {
            // Removing the entry after every call makes the next get() on this thread run
            // initialValue again and build a fresh digest.
            DIGEST_HOLDER.remove();
        }
    }

    public static String toHex(byte[] buffer) {
        int len = buffer.length;
        char[] chars = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            // Masking before shifting drops sign extension: byte 0xA7 (-89) gives indexes 10 then
            // 7, producing "a7". The output is always twice as long as the input.
            chars[j++] = HEX_DIGITS[(buffer[i] & 0xf0) >>> 4];
            chars[j++] = HEX_DIGITS[buffer[i] & 0xf];
        }
        return new String(chars);
    }

    public static String hashString(String input, String charsetName) {
        try {
            return digestToHex(input.getBytes(charsetName));
        } catch (Exception e) {
            // Charset and algorithm failures both surface as unchecked exceptions.
            throw new RuntimeException(e);
        }
    }
}
