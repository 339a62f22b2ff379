package unnamed;

/** Whether the phone's videos are being scanned (MediaScanner). */
public final class VideoScanState {

    public static volatile boolean scanning;

    private VideoScanState() {
    }
}
