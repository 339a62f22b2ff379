package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FieldReader extends BinaryFormat.Field {

    public FieldReader(BinaryReader reader, BinaryFormat.Header header, long index) throws IOException {
        final long POS_NAME_INDEX = 0L;
        final long POS_UK = POS_NAME_INDEX + 8;
        final long POS_OFFSET = POS_UK + 8;
        final long POS_FILE_SIZE = POS_OFFSET + 24;

        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        long position = header.offset + index * header.entrySize;
        this.nameIndex = reader.readWord(buffer, position + POS_NAME_INDEX);
        this.descriptor = reader.readLong(buffer, position + POS_UK);
        this.offset = reader.readLong(buffer, position + POS_OFFSET);
        this.size = reader.readLong(buffer, position + POS_FILE_SIZE);
    }

}
