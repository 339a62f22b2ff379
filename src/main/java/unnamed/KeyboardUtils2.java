package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

/** Shows and hides the soft keyboard. */
public final class KeyboardUtils2 {

    private KeyboardUtils2() {
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /** Focuses the input and shows the keyboard for it. */
    public static void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }
}
