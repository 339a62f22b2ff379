/*
 * Wraps another stream and forwards every read, skip, mark, reset and close to it. available()
 * instead reports the fixed count given at construction and never asks the wrapped stream.
 * IoUtils.copyWithProgress takes its progress total from available(), so this wrapper decides that
 * total.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * 包装输入流，available() 返回构造时给定的固定值
 */
public class LimitedInputStream extends InputStream {

    private final InputStream inputStream;
    private final int available;

    public LimitedInputStream(InputStream inputStream, int available) {
        super();
        this.inputStream = inputStream;
        this.available = available;
    }

    @Override
    public int available() {
        // Example: a value of 0 or below makes copyWithProgress fall back to its 500 KB estimate;
        // 1000 makes 750 copied bytes the 75 percent point.
        return available;
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }

    @Override
    public void mark(int readLimit) {
        inputStream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return inputStream.markSupported();
    }

    @Override
    public int read() throws IOException {
        return inputStream.read();
    }

    @Override
    public void reset() throws IOException {
        inputStream.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return inputStream.skip(byteCount);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return inputStream.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return inputStream.read(buffer, byteOffset, byteCount);
    }

}
