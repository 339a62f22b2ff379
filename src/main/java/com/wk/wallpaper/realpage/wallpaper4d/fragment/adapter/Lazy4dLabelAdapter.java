package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter;

import android.content.Context;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperCategoryBean;
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter;

import java.util.List;

/**
 * The 4D page's category labels: the home page's label strip, its taps told as label clicks.
 */
public class Lazy4dLabelAdapter extends LazyLabelAdapter {

    public Lazy4dLabelAdapter(Context context, List<WallPaperCategoryBean> list) {
        super(context, list, R.layout.adapter_lazy_label_item);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        setOnItemClickListener(listener::onLabelClick);
    }

    public interface OnLabelClickListener {
        void onLabelClick(int position, WallPaperCategoryBean category);
    }
}
