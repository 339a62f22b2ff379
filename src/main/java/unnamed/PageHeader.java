package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PageHeader extends Archive.Header {
    public PageHeader(BinaryReader reader, Archive.Layout layout, int index) throws IOException {
        ByteBuffer ibuf = ByteBuffer.allocate(Integer.BYTES);
        ibuf.order(layout.bigEndian? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        value = reader.readAt(ibuf, layout.offset + index * layout.entrySize + 0x1CL);
    }
}
