/*
 * Forwards content-change notifications to a single replaceable listener and drops notifications
 * that carry no URI; the Handler passed to the constructor decides which thread delivers them.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {

    public interface UriChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }

    /**
     * Holds only one listener; setListener replaces it, and null turns forwarding off.
     */
    private UriChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(UriChangeListener l) {
        this.listener = l;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (listener != null) {
            if (uri != null) {
                listener.onUriChanged(selfChange, uri);
            }
        }
    }
}
