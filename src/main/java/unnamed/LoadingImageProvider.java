package unnamed;

/**
 * The image a list item shows while its ad or picture loads.
 */
public final class LoadingImageProvider {

    private LoadingImageProvider() {
    }

    public static int getLoadingImage() {
        return ThreadPool.defaultImage();
    }
}
