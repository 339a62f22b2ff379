package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads unsigned words and longs at given offsets of a binary file, in the buffer's byte order. */
public class BinaryReader implements Closeable {
    private final FileInputStream input;
    private final FileChannel channel;

    public BinaryReader(File file) throws IOException {
        this.input = new FileInputStream(file);
        this.channel = input.getChannel();
    }

    /** The unsigned 32-bit word at the offset. */
    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /** The 64-bit value at the offset. */
    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    /** The unsigned 32-bit word at the offset. */
    public long readAt(ByteBuffer buffer, long offset) throws IOException {
        return readWord(buffer, offset);
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        int done = 0;
        while (done < length) {
            int n = channel.read(buffer, offset + done);
            if (n == -1) {
                throw new EOFException();
            }
            done += n;
        }
        buffer.position(0);
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
