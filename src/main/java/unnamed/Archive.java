package unnamed;

/** The parts of a binary archive's tables that its readers fill. */
public final class Archive {

    private Archive() {
    }

    /** Where a table is: its byte order, its offset in the file and the size of one entry. */
    public abstract static class Layout {
        public boolean bigEndian;
        public long offset;
        public int entrySize;
    }

    /** A table header: its byte order and the value read from it. */
    public abstract static class Header {
        public boolean bigEndian;
        public long value;
    }

    /** A tag and value pair of a table. */
    public abstract static class Record {
        public long tag;
        public long value;
    }
}
