package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

/** Touch handling of the screens with an input. */
public final class TouchHelper {

    private TouchHelper() {
    }

    /** Hides the keyboard when a touch lands outside the focused input. */
    public static void hideKeyboardIfNeeded(View focused, MotionEvent event) {
        if (!(focused instanceof EditText)) {
            return;
        }
        Rect bounds = new Rect();
        focused.getGlobalVisibleRect(bounds);
        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            KeyboardUtils.hideSoftInput(focused);
        }
    }
}
