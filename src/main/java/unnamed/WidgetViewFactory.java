package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a widget's layout off screen, at the spec's size when it gives one. */
public final class WidgetViewFactory {

    private WidgetViewFactory() {
    }

    public static View createView(Context context, ViewSpec spec) {
        View view = LayoutInflater.from(context).inflate(spec.layoutId, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(spec.width, spec.height));
        return view;
    }

    public static View create(Context context, ViewSpec spec) {
        return createView(context, spec);
    }
}
