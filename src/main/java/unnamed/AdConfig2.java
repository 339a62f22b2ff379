package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;

/**
 * Parameters of one ad load: the container the ad is shown in, whether it loads at once and
 * whether a cached ad is ignored, and for a native ad the factory of its renderer.
 */
public class AdConfig2 extends AdConfig {

    private boolean loadImmediately;
    private boolean forceReload;
    private NativeRenderFactory nativeRenderFactory;

    public void setLoadImmediately(boolean loadImmediately) {
        this.loadImmediately = loadImmediately;
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    public void setAdContainer(ViewGroup container) {
        setContainer(container);
    }

    public void setNativeRenderFactory(NativeRenderFactory factory) {
        this.nativeRenderFactory = factory;
    }

    public NativeRenderFactory getNativeRenderFactory() {
        return nativeRenderFactory;
    }

    /** Makes the renderer of a native ad: its style number, the context, the container, the ad's view. */
    public interface NativeRenderFactory {
        INativeAdRender create(int style, Context context, ViewGroup group, AdContainerView<?> adContainerView);
    }
}
