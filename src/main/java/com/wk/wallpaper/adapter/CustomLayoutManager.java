package com.wk.wallpaper.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.realpage.wallpaper4d.view.Lazy4dWallpaperView;

import unnamed.StringDecryptor;

public class CustomLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private boolean pendingSelection = true;
    private int selectedPosition = RecyclerView.NO_POSITION;
    private int lastAttachedPosition = RecyclerView.NO_POSITION;
    private int lastScrollDelta;
    private boolean scrollEnabled = true;
    private final PagerSnapHelper snapHelper;

    private CustomPageListener pageListener;

    public CustomLayoutManager(Context context, @RecyclerView.Orientation int orientation) {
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

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setPageListener(CustomPageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setPendingSelection(boolean pendingSelection) {
        this.pendingSelection = pendingSelection;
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
                View pageContent = findViewByPosition(pos);
                if (pageContent != null) {
                    pageListener.onPageSelected(pageContent, selectedPosition);
                }
            }
        }
        this.lastAttachedPosition = pos;
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        int pos = getPosition(view);
        if (lastAttachedPosition != pos) {
            selectedPosition = lastAttachedPosition;
            View pageContent = findViewByPosition(selectedPosition);
            if (pageListener != null) {
                if (pageContent != null) {
                    pageListener.onPageSelected(pageContent, selectedPosition);
                }
                StringDecryptor.decrypt("");
                String msg = StringDecryptor.decrypt("") + pos;
                StringDecryptor.decrypt("");
                msg = StringDecryptor.decrypt("") + selectedPosition;
                View oldContent = findViewByPosition(pos);
                if (oldContent != null && pageContent != null) {
                    pageListener.onPageDeselected(oldContent, pos);
                }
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

    public interface CustomPageListener {
        void onPageDeselected(View content, int position);
        void onPageSelected(View content, int position);
    }
}
