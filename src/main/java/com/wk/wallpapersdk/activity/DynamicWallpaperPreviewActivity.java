/*
 * A full-screen preview screen for a video wallpaper. A static start method stores a callback and
 * launches the activity for a result. onCreate reads the wallpaper path and a flag from
 * LiveWallpaperHelper, builds a player, and then wires the views. The TextureView's surface
 * callbacks create and release the Surface that the player draws into. The apply button either
 * hands the activity to the stored callback or starts VideoWallpaperService and returns RESULT_OK.
 */
package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpapersdk.R;
import com.wk.wallpapersdk.media.FullTextureView;
import com.wk.wallpapersdk.service.VideoWallpaperService;

import unnamed.BasePlayer;
import unnamed.LiveWallpaperHelper;
import unnamed.VideoPlayerFactory;
import unnamed.WindowStyleHelper;

/**
 * 动态壁纸预览页面
 */
public class DynamicWallpaperPreviewActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = DynamicWallpaperPreviewActivity.class.getSimpleName();

    /**
     * This field is static, so it outlives any single activity instance and is overwritten by each
     * start call. A null value means apply takes the service path.
     */
    private static LiveWallpaperHelper.WallpaperCallback callback;
    private TextView applyButton;
    private FullTextureView textureView;
    private ImageView backButton;

    public static void start(Fragment fragment, int requestCode, LiveWallpaperHelper.WallpaperCallback wallpaperCallback) {
        DynamicWallpaperPreviewActivity.callback = wallpaperCallback;
        Intent intent = new Intent(fragment.getActivity(), DynamicWallpaperPreviewActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode, LiveWallpaperHelper.WallpaperCallback wallpaperCallback) {
        DynamicWallpaperPreviewActivity.callback = wallpaperCallback;
        Intent intent = new Intent(activity, DynamicWallpaperPreviewActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This must run after initPlayer, because textureView is assigned there and is dereferenced
     * here.
     */
    private void initViews() {
        applyButton = findViewById(R.id.btn_apply);
        backButton = findViewById(R.id.btn_back);
        textureView.setSurfaceTextureListener(surfaceListener);
        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private String wallpaperPath;
    private BasePlayer player;
    private Surface videoSurface;
    private boolean muted;

    private void initPlayer() {
        textureView = findViewById(R.id.full_textureview);
        player = VideoPlayerFactory.createPlayer(2, this);
        player.setPath(wallpaperPath);
        // The player's volume is 0 on both channels when isPreviewShown returns true, and 1
        // otherwise.
        player.setVolume(muted ? 0 : 1, muted ? 0 : 1);
        player.setSizeListener(new BasePlayer.VideoSizeListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                // centerCrop is posted through the TextureView, so it runs on the UI thread and
                // uses the width and height captured from the callback.
                textureView.post(new Runnable() {
                    @Override
                    public void run() {
                        textureView.centerCrop(width, height);
                    }
                });
            }
        });
    }

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Each new SurfaceTexture is wrapped in a fresh Surface, and any previous Surface is
            // released first, so only one is held at a time.
            if (player != null) {
                player.pause();
                if (videoSurface != null) videoSurface.release();
                videoSurface = new Surface(surface);
                player.setSurface(videoSurface);
                player.stop();
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (player != null) {
                player.setSurface(null);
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

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            // With a callback set, the activity stays open and sets no result, leaving finishing
            // to the callback. Without one, it starts the service and finishes with RESULT_OK.
            if (callback != null) {
                callback.onSuccess(this);
            } else {
                VideoWallpaperService.sendStartCommand(this);
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (v.getId() == R.id.btn_back) {
            // Back finishes without calling setResult, so the caller receives RESULT_CANCELED.
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dynamic_wallpaper_preview);
        WindowStyleHelper.applyStyle(this, true);

        // The path and the flag are read before initPlayer, which reads both fields.
        wallpaperPath = LiveWallpaperHelper.getWallpaperPath(this);
        muted = LiveWallpaperHelper.isPreviewShown(this);

        initPlayer();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            if (player.isPlaying()) {
                player.prepareAsync();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            if (!player.isPlaying()) {
                player.reset();
            }
        }
    }
}
