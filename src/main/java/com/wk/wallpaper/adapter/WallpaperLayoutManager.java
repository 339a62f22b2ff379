package com.wk.wallpaper.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.realpage.wallpaper4d.view.Lazy4dWallpaperView;

import unnamed.StringDecryptor;
import unnamed.WallpaperItemView;

public class WallpaperLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private boolean pendingSelection = true;
    private int selectedPosition = RecyclerView.NO_POSITION;
    private int lastAttachedPosition = RecyclerView.NO_POSITION;
    private int lastScrollDelta;
    private final PagerSnapHelper snapHelper;

    private WallpaperPageListener pageListener;

    public WallpaperLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        snapHelper = new PagerSnapHelper();
    }

    public void refreshCurrentPage() {
        try {
            ((Lazy4dWallpaperView) this.findViewByPosition(this.selectedPosition)).refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPendingSelection(boolean pendingSelection) {
        this.pendingSelection = pendingSelection;
    }

    public void setPageListener(WallpaperPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        int pos = getPosition(view);
        StringDecryptor.decrypt("");
        String msg = StringDecryptor.decrypt("") + pos + StringDecryptor.decrypt("") + pendingSelection;
        if (pendingSelection) {
            this.selectedPosition = pos;
            pendingSelection = false;
            if (pageListener != null) {
                WallpaperItemView pageContent = (WallpaperItemView) this.findViewByPosition(pos);
                pageListener.onPageSelected(pageContent, selectedPosition);
            }
        }
        this.lastAttachedPosition = pos;
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        int pos = getPosition(view);
        if (this.lastAttachedPosition != pos) {
            this.selectedPosition = lastAttachedPosition;
            WallpaperItemView pageContent = (WallpaperItemView) this.findViewByPosition(this.selectedPosition);
            if (pageListener != null) {
                pageListener.onPageSelected(pageContent, this.selectedPosition);
                StringDecryptor.decrypt("");
                String msg = StringDecryptor.decrypt("") + pos;
                StringDecryptor.decrypt("");
                msg = StringDecryptor.decrypt("") + this.selectedPosition;
                View oldContent = this.findViewByPosition(pos);
                if (oldContent != null) {
                    pageListener.onPageDeselected((WallpaperItemView) oldContent, pos);
                }
            }
            try {
                ((WallpaperItemView) this.findViewByPosition(pos)).onRefresh();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public interface WallpaperPageListener {
        void onPageDeselected(WallpaperItemView content, int position);
        void onPageSelected(WallpaperItemView content, int position);
    }
}
