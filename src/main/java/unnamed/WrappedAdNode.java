package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * A waterfall node that wraps another handler: it loads its own loaders first, and the wrapped
 * handler ({@link #getInner()}) when they bring no ad.
 */
public abstract class WrappedAdNode extends BaseAdHandler {

    public BaseAdHandler handler;
    public boolean loaded;
    public boolean enabled;
    public boolean started;
    public boolean skipBidding;
    public boolean bidFinished;
    public final String slotId;
    public final String sourceId;

    public WrappedAdNode(AdLoadCallback loadCallback) {
        super(loadCallback);
        this.slotId = loadCallback.getPositionId();
        this.sourceId = loadCallback.getSceneId();
    }

    public BaseAdHandler getInner() {
        return handler;
    }

    public AdLoader getFirstLoader() {
        return headLoader;
    }

    /** Loads the next node, or the wrapped handler at the end. */
    public void loadNext() {
        if (nextHandler != null) {
            nextHandler.requestAd();
        } else if (handler != null) {
            handler.requestAd();
        }
    }

    /** Loads this node's own loaders again. */
    public void loadFirst() {
        requestAd();
    }
}
