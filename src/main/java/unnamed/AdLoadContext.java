package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;

/**
 * Parameters of a native ad load: besides the container, the factory that makes the renderer
 * drawing the native ad of a given style.
 */
public class AdLoadContext extends AdConfig2 {
    private RenderFactory renderFactory;

    public void setRenderFactory(RenderFactory renderFactory) {
        this.renderFactory = renderFactory;
    }

    /** Makes the renderer of a native ad of style {@code type} inside {@code root}. */
    public interface RenderFactory {
        INativeAdRender create(int type, Context context, ViewGroup root, BaseCardHolder data);
    }
}
