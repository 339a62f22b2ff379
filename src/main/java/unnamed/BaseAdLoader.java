package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * The base of the Baidu feed adapter: the network's request, the bid (the eCPM level as a price,
 * the loss notice), the loaded ad and its layout context, and the failure. Each step under the
 * adapter's names does nothing unless the adapter overrides it.
 */
public abstract class BaseAdLoader extends AdNetworkAdapter {

    protected final String posId;
    protected final AdConfig loadContext;
    protected AdContainerView<?> interactionHolder;

    public BaseAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem,
                        AdListener adListener, AdConfig adConfig, String slot) {
        super(context, adRequest, positionItem, adListener, adConfig, slot);
        this.posId = unitId();
        this.loadContext = adConfig;
    }

    protected RequestParameters.Builder newRequestBuilder() {
        return new RequestParameters.Builder();
    }

    /** Whether the source takes part in bidding: none does here. */
    protected boolean isBiddingEnabled() {
        return false;
    }

    /** The eCPM level (in cents) as a price. */
    protected double convertEcpm(String level) {
        try {
            return Double.parseDouble(level);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    protected void setEcpmValue(double ecpm) {
        recordEcpm(ecpm, String.valueOf(ecpm));
    }

    public void handleLoadError(String message) {
        recordErrorMessage(message);
    }

    /** The bid slot whose loss is reported: the source's unit. */
    protected String getBidSlotId() {
        return posId;
    }

    /** The loss notice's values: the winner's source and price. */
    protected HashMap<String, Object> buildBiddingParams(AdLoader winner) {
        HashMap<String, Object> params = new HashMap<>();
        if (winner != null) {
            params.put("winner", winner.getSourceName());
            params.put("price", winner.getEcpm());
        }
        return params;
    }

    /** Lays the loaded ad out in the load's container: the listener hears it shown. */
    protected void requestLoad() {
        if (interactionHolder != null && adListener != null) {
            adListener.onAdShowed();
        }
    }

    // The network's steps under the adapter's names.

    public void notifyBiddingFail(AdLoader winner) {
    }

    public AdSourceType getAdSourceType() {
        return null;
    }

    public boolean supportsBidding() {
        return false;
    }

    public Object getRawAd() throws Throwable {
        return null;
    }
}
