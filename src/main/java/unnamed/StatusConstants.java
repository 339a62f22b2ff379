package unnamed;

public interface StatusConstants {
    interface Status {
        int STATE_FIRST = 1;
        int STATE_SECOND = 2;
    }
}
