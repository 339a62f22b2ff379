/*
 * Abstract Android Dialog base whose three constructors pass their arguments unchanged to Dialog.
 * Subclasses must supply a non-null content view, an optional (nullable) footer view and a
 * non-null list of item name strings.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @NonNull
    public abstract View createContentView();

    @Nullable
    public abstract View createFooterView();

    @NonNull
    public abstract List<String> getItemNames();
}
