package com.wk.wallpaper.realpage.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperCategoryBean;

import java.util.List;

/**
 * The category labels of a home page (a strip or the all-categories popup, by the item layout it is
 * given). The selected label is marked; a tap selects its category and tells the listener.
 */
public class LazyLabelAdapter extends RecyclerView.Adapter<LazyLabelAdapter.LabelHorizonListViewHolder> {

    protected final Context context;
    protected final List<WallPaperCategoryBean> dataList;
    protected final int layoutId;
    protected int selectedPosition;
    protected OnItemClickListener onItemClickListener;

    public LazyLabelAdapter(Context context, List<WallPaperCategoryBean> list, int layoutId) {
        this.context = context;
        this.dataList = list;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public LabelHorizonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelHorizonListViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHorizonListViewHolder holder, int position) {
        WallPaperCategoryBean bean = dataList.get(position);
        if (bean.isSelect()) {
            selectedPosition = position;
        }
        holder.tvLabel.setText(bean.getName());
        holder.tvLabel.setSelected(bean.isSelect());
        holder.indicator.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        holder.llLabel.setOnClickListener(v -> {
            dataList.get(selectedPosition).setSelect(false);
            selectedPosition = position;
            bean.setSelect(true);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, bean);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, WallPaperCategoryBean category);
    }

    /** A label: its text, the mark under the selected one, and the row that takes the tap. */
    public static class LabelHorizonListViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvLabel;
        public final View indicator;
        public final View llLabel;

        public LabelHorizonListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_label);
            indicator = itemView.findViewById(R.id.label_indicator);
            llLabel = itemView;
        }
    }
}
