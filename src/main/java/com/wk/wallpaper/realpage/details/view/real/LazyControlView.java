package com.wk.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;

import org.greenrobot.eventbus.EventBus;

import unnamed.DownloadEvent;
import unnamed.EligibilityParam;
import unnamed.FavoriteEvent;
import unnamed.ShowSettingEvent;

/**
 * The buttons over a detail page's wallpaper: set, download, favourite and, when the page offers it,
 * the call-show entry. Each tap goes to the detail page as an event-bus message (EligibilityParam,
 * DownloadEvent, FavoriteEvent, ShowSettingEvent); the page runs the job for its current wallpaper.
 */
public class LazyControlView extends FrameLayout {

    private static boolean callShowEntrance;

    private WallPaperSourceBean.RecordsBean data;
    private boolean favorite;
    private View panel;
    private View loading;
    private TextView title;
    private TextView applied;
    private View callShow;

    public LazyControlView(@NonNull Context context) {
        this(context, null);
    }

    public LazyControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazyControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_lazy_control, this);
        panel = findViewById(R.id.control_panel);
        loading = findViewById(R.id.loading_view);
        title = findViewById(R.id.tv_title);
        applied = findViewById(R.id.tv_applied);
        callShow = findViewById(R.id.btn_call_show);
        findViewById(R.id.btn_set).setOnClickListener(v -> {
            if (data != null) {
                EventBus.getDefault().post(new EligibilityParam(data.isCharge() ? 4 : data.getType()));
            }
        });
        findViewById(R.id.btn_download).setOnClickListener(v -> EventBus.getDefault().post(new DownloadEvent()));
        findViewById(R.id.btn_favorite).setOnClickListener(v -> EventBus.getDefault().post(new FavoriteEvent(!favorite)));
        callShow.setOnClickListener(v -> EventBus.getDefault().post(new ShowSettingEvent()));
    }

    /** Whether the pages show the call-show entry (the detail page sets it from its intent). */
    public static void setCallShowEntrance(boolean show) {
        callShowEntrance = show;
    }

    public void setData(WallPaperSourceBean.RecordsBean data, String pageName) {
        this.data = data;
        title.setText(data.getTitle());
        callShow.setVisibility(callShowEntrance ? VISIBLE : GONE);
        setFavorite(false);
        applied.setVisibility(GONE);
    }

    /** The page is shown: its buttons come up. */
    public void startLoading() {
        panel.setVisibility(VISIBLE);
    }

    /** The page was scrolled away: its buttons wait for it to be shown again. */
    public void reload() {
        panel.setVisibility(INVISIBLE);
        setLoadingVisibility(false);
    }

    public void resetState() {
        setLoadingVisibility(false);
        panel.setVisibility(VISIBLE);
    }

    public void reset() {
        resetState();
    }

    /** State 2: the wallpaper is one the user has set; the page marks it so. */
    public void updatePageState(int state) {
        applied.setVisibility(state == 2 ? VISIBLE : GONE);
    }

    public void showAppliedState() {
        updatePageState(2);
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        findViewById(R.id.btn_favorite).setSelected(favorite);
    }

    public void setLoadingVisibility(boolean visible) {
        loading.setVisibility(visible ? VISIBLE : GONE);
    }
}
