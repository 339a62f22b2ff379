package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64编解码工具类 使用ByteCodec处理数据后再进行Base64编解码
 */
public class Base64Codec {

    /**
     * 解码过程: 1. 输入Base64字符串 2. 解码成二进制数据 3. 解压缩得到原始数据 4. 转换成字符串返回
     *
     * @param base64Str Base64编码的字符串
     * @return 解码后的字符串，失败时返回null
     */
    public static String decodeString(String base64Str) {
        try {
            final byte[] zipped = decompress(Base64.decode(base64Str, Base64.DEFAULT));
            return new String(zipped, StringDecryptor.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 编码过程: 1. 输入需要编码的字符串 2. 转换成二进制数据 3. 压缩后进行Base64编码 4. 返回Base64字符串
     *
     * @param srcInfoStr 需要编码的字符串
     * @return Base64编码后的字符串，失败时返回null
     */
    public static String encodeString(String srcInfoStr) {
        String base64Str = null;
        try {
            base64Str = Base64.encodeToString(compress(srcInfoStr.getBytes(StringDecryptor.decrypt(""))), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return base64Str;
    }

    /**
     * 解码内置字符串并打印
     */
    public static void main(String[] args) {
        final String base64Str = StringDecryptor.decrypt("");
        System.out.println(Base64Codec.decodeString(base64Str));
    }

    /**
     * 压缩字节数组
     *
     * @param data 需要压缩的字节数组
     * @return 压缩后的字节数组
     */
    public static byte[] compress(byte[] data) {
        return ByteCodec.encode(data, 1);
    }

    /**
     * 解压缩字节数组
     *
     * @param data 需要解压缩的字节数组
     * @return 解压缩后的字节数组
     */
    public static byte[] decompress(byte[] data) {
        return ByteCodec.decode(data);
    }
}
