package unnamed;

/**
 * The last node of a waterfall: it loads when every node before it brought no ad.
 */
public abstract class FallbackAdNode extends BaseAdHandler {

    public FallbackAdNode(AdLoadCallback loadCallback) {
        super(loadCallback);
    }
}
