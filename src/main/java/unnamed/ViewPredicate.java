package unnamed;

import android.view.View;

public interface ViewPredicate {

    boolean isFocusable(View v);

    boolean isClickable(View v);
}
