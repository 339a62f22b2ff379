/*
 * Shows one wallpaper record as a page: a still image, or for type 1 a cover image over a
 * VideoPlayView that this view hosts. setData picks the layout and loads the image through
 * ImageLoader. bindVideoPlayView stores the page index, puts the player into the video container
 * and listens to its state events, hiding the cover and the loading indicator as buffering and
 * rendering go on. play, pause, resume and setIsMute pass through to the bound player. setData
 * must come before getWallpaperType, showCover or play reads the record, and bindVideoPlayView
 * must come before play reaches the player.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewDisplayWallpaperBinding;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;

import org.jetbrains.annotations.NotNull;

import unnamed.AppLogger;
import unnamed.ImageLoader;
import unnamed.PlayableView;
import unnamed.StringDecryptor;

public class LazyWallpaperDisplayView extends ConstraintLayout implements PlayableView {

    private ViewDisplayWallpaperBinding binding;
    /**
     * The record shown; it is null until setData, so getWallpaperType throws NullPointerException
     * if it runs earlier.
     */
    private WallPaperSourceBean.RecordsBean data;
    /**
     * The player added by bindVideoPlayView; pause, resume and setIsMute skip their call while it
     * is null, and play needs it to be set.
     */
    private VideoPlayView videoPlayView;
    /**
     * The page index given at bind time; listener events are compared with it, so events for
     * another page leave this view alone.
     */
    private int position;

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout with this view as the parent, so its children join this
     * ConstraintLayout, then binds the result to give typed access to loadingView, ivCover and the
     * containers.
     */
    private void initView(Context context) {
        View view = ViewGroup.inflate(context, R.layout.view_display_wallpaper, this);
        binding = ViewDisplayWallpaperBinding.bind(view);
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    @Override
    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    @Override
    public int getWallpaperType() {
        return data.getType();
    }

    @Override
    public void play(int position) {
        // Plays this view's record at the position the caller passes, not at the stored page
        // index.
        videoPlayView.playRecordAt(getData(), position);
    }

    @Override
    public void bindVideoPlayView(VideoPlayView videoPlayView, int position) {
        this.position = position;
        this.videoPlayView = videoPlayView;
        // The loading indicator shows at once and stays until a buffering-end, audio-start or
        // error event hides it.
        binding.loadingView.setVisibility(VISIBLE);
        // Events carry the page index; only those for this view's page change its state
        videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onBufferingStart(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onBufferingEnd(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                String s = StringDecryptor.decrypt("") + position
                        + StringDecryptor.decrypt("")
                        + LazyWallpaperDisplayView.this.position;
                // Buffering end clears both the cover and the indicator; for example, an event for
                // page 3 changes a view bound at 3 but not one bound at 2.
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.ivCover.setVisibility(GONE);
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onVideoRotationChanged(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // A rotation change shows the indicator again until a later buffering-end or
                // audio-start event for this page.
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onVideoRendered(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.ivCover.setVisibility(GONE);
                }
            }

            @Override
            public void onAudioStart(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onResumeRequested() {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }

            @Override
            public void onPauseRequested() {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }

            @Override
            public void onError(int position, String message) {
                StringDecryptor.decrypt("");
                String s = StringDecryptor.decrypt("") + position;
                AppLogger.log(message + StringDecryptor.decrypt("") + position);
                // An error hides the indicator without comparing the page index and leaves the
                // cover as it is.
                binding.loadingView.setVisibility(GONE);
            }
        });
        // addView needs the player to have no parent, so it must be detached from any earlier page
        // before it is bound here.
        binding.videoContainer.addView(videoPlayView);
        // When the player reports that loading is complete, playback resumes on the player itself.
        videoPlayView.setLoadCompleteListener(videoPlayView::resumePlayback);
    }

    @Override
    public void setData(WallPaperSourceBean.RecordsBean data) {
        this.data = data;
        // Type 1 is a video: the full image is hidden and the cover shows the small source image
        // until events hide it. Any other type shows the full-size image from getSourceUrl. Both
        // paths use the loading drawable as the placeholder and the error image.
        if (getWallpaperType() == 1) {
            binding.videoLayout.setVisibility(VISIBLE);
            binding.ivWallpaper.setVisibility(GONE);
            binding.ivCover.setVisibility(VISIBLE);
            ImageLoader.with(getContext())
                    .load(data.getSourceUrlSmall())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.ivCover);
        } else {
            binding.ivWallpaper.setVisibility(VISIBLE);
            binding.videoLayout.setVisibility(GONE);
            ImageLoader.with(getContext())
                    .load(data.getSourceUrl())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.ivWallpaper);
        }
    }

    @Override
    public void showCover() {
        // Skips the work when there is no context, since ImageLoader.with takes one.
        if (getContext() == null) {
            return;
        }

        // Only video records have a cover; they get it back and their player is paused, while
        // image records stay unchanged.
        if (getWallpaperType() == 1) {
            binding.ivCover.setVisibility(VISIBLE);
            ImageLoader.with(getContext())
                    .load(data.getSourceUrlSmall())
                    .into(binding.ivCover);
            pause();
        }
    }

    @Override
    public void pause() {
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    @Override
    public void resume() {
        if (videoPlayView != null) {
            // Resumes through startPlayback, whereas the load-complete listener calls
            // resumePlayback.
            videoPlayView.startPlayback();
        }
    }

    /**
     * The mute state is passed on only when a player is bound; it is not kept for a player bound
     * later.
     */
    public void setIsMute(boolean mute) {
        if (videoPlayView != null) {
            videoPlayView.setIsMute(mute);
        }
    }
}
