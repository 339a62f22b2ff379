package unnamed;

/** The parts of a binary file's table of fields that its readers fill. */
public final class BinaryFormat {

    private BinaryFormat() {
    }

    /** Where the table is: its byte order, its offset in the file and the size of one entry. */
    public abstract static class Header {
        public boolean bigEndian;
        public long offset;
        public int entrySize;
    }

    /** One entry of the table. */
    public abstract static class Field {
        public long nameIndex;
        public long descriptor;
        public long offset;
        public long size;
    }
}
