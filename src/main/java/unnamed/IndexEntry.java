package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends Archive.Record {
    public IndexEntry(BinaryReader reader, Archive.Header header, long start, int index) throws IOException {
        ByteBuffer temp = ByteBuffer.allocate(4);
        temp.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        long pos = start + index * 8;

        super.tag = reader.readWord(temp, pos);
        super.value = reader.readWord(temp, pos + 4);
    }
}
