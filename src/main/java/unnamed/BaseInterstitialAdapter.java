package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * The base of the Baidu interstitial adapter: the network's request, the bid (the eCPM level as a
 * price, the loss notice), and the failures of the load (heard) and of the show (the listener's
 * ad error). Each step under the adapter's names does nothing unless the adapter overrides it.
 */
public abstract class BaseInterstitialAdapter extends AdNetworkAdapter {

    public BaseInterstitialAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem,
                                   AdListener adListener, AdConfig adConfig, String slot) {
        super(context, adRequest, positionItem, adListener, adConfig, slot);
    }

    protected RequestParameters.Builder createRequestParametersBuilder() {
        return new RequestParameters.Builder();
    }

    /** Whether the source takes part in bidding: none does here. */
    protected boolean isBiddingMode() {
        return false;
    }

    /** The eCPM level (in cents) as a price. */
    protected double parseEcpm(String level) {
        try {
            return Double.parseDouble(level);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    protected void setEcpm(double ecpm) {
        recordEcpm(ecpm, String.valueOf(ecpm));
    }

    public void recordLoadFailure(int code, String message) {
        recordErrorMessage(code + " " + message);
    }

    public void afterLoadFailed() {
        notifyLoadFailed();
    }

    public void recordShowFailure(int code, String message) {
        recordErrorMessage(code + " " + message);
        if (adListener != null) {
            adListener.onAdError();
        }
    }

    /** The reason of a lost bid: outbid. */
    protected String getBiddingFailReason() {
        return "outbid";
    }

    protected HashMap<String, Object> buildBiddingFailInfo(AdLoader winner) {
        HashMap<String, Object> info = new HashMap<>();
        if (winner != null) {
            info.put("winner", winner.getSourceName());
            info.put("price", winner.getEcpm());
        }
        return info;
    }

    // The network's steps under the adapter's names.

    public void onBidFailed(AdLoader winner) {
    }

    public AdSourceType getAdSourceType() {
        return null;
    }

    public Object getAdObject() throws Throwable {
        return null;
    }
}
