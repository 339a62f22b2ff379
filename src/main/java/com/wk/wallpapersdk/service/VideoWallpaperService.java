package com.wk.wallpapersdk.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.ProcessUtils;

import unnamed.BasePlayer;
import unnamed.BaseGLView;
import unnamed.EventTracker3;
import unnamed.LiveWallpaperHelper;
import unnamed.StringCipher;
import unnamed.VideoPlayerFactory;
import unnamed.VideoWallpaperRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频动态壁纸服务实现
 */
public class VideoWallpaperService extends WallpaperService {

    /**
     * 继承自WallpaperService.Engine的抽象引擎类，提供壁纸更新通用方法
     */
    public abstract class BaseEngine extends WallpaperService.Engine {
        /**
         * 更新音量
         */
        public abstract void updateVolume();

        public abstract void reloadWallpaper();
    }

    /**
     * 6.0以下的引擎类实现
     */
    public class LegacyEngine extends BaseEngine {

        private BasePlayer player;
        private BroadcastReceiver receiver;


        @Override
        public void updateVolume() {
            boolean isPreview = LiveWallpaperHelper.isPreviewShown(VideoWallpaperService.this);
            // 根据状态设置音量
            if (player != null) {
                if (isPreview) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }
            }
        }


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            VideoWallpaperService.getTag();
            StringCipher.decrypt("");
            //创建播放组件对象
            player = VideoPlayerFactory.createPlayer(VideoWallpaperService.this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            VideoWallpaperService.getTag();
            StringCipher.decrypt("");
            removeEngine(this);
            //销毁播放组件对象
            if (player != null) {
                player.release();
                player = null;
            }
        }


        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixels, int yPixels) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixels, yPixels);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);

            getTag();
            StringCipher.decrypt("");
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            getTag();
            StringCipher.decrypt("");

            String path = LiveWallpaperHelper.getWallpaperPath(VideoWallpaperService.this);
            boolean isPreview = LiveWallpaperHelper.isPreviewShown(VideoWallpaperService.this);

            if (player != null && !TextUtils.isEmpty(path)) {

                player.pause();

                player.setSurface(holder.getSurface());

                player.setPath(path);

                if (isPreview) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }

                if (isVisible()) {
                    player.stop();
                }

            }
            // 启动定时轮询任务
            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask, LiveWallpaperHelper.getSavedTime(getApplicationContext()));
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            getTag();
            StringCipher.decrypt("");


            if (player != null) {
                player.prepare();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            getTag();
            String message = StringCipher.decrypt("") + visible;
            if (visible) {
                if (LiveWallpaperHelper.needsRefresh(getApplicationContext())) {
                    LiveWallpaperHelper.applyWallpaperAt(LiveWallpaperHelper.getSavedIndex(getApplicationContext()) + 1, getApplicationContext());
                    reloadWallpaper();
                } else {
                    if (player != null && !player.isPlaying()) {
                        if (player.isPrepared()) {
                            player.reset();
                        } else {
                            player.pause();
                            player.stop();
                        }
                    }
                }
            } else {
                if (player != null && player.isPlaying()) {
                    player.prepareAsync();
                }
            }
        }

        @Override
        public void reloadWallpaper() {
            String path = LiveWallpaperHelper.getWallpaperPath(VideoWallpaperService.this);
            boolean isPreview = LiveWallpaperHelper.isPreviewShown(VideoWallpaperService.this);
            if (player != null && !TextUtils.isEmpty(path)) {
                player.pause();
                player.setPath(path);
                if (isPreview) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }
                if (isVisible()) {
                    player.stop();
                }
            }
            // 启动定时轮询任务
            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask, LiveWallpaperHelper.getSavedTime(getApplicationContext()));
        }
    }

    /**
     * 6.0及以上引擎类实现
     * 使用视频渲染视图 GLSurfaceView 实现
     */
    public class VideoWallpaperEngine extends BaseEngine {

        private BasePlayer player;
        private BroadcastReceiver receiver;

        private GLWallpaperSurfaceView glView = null;
        private BaseGLView renderer = null;
        private int rotation = 0;
        private int videoWidth = 0;
        private int videoHeight = 0;

        private final Context context;


        public VideoWallpaperEngine(Context ctx) {
            super();
            context = ctx;
        }


        /**
         * 创建视频渲染视图并设置渲染器
         */
        private void initGLView() {
            if (glView != null) {
                glView.releaseView();
                glView = null;
            }
            glView = new GLWallpaperSurfaceView(context);
            ActivityManager actManager = (ActivityManager) getSystemService(StringCipher.decrypt(""));
            if (actManager == null) {
                //获取 ActivityManager 失败
                throw new RuntimeException(StringCipher.decrypt(""));
            }
            glView.setEGLContextClientVersion(2);
            renderer = new VideoWallpaperRenderer(context);
            glView.setPreserveEGLContextOnPause(true);
            glView.setRenderer(renderer);
            glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }


        /**
         * 加载视频元数据
         */
        private void loadVideoMetadata(String path) throws Exception {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            String rotationStr;
            String widthStr;
            String heightStr;
            try {
                metaRetriever.setDataSource(path);
                rotationStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                widthStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                heightStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            } finally {
                metaRetriever.release();
            }
            // 视频的旋转角度
            rotation = Integer.parseInt(rotationStr);
            // 视频原始画面宽度
            videoWidth = Integer.parseInt(widthStr);
            // 视频原始画面高度
            videoHeight = Integer.parseInt(heightStr);
            VideoWallpaperService.getTag();
            String message = StringCipher.decrypt("") + videoWidth + StringCipher.decrypt("") + videoHeight;

        }

        @Override
        public void updateVolume() {
            boolean isPreview = LiveWallpaperHelper.isPreviewShown(VideoWallpaperService.this);
            // 根据状态设置音量
            if (player != null) {
                if (isPreview) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            VideoWallpaperService.getTag();
            StringCipher.decrypt("");
            //创建播放组件对象
            player = VideoPlayerFactory.createPlayer(VideoWallpaperService.this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            EventTracker3.log(StringCipher.decrypt(""), StringCipher.decrypt(""));
            VideoWallpaperService.getTag();
            StringCipher.decrypt("");
            removeEngine(this);
            if (glView != null) {
                glView.releaseView();
                glView = null;
            }
            //销毁播放组件对象
            if (player != null) {
                player.release();
                player = null;
            }
        }


        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixels, int yPixels) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixels, yPixels);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            getTag();
            StringCipher.decrypt("");
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            VideoWallpaperService.getTag();
            String processInfo = StringCipher.decrypt("") + ProcessUtils.getCurrentProcessName();

            initGLView();
            //设置视频渲染视图宽高
            int width = holder.getSurfaceFrame().width();
            int height = holder.getSurfaceFrame().height();
            renderer.onViewSizeChanged(width, height);
            renderer.onPreviewChanged(isPreview());
            String path = LiveWallpaperHelper.getWallpaperPath(VideoWallpaperService.this);
            boolean isPreview = LiveWallpaperHelper.isPreviewShown(VideoWallpaperService.this);

            if (player != null && !TextUtils.isEmpty(path)) {
                try {
                    //加载视频的旋转角度、宽高，设置给视频渲染视图
                    try {
                        loadVideoMetadata(path);
                        renderer.onVideoSizeChanged(videoWidth, videoHeight, rotation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    renderer.attachSurface(player);
                    player.pause();
                    player.setPath(path);

                    if (isPreview) {
                        player.setVolume(0, 0);
                    } else {
                        player.setVolume(1, 1);
                    }

                    if (isVisible()) {
                        player.stop();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    getTag();
                    StringCipher.decrypt("");
                }
            }

            // 启动定时轮询任务
            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask, LiveWallpaperHelper.getSavedTime(getApplicationContext()));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            getTag();
            StringCipher.decrypt("");

            if (player != null) {
                player.prepare();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            //将触屏事件传递给视频渲染视图
            if (renderer != null) {
                renderer.onTouchEvent(event);
            }
            getTag();
            StringCipher.decrypt("");
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            getTag();
            String message = StringCipher.decrypt("") + visible;
            if (visible) {
                reloadWallpaper();
            } else {
                if (player != null && player.isPlaying()) {
                    player.prepareAsync();
                }
            }
        }

        @Override
        public void reloadWallpaper() {
            String path = LiveWallpaperHelper.getWallpaperPath(VideoWallpaperService.this);
            boolean isPreview = LiveWallpaperHelper.isPreviewShown(VideoWallpaperService.this);

            if (player != null && !TextUtils.isEmpty(path)) {
                try {
                    //加载视频的旋转角度、宽高，设置给视频渲染视图
                    loadVideoMetadata(path);
                    renderer.onVideoSizeChanged(videoWidth, videoHeight, rotation);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                player.pause();
                player.setPath(path);

                if (isPreview) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }

                if (isVisible()) {
                    player.stop();
                }

            }
            // 启动定时轮询任务
            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask, LiveWallpaperHelper.getSavedTime(getApplicationContext()));
        }

        /**
         * 视频渲染视图类，继承自GLSurfaceView
         * 使用壁纸引擎的SurfaceHolder进行渲染
         */
        public class GLWallpaperSurfaceView extends GLSurfaceView {

            private static final String TAG = StringCipher.decrypt("");

            public GLWallpaperSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                return getSurfaceHolder();
            }

            public void releaseView() {
                super.onDetachedFromWindow();
            }

        }

    }

    private Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (LiveWallpaperHelper.needsRefresh(getApplicationContext())) {
                int index = LiveWallpaperHelper.getSavedIndex(getApplicationContext()) + 1;
                LiveWallpaperHelper.applyWallpaperAt(index, getApplicationContext());
                sendStartCommand(getApplicationContext());
            }

            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask,  LiveWallpaperHelper.getSavedTime(getApplicationContext()));
        }
    };


    private BaseEngine engine;
    private final List<BaseEngine> engines = new ArrayList<>();
    private Handler handler;



    private static final String TAG = VideoWallpaperService.class.getSimpleName();
    public static final String EXTRA_COMMAND = StringCipher.decrypt("");
    public static final String COMMAND_START = StringCipher.decrypt("");
    public static final String COMMAND_STOP = StringCipher.decrypt("");

    public static String getTag() {
        return TAG;
    }

    @Override
    public Engine onCreateEngine() {
        StringCipher.decrypt("");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //6.0以下使用旧版引擎
            engine = new LegacyEngine();
        } else {
            //6.0及以上使用GL渲染引擎
            engine = new VideoWallpaperEngine(VideoWallpaperService.this);
        }
        engines.add(engine);
        if (handler == null) {
            handler = new Handler();
        }
        return engine;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StringCipher.decrypt("");
        String command = intent == null ? null : intent.getStringExtra(EXTRA_COMMAND);
        for (BaseEngine liveEngine : engines) {
            if (TextUtils.equals(command, COMMAND_START)) {
                liveEngine.reloadWallpaper();
            } else if (TextUtils.equals(command, COMMAND_STOP)) {
                liveEngine.updateVolume();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /** A destroyed engine leaves the commands; the rotation task stops with the last one. */
    private void removeEngine(BaseEngine destroyed) {
        engines.remove(destroyed);
        if (engines.isEmpty()) {
            handler.removeCallbacks(loopTask);
        }
    }

    public static void sendStartCommand(Context context) {
        Intent intent = new Intent(context, VideoWallpaperService.class);
        intent.putExtra(EXTRA_COMMAND, COMMAND_START);
        context.startService(intent);
    }

    public static void sendStopCommand(Context context) {
        Intent intent = new Intent(context, VideoWallpaperService.class);
        intent.putExtra(EXTRA_COMMAND, COMMAND_STOP);
        context.startService(intent);
    }






}
