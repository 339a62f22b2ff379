package unnamed;

/** Whether the phone's images are being scanned (MediaScanner). */
public final class ImageScanState {

    public static volatile boolean scanning;

    private ImageScanState() {
    }
}
