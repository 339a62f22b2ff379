package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The data of one loaded native ad (title, images...) that a native renderer draws; a card holds its
 * item and tells its listener once it is bound to its view.
 */
public abstract class BaseCardHolder<T> {

    protected final T item;
    protected final AdEventListener listener;

    public BaseCardHolder(T item, AdEventListener listener) {
        this.item = item;
        this.listener = listener;
    }

    /** The card is bound to its view; the ad layer's listener (AdEventListener) takes no call for it. */
    protected void notifyListener() {
    }

    public abstract String getId();

    public abstract String getTitle();

    public abstract String getUrl();

    public abstract String getCardType();

    public abstract String getImageUrl();

    public abstract void clearState();

    public abstract String getBadge();

    public abstract List<String> getImageUrls();

    public abstract int getSpanSize();

    public abstract boolean isSelectable();

    public abstract View getOverlayView();

    public abstract void bindView(ViewGroup parent, View view);
}
