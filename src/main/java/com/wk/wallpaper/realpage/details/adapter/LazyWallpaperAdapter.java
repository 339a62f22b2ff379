/*
 * Binds wallpaper records to pages of a RecyclerView, using one of three item layouts chosen by
 * each record's type. Each holder finds its WallpaperItemView by the id that belongs to its
 * layout. Binding hands that view the record, sourceType and sourceTag, and remembers it as
 * currentView so releaseCurrentView can reset it. Records change through updateRecords or
 * replaceRecords, which differ only in how they notify the RecyclerView.
 */
package com.wk.wallpaper.realpage.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.wk.wallpaper.realpage.details.view.real.LazyStaticWallpaperView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.WallpaperItemView;
import unnamed.StringDecryptor;

public class LazyWallpaperAdapter extends RecyclerView.Adapter<LazyWallpaperAdapter.WallpaperViewHolder> {
    /**
     * View-type codes differ from record type codes. Record type 1 maps to TYPE_DYNAMIC (2),
     * record type 2 maps to TYPE_STATIC (1), and any other type maps to TYPE_4D.
     */
    private static final int TYPE_STATIC = 1;
    private static final int TYPE_DYNAMIC = 2;
    private static final int TYPE_4D = 3;
    private final Context context;
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
    /**
     * This holds the most recently bound item view. releaseCurrentView resets it but never sets it
     * back to null.
     */
    private WallpaperItemView currentView = null;
    private int viewType;
    private int sourceType;
    private boolean isLoading;
    private String sourceTag = "";
    /**
     * This holds the hash codes of holders passed to onBindViewHolder. Rebinding a recycled holder
     * adds no entry, so the size counts distinct holders.
     */
    private Set<Integer> holderHashes = new HashSet<>();

    public LazyWallpaperAdapter(Context context, int sourceType, String sourceTag) {
        this.context = context;
        this.sourceType = sourceType;
        this.sourceTag = sourceTag;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        WallPaperSourceBean.RecordsBean record = records.get(position);
        if (record.getType() == 1) {
            return TYPE_DYNAMIC;
        } else if (record.getType() == 2) {
            return TYPE_STATIC;
        } else
            return TYPE_4D;
    }

    public void updateRecords(List<WallPaperSourceBean.RecordsBean> newRecords) {
        // This assumes newRecords extends the current list with the same leading items. For 10 old
        // and 15 new records, only positions 10 to 14 are notified as inserted, so the first 10
        // views are not rebound. A new list of the same or smaller size triggers a full refresh
        // instead.
        int startPosition = records.size();
        records.clear();
        records.addAll(newRecords);
        if (newRecords.size() > startPosition) {
            notifyItemRangeInserted(startPosition, newRecords.size() - startPosition);
        } else {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        String simpleName = getClass().getSimpleName();
        String message = StringDecryptor.decrypt("");
        this.viewType = viewType;

        View view;
        if (viewType == TYPE_4D) {
            view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_4d_lazy, parent, false);
        } else if (viewType == TYPE_DYNAMIC) {
            view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_dynamic_lazy, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_static_lazy, parent, false);
        }
        return new WallpaperViewHolder(view, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WallpaperViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void releaseCurrentView() {
        if (currentView != null) {
            // Only static and dynamic views are reset. A 4D view, or a null currentView, is left
            // as it is.
            if (currentView instanceof LazyStaticWallpaperView) {
                ((LazyStaticWallpaperView) currentView).resetState();
            } else if (currentView instanceof LazyDynamicWallpaperView) {
                ((LazyDynamicWallpaperView) currentView).resetState();
            }
        }
    }

    public void replaceRecords(List<WallPaperSourceBean.RecordsBean> newRecords) {
        records.clear();
        records.addAll(newRecords);
        // Unlike updateRecords, this always triggers a full refresh, whatever the list sizes are.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
        String simpleName = getClass().getSimpleName();
        String positionMessage = StringDecryptor.decrypt("") + position;
        holderHashes.add(holder.hashCode());
        String simpleName2 = getClass().getSimpleName();
        String countMessage = StringDecryptor.decrypt("") + holderHashes.size();
        // findViewById yields null when the inflated layout lacks the expected id. Such a holder
        // is left unbound, and currentView keeps its previous value.
        if (WallpaperViewHolder.getWallpaperView(holder) == null) {
            return;
        }

        currentView = WallpaperViewHolder.getWallpaperView(holder);
        WallPaperSourceBean.RecordsBean recordsBean = records.get(position);
        WallpaperViewHolder.getWallpaperView(holder).onItemSelected(recordsBean, sourceType, sourceTag);
    }

    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private final WallpaperItemView wallpaperView;

        public WallpaperViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // The id looked up here must match the layout that onCreateViewHolder inflated for the
            // same view type.
            if (viewType == TYPE_STATIC) {
                wallpaperView = (WallpaperItemView) itemView.findViewById(R.id.staticWallpaperView);
            } else if (viewType == TYPE_DYNAMIC) {
                wallpaperView = (WallpaperItemView) itemView.findViewById(R.id.dynamicWallpaperView);
            } else {
                wallpaperView = (WallpaperItemView) itemView.findViewById(R.id.preview4dWallpaperView);
            }
        }

        public static WallpaperItemView getWallpaperView(WallpaperViewHolder holder) {
            return holder.wallpaperView;
        }
    }
}
