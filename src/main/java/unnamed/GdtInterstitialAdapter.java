/*
 * Wraps one full-screen interstitial ad from the ad SDK behind the BaseAdAdapter contract: loadAd
 * creates the SDK object with a listener and starts the load, showAd displays it, and destroy
 * releases it. Results come back only through that listener. On receipt it records eCPM and extra
 * info, marks the adapter loaded and tells adListener. Later it forwards exposure, click, close
 * and video-end events. On failure it clears state and reports a load error. The interstitialAd
 * field is the shared state, and most methods do nothing until loadAd has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends BaseAdAdapter {

    /**
     * Stays null until loadAd gets past its activity check; the SDK callbacks, show, the win and
     * loss notifications, getResponseJson and destroy all read it.
     */
    private UnifiedInterstitialAD interstitialAd;
    public GdtInterstitialAdapter(Context context, AdRequest adRequest,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener adListener, AdConfig2 adConfig, String appId) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, appId);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the null check covers destroy being called when loadAd never
        // ran or returned early.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public JSONObject getResponseJson() throws Throwable {
        // Walks the SDK's internal objects by reflection down to the raw response JSON
        UnifiedInterstitialAD nativeUnifiedADData = interstitialAd;
        // Reflection reads a field from the class that declares it, so each step looks it up on
        // the runtime class of the value it has so far, or on a superclass where the field sits
        // higher up; a null anywhere in this chain throws, and the throws clause passes that on to
        // the caller.
        Class<?> basaClass = nativeUnifiedADData.getClass().getSuperclass().getSuperclass();
        Object object = ReflectHelper.getFieldValue(nativeUnifiedADData, basaClass, StringDecryptor.decrypt(""));
        Class<?> adItemClass = object.getClass();
        object = ReflectHelper.getFieldValue(object, adItemClass, StringDecryptor.decrypt(""));
        Class<?> adResponseClass = object.getClass();
        object = ReflectHelper.getFieldValue(object, adResponseClass, StringDecryptor.decrypt(""));
        Class<?> base2Class = object.getClass();
        object = ReflectHelper.getFieldValue(object, base2Class, StringDecryptor.decrypt(""));
        Class<?> jsonClass = object.getClass().getSuperclass();
        object = ReflectHelper.getFieldValue(object, jsonClass, StringDecryptor.decrypt(""));
        return (JSONObject) object;
    }

    @Override
    public void sendLossNotification(String failureCode, int adnWinPrice) {
        // Does nothing when no ad was ever created, so a loss can be reported safely for a slot
        // that never loaded.
        if (interstitialAd != null) {
            String log = StringDecryptor.decrypt("")
                    + getPositionItem().getSourceType() + StringDecryptor.decrypt("")
                    + this.posId + StringDecryptor.decrypt("") + failureCode + StringDecryptor.decrypt("")
                    + adnWinPrice;
            // The competing price goes first and the failure code last, with the fixed 1 as the
            // middle argument.
            interstitialAd.sendLossNotification(adnWinPrice, 1, failureCode);
        }
    }

    @Override
    public void loadAd() {
        // The SDK constructor needs an Activity; without one, the method clears state, reports a
        // load error, shows a toast only in debug mode, and leaves interstitialAd unset.
        if (getActivity() == null) {
            String msg = StringDecryptor.decrypt("");
            clearAd();
            notifyLoadError(msg);
            if (SdkFacade.getInstance().isDebugMode()) {
                Toast.makeText(context, StringDecryptor.decrypt("")
                        + channel + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Decides at the constructor call below whether extra is passed to the SDK.
        boolean hasExt = !TextUtils.isEmpty(extra);
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String log = StringDecryptor.decrypt("");

                // Price and extra info are stored before loaded is set and onAdLoaded fires, so a
                // listener reacting to the load already sees them.
                updateEcpm(interstitialAd.getECPM(), interstitialAd
                        .getECPMLevel());
                updateExtraInfo(interstitialAd.getExtraInfo());

                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only after a successful receipt; of its
                // callbacks, only onVideoComplete forwards anything (onVideoEnd).
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoReady(long duration) {
                        String msg = StringDecryptor.decrypt("") + duration;
                    }

                    @Override
                    public void onVideoStart() {
                        String log = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoPause() {
                        String log = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoComplete() {
                        String log = StringDecryptor.decrypt("");
                        if (adListener != null) {
                            adListener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        String msg = StringDecryptor.decrypt("")
                                + (error == null ? "" : StringDecryptor.decrypt("") + error.getErrorMsg() + StringDecryptor.decrypt("")
                                + error.getErrorCode());

                    }

                    @Override
                    public void onVideoPageOpen() {
                        String log = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        String log = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoLoading() {
                        String log = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoInit() {
                        String log = StringDecryptor.decrypt("");
                    }
                });
            }

            @Override
            public void onADExposure() {
                String log = StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onADClicked() {
                String log = StringDecryptor.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                String log = StringDecryptor.decrypt("");
                if (adListener != null) {
                    // A close is reported through two callbacks, always in this order.
                    adListener.onAdCloseCallback();
                    adListener.onAdClosed();
                }
            }


            @Override
            public void onADOpened() {
                String log = StringDecryptor.decrypt("");

            }

            @Override
            public void onVideoCached() {
                String log = StringDecryptor.decrypt("");

            }

            @Override
            public void onNoAD(AdError adError) {
                // Reports the failed attempt before clearing state, then passes the error on as
                // the SDK code followed by its message.
                reportResult("",0, 3);
                String error = StringDecryptor.decrypt("")
                        + adError.getErrorMsg();
                clearAd();
                notifyLoadError(adError.getErrorCode()
                        + StringDecryptor.decrypt("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        Activity activity = getActivity();
        // With a non-empty extra, uses the five-argument constructor with null as the fourth
        // argument; otherwise uses the plain three-argument form.
        if (hasExt) {
            interstitialAd = new UnifiedInterstitialAD(activity, this.posId, listener, null, extra);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, this.posId, listener);
        }
        // The load runs asynchronously, and its outcome arrives only through the listener
        // callbacks above.
        interstitialAd.loadFullScreenAD();

    }

    @Override
    public void sendWinNotification() {
        if (interstitialAd != null){
            // Reports the winPrice held by the base adapter.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Does not check loaded, so showing before onADReceive is left to the SDK.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isVideoAd() {
        // Both capability flags are constant: this adapter always reports a full-screen video ad.
        return true;
    }

    @Override
    public boolean isSupportFullScreen() {
        return true;
    }
}
