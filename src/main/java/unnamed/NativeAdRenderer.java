package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;

/**
 * Renderer of the exit dialog's native ad (style 51), drawing into the given container.
 */
public class NativeAdRenderer implements INativeAdRender {
    private final Context context;
    private final ViewGroup root;

    public NativeAdRenderer(Context context, ViewGroup root) {
        this.context = context;
        this.root = root;
    }
}
