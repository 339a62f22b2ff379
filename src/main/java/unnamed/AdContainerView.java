package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A loaded native ad of a network, for the app to lay out: its data (the network's ad, under the
 * names response and adData), its texts and images, and the binding of its views for clicks and
 * exposure, which the listener hears. Each network's subclass gives what its ad has; what it does
 * not give is empty.
 */
public abstract class AdContainerView<T> {

    protected final T response;
    protected final T adData;
    protected List<String> imageUrls;
    protected AdListener listener;

    protected AdContainerView(T data, AdListener listener) {
        this.response = data;
        this.adData = data;
        this.listener = listener;
    }

    public void setInteractionListener(AdListener listener) {
        this.listener = listener;
    }

    // The user's actions on the ad, handed to the listener.

    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void onAdExposed() {
        if (listener != null) {
            listener.onAdExposed();
        }
    }

    public void reportClick() {
        onAdClicked();
    }

    public void reportExposure() {
        onAdExposed();
    }

    // The ad's texts and images.

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getAppNameOrTitle() {
        return getTitle();
    }

    public String getBrandName() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public List<String> getImageUrls() {
        return imageUrls == null ? Collections.emptyList() : imageUrls;
    }

    public String getLogoUrl() {
        return "";
    }

    public int getLogoResId() {
        return 0;
    }

    public String getPlatformName() {
        return "";
    }

    public String getAdSourceText() {
        return getPlatformName();
    }

    public String getButtonText() {
        return "";
    }

    public String getActionText() {
        return getButtonText();
    }

    public boolean isDownloadAd() {
        return false;
    }

    public boolean isAppAd() {
        return isDownloadAd();
    }

    public int getLayoutType() {
        return 0;
    }

    public View getMediaView() {
        return null;
    }

    public View getAdChoicesView() {
        return null;
    }

    // The binding of the ad's views.

    public void bindAdView(@NonNull ViewGroup container, @NonNull View clickView) {
        registerClickView(container, clickView);
    }

    public void registerClickView(@NonNull ViewGroup container, @NonNull View clickView) {
    }

    public void bindInteractionViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        bindClickViews(container, clickViews);
    }

    public void bindClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
    }

    public void onDetach() {
    }

    public void destroy2() {
    }
}
