package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.R;

/**
 * The popup that lists all categories of a home page (under its filter button), in the layout it
 * is given; the list's adapter handles the taps.
 */
public class CategoryPopupWindow extends PopupWindow {

    public CategoryPopupWindow(Context context, int layoutId, RecyclerView.Adapter<?> adapter) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        RecyclerView list = content.findViewById(R.id.rv_label);
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(adapter);
        setOutsideTouchable(true);
    }
}
