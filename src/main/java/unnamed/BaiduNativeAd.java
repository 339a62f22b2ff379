/*
 * Adapts a Baidu NativeResponse to the AdContainerView base. Title, description, icon, logo, brand
 * and image queries are answered from the response, and the button label comes from its action
 * type. bindAdView first checks by reflection whether AdContainerView declares a method with a
 * given name taking a ViewGroup and a List. Only when that lookup fails does it register the icon
 * view through bindInteractionViews, whose listener forwards SDK clicks to reportClick and
 * exposures to reportExposure.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.xiang.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdContainerView<NativeResponse> {

    public BaiduNativeAd(NativeResponse requestBody, AdListener callBackInterface) {
        super(requestBody, callBackInterface);
    }

    @Override
    public String getPlatformName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public void bindAdView(@NonNull ViewGroup viewGroup, @NonNull View iconUrl) {
        boolean customerHandleClick = false;

        // getDeclaredMethod sees only methods declared in AdContainerView itself, not inherited
        // ones; when it finds one, this method registers nothing.
        try {
            // 检测方法是否存在
            AdContainerView.class.getDeclaredMethod(StringDecryptor.decrypt(""), ViewGroup.class, List.class);
            customerHandleClick = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!customerHandleClick) {
            StringDecryptor.decrypt("");
            List<View> clickViews = new ArrayList<>();
            clickViews.add(iconUrl);
            bindInteractionViews(viewGroup, clickViews);
        }
    }

    @Override
    public String getLogoUrl() {
        return response.getBaiduLogoUrl();
    }

    @Override
    public String getDescription() {
        return response.getDesc();
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public View getAdChoicesView() {
        return null;
    }

    @Override
    public boolean isDownloadAd() {
        // Action type 2 counts as a download ad and any other value as a detail ad; getButtonText
        // picks its label from this.
        return response.getAdActionType() == 2;
    }

    @Override
    public String getButtonText() {
        int id = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkFacade.getApplication().getResources().getString(id);
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getBrandName() {
        return response.getBrandName();
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public void bindInteractionViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {

        // Nothing is registered when there is no response or no click view.
        if (response != null && clickViews != null && clickViews.size() > 0) {

            // With no container given, falls back to the first click view if it is a ViewGroup,
            // otherwise to its parent; a view with no parent leaves the container null.
            if (adContainer == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    adContainer = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    adContainer = (ViewGroup) firstView.getParent();
                } else {
                    adContainer = null;
                }
            }

            // A final copy is needed because the anonymous listener cannot read the reassigned
            // parameter; the exposure is recorded against this same container.
            final ViewGroup exposureView = adContainer;

            // The same click list is passed as both list arguments.
            response.registerViewForInteraction(adContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    StringDecryptor.decrypt("");
                    reportClick();
                }

                @Override
                public void onADExposed() {
                    StringDecryptor.decrypt("");
                    // The impression is recorded in the SDK before the base exposure report.
                    response.recordImpression(exposureView);
                    reportExposure();
                }

                @Override
                public void onADExposureFailed(int i) {
                }

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onAdUnionClick() {
                }
            });
        }
    }

    @Override
    public void onDetach() {
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in imageUrls. A single image URL wins, and the multi-picture list
        // is used only when it is empty, so the two are never mixed; an ad with neither caches an
        // empty list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();

            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }

        return imageUrls;
    }
}
