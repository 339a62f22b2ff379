package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdPath;

/**
 * Adds the ad entrance that opened a web page to the page's URL, for the page's ad statistics.
 */
public final class AdUrlBuilder {

    private AdUrlBuilder() {
    }

    public static String appendAdPath(String url, XYAdPath path) {
        if (TextUtils.isEmpty(url) || (TextUtils.isEmpty(path.getEntrance()) && TextUtils.isEmpty(path.getId()))) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("activityEntrance", path.getEntrance())
                .appendQueryParameter("activityId", path.getId())
                .build().toString();
    }
}
