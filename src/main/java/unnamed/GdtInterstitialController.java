/*
 * Wraps the Tencent GDT unified interstitial ad in the app's common adapter shape: loadAd builds
 * the SDK ad object with an anonymous listener, and the SDK's callbacks then feed price, extra
 * info and load or failure state back into the base adapter and on to the app's AdListener. The
 * interstitialAD field is shared state; show2, reportWin, reportLoss, destroy and getJsonData all
 * act on it, and every one but getJsonData skips the call while it is null. applyVideoOption runs
 * both before loading and again right before showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialController extends BaseAdAdapter {
    /**
     * Created only inside loadAd, so it stays unset until a load has passed the activity check.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialController(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig2 adConfig, String str) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, str);
    }

    /**
     * videoMode 0 leaves the SDK's own video defaults untouched; 1 mutes both autoplay and the
     * detail page; any other nonzero value, say 2, sets both to unmuted.
     */
    private void applyVideoOption() {
        if (this.interstitialAD != null && this.videoMode != 0) {
            boolean z2 = true;
            if (this.videoMode != 1) {
                z2 = false;
            }
            VideoOption build = new VideoOption.Builder().setAutoPlayMuted(z2).setDetailPageMuted(z2).build();
            this.interstitialAD.setVideoOption(build);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs before the SDK ad is destroyed; the field itself is not cleared here.
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
    }

    @Override
    public void reportLoss(String str, int i) {
        if (this.interstitialAD != null) {
            String message = StringCodec.decode("") + getPositionItem().getSourceType()
                    + StringCodec.decode("") + this.posId
                    + StringCodec.decode("")
                    + str + StringCodec.decode("") + i;
            // Passes the caller's int as the first argument and its string as the third; the
            // message built above is not passed anywhere.
            this.interstitialAD.sendLossNotification(i, 1, str);
        }
    }

    @Override
    public void loadAd() {
        // Without an activity the load stops here: no SDK object is built and no SDK callback
        // fires, so the fail reason set below is the only outcome.
        if (getActivity() == null) {
            String decrypt = StringCodec.decode("");
            release();
            setFailReason(decrypt);
            if (SdkFacade.getConfig().isDebug()) {
                // The toast is shown only in debug builds, so release builds fail silently apart
                // from the recorded reason.
                Toast.makeText(this.context, StringCodec.decode("") + this.slotName + " " + decrypt, 0).show();
            }
            return;
        }
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                String adId = GdtInterstitialController.this.adId;
                StringCodec.decode("");
                if (GdtInterstitialController.this.listener != null) {
                    GdtInterstitialController.this.listener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                StringCodec.decode("");
                if (GdtInterstitialController.this.listener != null) {
                    GdtInterstitialController.this.listener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                String adId = GdtInterstitialController.this.adId;
                StringCodec.decode("");
                if (GdtInterstitialController.this.listener != null) {
                    GdtInterstitialController.this.listener.onAdExposure();
                }
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADReceive() {
                String adId = GdtInterstitialController.this.adId;
                StringCodec.decode("");
                // Price and extra info are read from the SDK object before loaded is set and the
                // listener is told, so anything the listener triggers already sees them handled.
                GdtInterstitialController.this.handleEcpm(GdtInterstitialController.this.interstitialAD.getECPM(), GdtInterstitialController.this.interstitialAD.getECPMLevel());
                GdtInterstitialController.this.handleExtraInfo(GdtInterstitialController.this.interstitialAD.getExtraInfo());
                GdtInterstitialController.this.loaded = true;
                if (GdtInterstitialController.this.listener != null) {
                    GdtInterstitialController.this.listener.onAdLoaded();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError adError) {
                String adId = GdtInterstitialController.this.adId;
                String noAdMessage = StringCodec.decode("") + adError.getErrorMsg();
                // On failure the app listener gets no callback here; the result is reported, the
                // adapter released, and the reason stored as the error code followed by the SDK
                // message.
                GdtInterstitialController.this.notifyResult("", 0, 3);
                GdtInterstitialController.this.release();
                GdtInterstitialController.this.setFailReason(adError.getErrorCode() + StringCodec.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onVideoCached() {
            }
        };
        Activity activity = getActivity();
        // An empty or null extra uses the three-argument constructor; otherwise extra goes to the
        // five-argument one with null in the fourth slot.
        if (TextUtils.isEmpty(this.extra)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, interstitialListener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, interstitialListener, null, this.extra);
        }
        // Video settings must be applied to the new object before loadAD, or the first load would
        // use SDK defaults.
        applyVideoOption();
        this.interstitialAD.loadAD();
    }

    @Override
    public void reportWin() {
        if (this.interstitialAD != null) {
            this.interstitialAD.sendWinNotification(this.winPrice);
        }
    }

    /* Walks the SDK's internal fields by reflection down to the ad's JSON data. */
    @Override
    public JSONObject getJsonData() throws Throwable {
        // The walk starts two superclass levels above the ad's runtime class; later steps use each
        // value's own class, or one superclass up for the last two. A null at any step fails on
        // getClass with a NullPointerException, which escapes through the throws clause.
        Object f = ReflectHelper.getFieldValue(this.interstitialAD, this.interstitialAD.getClass().getSuperclass().getSuperclass(), StringCodec.decode(""));
        Object f2 = ReflectHelper.getFieldValue(f, f.getClass(), StringCodec.decode(""));
        Object f3 = ReflectHelper.getFieldValue(f2, f2.getClass(), StringCodec.decode(""));
        Object f4 = ReflectHelper.getFieldValue(f3, f3.getClass(), StringCodec.decode(""));
        Object f5 = ReflectHelper.getFieldValue(f4, f4.getClass(), StringCodec.decode(""));
        Object f6 = ReflectHelper.getFieldValue(f5, f5.getClass(), StringCodec.decode(""));
        Object f7 = ReflectHelper.getFieldValue(f6, f6.getClass().getSuperclass(), StringCodec.decode(""));
        return (JSONObject) ReflectHelper.getFieldValue(f7, f7.getClass().getSuperclass(), StringCodec.decode(""));
    }

    @Override
    public void show2(Activity activity) {
        if (this.interstitialAD != null) {
            // Reapplied at show time so a videoMode changed after loading still takes effect.
            applyVideoOption();
            this.interstitialAD.show(activity);
        }
    }

    @Override
    public boolean isSupportVideo() {
        // Reports video support unconditionally, regardless of videoMode or the loaded ad.
        return true;
    }
}
