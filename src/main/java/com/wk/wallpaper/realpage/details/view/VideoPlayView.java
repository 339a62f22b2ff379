/*
 * Full-screen video player view built on an IjkMediaPlayer that renders into a CallTextureView. A
 * caller loads a source with playUrl or playRecordAt, which resets the player and prepares it
 * asynchronously. The texture listener hands the player a Surface whenever the texture is
 * available. onPrepared then runs the load-complete callback, applies any pause requested
 * meanwhile, and reveals the texture and, optionally, the masks. The userPaused and pendingPause
 * flags decide whether start and pause requests take effect, and player info events go to an
 * optional VideoStateListener.
 */
package com.wk.wallpaper.realpage.details.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.RomUtils;
import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.Objects;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.SourceUrlResolver;
import unnamed.StringDecryptor;

/**
 * desc:视频播放视图
 */
public class VideoPlayView extends ConstraintLayout {
    private CallTextureView textureView;
    private View maskBottom, maskTop;
    private ImageView playButton;
    private AbstractMediaPlayer mediaPlayer;
    /**
     * Last record passed to playRecord or playRecordAt; compared by isPlayingRecord.
     */
    private WallPaperSourceBean.RecordsBean currentRecord;
    /**
     * Single slot, replaced by each setLoadCompleteListener call. It runs after preparation and
     * also when setting the data source throws, so a waiter is released either way.
     */
    private Runnable loadCompleteCallback;
    private VideoStateListener stateListener;
    /**
     * Set only by playRecordAt and passed unchanged to every position-taking listener callback;
     * stays 0 when playback came from playUrl or playRecord.
     */
    private int videoPosition;
    private boolean maskVisible = false;
    /**
     * While true, startPlayback, pause and pausePlayer return at once, so only resumePlayback,
     * setAutoPlay(true) or setUserPaused(false) let playback start again.
     */
    private boolean userPaused;
    /**
     * Set by every pause path and cleared by startPlayback. onPrepared reads it, so a pause asked
     * for before preparation finished is applied once the player is prepared.
     */
    private boolean pendingPause;
    /**
     * Wrapper around the current SurfaceTexture, owned here and released whenever a new texture
     * arrives or the old one is destroyed.
     */
    private Surface videoSurface;

