package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;

/**
 * The app's renderer of a native ad in a list: the ad's views go into the container it is given.
 */
public class AdNativeRender implements INativeAdRender {

    private final Context context;
    private final ViewGroup container;

    public AdNativeRender(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }
}
