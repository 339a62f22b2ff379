package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;

/**
 * Parameters of one ad load: the container the ad is shown in, and for a native ad the factory of
 * its renderer.
 */
public class AdConfig2 {
    private ViewGroup container;
    private NativeRenderFactory nativeRenderFactory;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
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
        INativeAdRender create(int style, Context context, ViewGroup group, AdContainerView adContainerView);
    }
}
