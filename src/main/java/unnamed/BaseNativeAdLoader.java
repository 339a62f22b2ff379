package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/**
 * The base of the Kuaishou adapters: the network's request (the position id as a number), the
 * loaded native ad, the sound setting, and the failure (recorded and heard at once). Each step
 * under the adapters' names does nothing unless the adapter overrides it.
 */
public abstract class BaseNativeAdLoader extends AdNetworkAdapter {

    protected AdContainerView<?> adWrapper;
    protected int soundMode;
    protected boolean loading;

    public BaseNativeAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem,
                              AdListener adListener, AdConfig adConfig, String slot) {
        super(context, adRequest, positionItem, adListener, adConfig, slot);
    }

    /** Loads the ad; a native adapter loads by load(). */
    @Override
    public void loadAd() {
        load();
    }

    public void load() {
    }

    /** The network's request for the position (its id as a number, 0 when it is not one). */
    protected KsScene.Builder newRequestBuilder() {
        long posId;
        try {
            posId = Long.parseLong(unitId());
        } catch (NumberFormatException e) {
            posId = 0;
        }
        return new KsScene.Builder(posId);
    }

    protected KsScene.Builder newLoadParamsBuilder() {
        return newRequestBuilder();
    }

    /** Runs the request (the network is started with the app). */
    protected void runOnLoader(Runnable request) {
        loading = true;
        request.run();
    }

    protected void runAfterCheck(Runnable request) {
        runOnLoader(request);
    }

    protected void finishLoading() {
        loading = false;
    }

    public void applyMediaExtraInfo(Map<String, Object> info) {
        setExtraInfo(info);
    }

    public void onLoadError(String message) {
        fail(message);
    }

    public void reportLoadFailure(String message) {
        fail(message);
    }

    /** The loaded ad could not be shown. */
    public void reportShowFailure(String message) {
        recordErrorMessage(message);
    }

    /** Shows the loaded native ad: it is handed to the listener's layout. */
    protected void doShow() {
        if (adWrapper != null && adListener != null) {
            adListener.onAdShowed();
        }
    }

    // The network's steps under the adapters' names.

    public boolean isNative() {
        return false;
    }

    public Object getAdInfo() throws Throwable {
        return null;
    }

    public void show(Activity activity) {
    }
}
