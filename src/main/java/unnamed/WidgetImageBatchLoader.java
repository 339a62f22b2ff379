package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.calderio.balalaper.widget.p393a.WidgetImageLoader;

import java.util.List;
import java.util.Map;

public final class WidgetImageBatchLoader {
    public static final WidgetImageBatchLoader INSTANCE = new WidgetImageBatchLoader();

    private WidgetImageBatchLoader() {}

    public final void loadBitmaps(
            Context context,
            List<WidgetImageLoader> loaders,
            final ValueCallback2<Map<String, Bitmap>> callback) {
        BitmapLoader.INSTANCE.loadBitmaps(context, loaders, callback);
    }

    public final Object loadBitmapsSuspend(Context context, List<WidgetImageLoader> loaders) {
        throw new UnsupportedOperationException("Method not decompiled: com.calderio.balalaper.widget.p393a.C6438g.m43525a(android.content.Context, java.util.List, kotlin.coroutines.c):java.lang.Object");
    }

    public static final class LoadContinuation {

        public int label;
        public Object result;
        public Object savedState;

        public final Object invokeSuspend(Object value) {
            return null;
        }
    }
}
