package unnamed;

import java.io.IOException;

/**
 * 支持随机写入能力的字节输出接口。
 */
public interface SeekableWriter {
    /**
     * 写入指定数据。
     */
    void write(byte[] buffer, int offset, int length) throws IOException;

    /**
     * 将当前缓存刷新到底层存储。
     */
    void flush() throws IOException;

    /**
     * 跳转到指定的偏移量。
     */
    void seek(long position) throws IOException, IllegalAccessException;

    /**
     * 关闭底层资源。
     */
    void close() throws IOException;

    /**
     * 设置长度。
     */
    void setLength(long newLength) throws IOException, IllegalAccessException;
}
