package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * 计算字符串或文件的摘要值
 */
public class HashUtils {
    // 全局数组
    private final static String[] digitTable = new String[]{
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    };

    // 按高四位和低四位查表拼接
    private static String byteToHex(byte b) {
        int bb = (int) b;
        int temp = bb;

        // 如果是负数，转为无符号值
        if (b < 0) {
            temp = 256 + bb;
        }

        // 取商
        int d1 = temp / 16;

        // 取余
        int d2 = temp % 16;

        return digitTable[d1] + digitTable[d2];
    }

    /**
     * 计算字符串的摘要
     *
     * @return 字符串的摘要，出错时可能为 null
     */
    public static String hashString(String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(""));
            resultString = toHexString(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }

    /** The MD5 digest of the bytes in hex, null when it can't be made. */
    public static String hash(byte[] data) {
        try {
            return toHexString(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 把byte数组逐字节查表转换成字符串
     */
    public static String toHexString(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            buffer.append(byteToHex(bytes[i]));
        }

        return buffer.toString();
    }

    /**
     * 计算文件的摘要
     */
    public static String hashFile(File file) {
        String hashStr = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // file hash
            MappedByteBuffer byteBuffer;
            byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(""));
            md.update(byteBuffer);
            byte[] digest = md.digest();
            BigInteger bi = new BigInteger(1, digest);
            hashStr = String.format("%0" + (digest.length * 2) + "x", bi); // 这里返回小写
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return hashStr;
    }
}