    public VideoPlayView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private TextureView.SurfaceTextureListener getSurfaceTextureListener() {
        return new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    // The previous wrapper is released before the new one is made, so only one
                    // Surface exists at a time; the try block keeps a failing setSurface from
                    // escaping into the view callback.
                    if (videoSurface != null) videoSurface.release();
                    videoSurface = new Surface(surface);
                    mediaPlayer.setSurface(videoSurface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Alpha 0 hides the texture until onPrepared or startPlayback sets it back to 1.
                // Returning true lets the TextureView release the SurfaceTexture itself, after the
                // player has been detached from it.
                textureView.setAlpha(0);
                try {
                    mediaPlayer.setSurface(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };
    }

    private void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        scaleTextureToVideo(width, height);
    }

    //视频加载完成后,延时显示视图蒙层
    private void showMasks() {
        maskBottom.setVisibility(VISIBLE);
        maskTop.setVisibility(VISIBLE);
    }

    private void initViews(Context context) {
        ViewGroup.inflate(context, R.layout.fragment_video_player, this);
        textureView = findViewById(R.id.video_player_textureview);
        playButton = findViewById(R.id.btn_play);
        maskTop = findViewById(R.id.view_mask_top);
        maskBottom = findViewById(R.id.view_mask_bottom);
        // The player is created once per view here and never recreated, so every later method
        // works on this same instance.
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener((iMediaPlayer, width, height, sarNum, sarDen) -> onVideoSizeChanged(iMediaPlayer, width, height, sarNum, sarDen));
        textureView.setSurfaceTextureListener(getSurfaceTextureListener());
        mediaPlayer.setOnPreparedListener(iMediaPlayer -> onPrepared(iMediaPlayer));
        // Every branch returns false, and a missing listener skips the switch entirely. The seven
        // listed negative and low codes are all reported as onError. Code 3 goes to
        // onVideoRendered, 701 and 702 to buffering start and end, 10004 to the rotation change
        // and 10005 to the audio start, each with videoPosition; other codes are ignored.
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                StringDecryptor.decrypt("");
                String text = StringDecryptor.decrypt("") + what;
                if (stateListener == null) {
                    return false;
                }
                switch (what) {
                    case -1010:
                    case -1007:
                    case -1004:
                    case -110:
                    case 1:
                    case 100:
                    case 200:
                        stateListener.onError(what, StringDecryptor.decrypt(""));
                        return false;
                    case 3:
                        stateListener.onVideoRendered(videoPosition);
                        return false;
                    case 701:
                        stateListener.onBufferingStart(videoPosition);
                        return false;
                    case 702:
                        stateListener.onBufferingEnd(videoPosition);
                        return false;
                    case 10004:
                        stateListener.onVideoRotationChanged(videoPosition);
                        return false;
                    case 10005:
                        stateListener.onAudioStart(videoPosition);
                        return false;
                }
                return false;
            }
        });
    }

    //匹配视频宽高比(Trick)
    private void scaleTextureToVideo(double videoWidth, double videoHeight) {
        // Same centre-crop arithmetic as CallTextureView.applyCenterCrop, run with the size from
        // the player's video-size callback; a texture not yet laid out has size 0 and yields
        // non-finite scales.
        int width = textureView.getWidth();
        int height = textureView.getHeight();
        int pivotPointX = width / 2;
        int pivotPointY = height / 2;
        double widthScale = 1.0f * width / videoWidth;
        double heightScale = 1.0f * height / videoHeight;
        double scaleRatio = Math.max(widthScale, heightScale);
        widthScale = scaleRatio / widthScale;
        heightScale = scaleRatio / heightScale;
        Matrix matrix = new Matrix();
        matrix.setScale((float) widthScale, (float) heightScale, pivotPointX, pivotPointY);
        textureView.setTransform(matrix);
    }

    //视频加载完成的回调
    private void onPrepared(IMediaPlayer iMediaPlayer) {
        // The callback runs before the pending pause is applied. Huawei devices get the texture
        // revealed 50 ms later rather than at once. Masks appear 150 ms after preparation only if
        // setMaskVisible(true) was called before this point.
        runLoadCompleteCallback();
        if (pendingPause) pause();
        // 华为机型延迟显示视频画面
        if (RomUtils.isHuawei()) {
            textureView.postDelayed(() -> showTexture(), 50);
        } else {
            textureView.setAlpha(1);
        }

        //显示蒙版
        if (maskVisible) {
            textureView.postDelayed(() -> showMasks(), 150);
        }
    }

    private void prepareForPlayback() {
    }

    private void runLoadCompleteCallback() {
        if (loadCompleteCallback != null) {
            loadCompleteCallback.run();
        }
    }

    private void showTexture() {
        textureView.setAlpha(1);
    }

    /**
     * 释放资源
     */
    public void releasePlayer() {
        // The player is created only in initViews, so after stop and release this view cannot play
        // again. It has to be discarded, as releaseVideoPlayView does by removing it from its
        // parent.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Position callbacks receive the videoPosition set by playRecordAt; onResumeRequested and
     * onPauseRequested are fired only by resumePlayback and showPausedState, not by the player.
     */
    public interface VideoStateListener {
        void onVideoRendered(int position);

        void onBufferingStart(int position);

        void onBufferingEnd(int position);

        void onError(int error, String msg);

        void onAudioStart(int position);

        void onVideoRotationChanged(int position);

        void onResumeRequested();

        void onPauseRequested();
    }

    public void setAutoPlay(boolean autoPlay) {
        // Passing false sets userPaused, which makes the following startPlayback return without
        // starting.
        userPaused = !autoPlay;
        startPlayback();
    }

    public void pausePlayer() {
        // Behaves like pause(): ignored while the user has paused, otherwise it marks a pending
        // pause and pauses a running player.
        if (userPaused) return;
        pendingPause = true;
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void playUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        prepareForPlayback();
        // URLs starting with either of the two prefixes are rewritten by SourceUrlResolver before
        // use; others reach the player unchanged.
        if (url.startsWith(StringDecryptor.decrypt("")) || url.startsWith(StringDecryptor.decrypt("")))
            url = SourceUrlResolver.resolve(url);
        // reset returns the player to the idle state that setDataSource requires. Looping is then
        // switched on, and prepareAsync leads to onPrepared.
        mediaPlayer.reset();
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup still runs the load-complete callback so a waiter is not left
            // waiting; the player stays unprepared.
            runLoadCompleteCallback();
        }
        // Masks are hidden for the new source and shown again only by onPrepared when maskVisible
        // is true; playRecordAt does not hide them.
        maskBottom.setVisibility(GONE);
        maskTop.setVisibility(GONE);
    }

    public void playRecord(WallPaperSourceBean.RecordsBean recordsBean) {
        currentRecord = recordsBean;
        // The record is read without a null check, so callers must pass one.
        playUrl(recordsBean.getSourceUrl());
    }

    public void resumePlayback() {
        userPaused = false;
        playButton.setVisibility(GONE);
        startPlayback();
        if (stateListener != null) stateListener.onResumeRequested();
    }

    public void startPlayback() {
        // Clearing pendingPause means a later onPrepared no longer pauses. Start is skipped when
        // already playing, and the texture is made visible, undoing the alpha 0 set when a surface
        // is destroyed.
        if (userPaused) return;
        pendingPause = false;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            textureView.setAlpha(1);
            prepareForPlayback();
        }
    }

    public void playRecordAt(WallPaperSourceBean.RecordsBean recordsBean, int position) {
        // Record and position are stored before the empty-URL check, so even an empty source
        // changes what isPlayingRecord and the listener callbacks see.
        currentRecord = recordsBean;
        videoPosition = position;
        String sourceUrl = recordsBean.getSourceUrl();
        if (TextUtils.isEmpty(sourceUrl)) {
            return;
        }
        prepareForPlayback();
        if (recordsBean.getSourceUrl().startsWith(StringDecryptor.decrypt("")) || recordsBean.getSourceUrl().startsWith(StringDecryptor.decrypt("")))
            sourceUrl = SourceUrlResolver.resolve(sourceUrl);
        mediaPlayer.reset();
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(sourceUrl));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            runLoadCompleteCallback();
        }

    }

    public void showPausedState() {
        // Unlike pause, this records a user pause, shows the play button and notifies the
        // listener, so later pause and start requests are ignored until the user pause is cleared.
        userPaused = true;
        playButton.setVisibility(VISIBLE);
        pendingPause = true;
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        if (stateListener != null) stateListener.onPauseRequested();
    }

    public void setUserPaused(boolean paused) {
        // There is no early return, so this pauses even when the flag was already set; passing
        // false clears the user pause but still pauses the player now.
        userPaused = paused;
        pendingPause = true;
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public boolean isPlayingRecord(WallPaperSourceBean.RecordsBean recordsBean) {
        // Objects.equals lets a null record match when nothing has been stored, but the player
        // must also be playing for a true result.
        return Objects.equals(recordsBean, currentRecord) && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (userPaused) return;
        pendingPause = true;
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void reset() {
        // stop is skipped unless the player is running; reset then returns it to idle, ready for a
        // new data source.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
    }

    /**
     * 左右声音可以分别设置，这里是一起设置的
     *
     * @param mute true 则全部禁音, false 恢复音量
     */
    public void setIsMute(boolean mute) {
        // Both channels get the same level: 0 to mute, 1 for full volume.
        if (mute) {
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }
    }

    public void setLoadCompleteListener(Runnable runnable) {
        loadCompleteCallback = runnable;
    }

    public void setMaskVisible(boolean visible) {
        // Read only in onPrepared, so a change applies at the next preparation.
        maskVisible = visible;
    }

    public void setOnVideoStateListener(VideoStateListener listener) {
        stateListener = listener;
    }

    public void setPauseBtnVisible(boolean visible) {
        playButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
