package unnamed;

import android.content.Context;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

/**
 * Makes the AdWrapper of an ad position; the caller's listener receives its events. The ad
 * loads when the caller calls {@link AdWrapper#tryShow()}.
 */
public class AdLoader2 {

    public static AdWrapper load(Context context, AdConfig2 config, String position, AdListener2 listener) {
        return new AdWrapper(context, new XYAdRequest(position), config, listener);
    }

    public static AdWrapper load(Context context, String position, AdListener2 listener) {
        return load(context, null, position, listener);
    }
}
