package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

/**
 * Makes the AdWrapper of an ad position; the caller's listener receives its events. The ad
 * loads when the caller calls {@link AdWrapper#tryShow()}.
 */
public class AdLoader2 {

    public static AdWrapper load(Context context, AdConfig2 config, String position, AdListener2 listener) {
        return new AdWrapper(context, new XYAdRequest(position), config, listener);
    }

    /** An ad shown in the container. */
    public static AdWrapper load(Context context, ViewGroup container, String position, AdListener2 listener) {
        AdConfig2 config = new AdConfig2();
        config.setContainer(container);
        return load(context, config, position, listener);
    }

    public static AdWrapper load(Context context, String position, AdListener2 listener) {
        return load(context, (AdConfig2) null, position, listener);
    }

    public static AdWrapper create(Context context, String position, AdListener2 listener) {
        return load(context, position, listener);
    }
}
