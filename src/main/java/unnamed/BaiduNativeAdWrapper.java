package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * A Baidu feed ad for the app to lay out, with the screen it shows on.
 */
public class BaiduNativeAdWrapper extends BaiduNativeAd {

    private Activity activity;

    public BaiduNativeAdWrapper(Context context, NativeResponse response, AdListener listener) {
        super(response, listener);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
