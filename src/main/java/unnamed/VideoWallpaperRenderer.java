package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Build;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.braravel.room.Db;
import com.braravel.room.data.SettingInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoWallpaperRenderer extends BaseGLView implements GLSurfaceView.Renderer {

    private final String TAG = StringDecryptor.decrypt("");

    //帧渲染器
    private FrameRenderer frameRenderer;

    //屏幕渲染器
    private ScreenRenderer screenRenderer;
    private float[] mvpMatrix = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f};
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private volatile long availableFrames = 0;
    private long consumedFrames = 0;

    //视图宽度
    private int viewWidth = 0;

    //视图高度
    private int viewHeight = 0;

    //视频宽度
    private int videoWidth = 0;

    //视频高度
    private int videoHeight = 0;

    //视频的朝向
    private int rotation = 0;

    //视图填充模式
    private int fillMode;

    //筛选器的朝向
    private int filterRotation;

    //滤镜
    private TouchFilter touchFilter;
    private float offsetX = 0;
    private float offsetY = 0;
    private float maxOffsetX = 0;
    private float maxOffsetY = 0;
    private boolean frameReady;
    private long lastTouchTime = 0;
    private int clickCount = 0;
    private int downX = 0;
    private int downY = 0;
    private int touchSlop;

    private int[] textures = new int[1];

    public VideoWallpaperRenderer(Context context) {
        super(context);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop(); //得到被认为是滑动的最小距离
    }

    public void onEventReported(float gsJXSensorY, String str) {
    }

    private void scheduleVideoSwitch() {
        if (!MuteSettings.isDebug(context)) {
            return;
        }

        TaskScheduler.execute(() -> pickNextVideo());
    }

    /**
     * 初始化 变换矩阵
     */
    private void updateMatrix() {
        // 重置 变换矩阵
        for (int i = 0; i < 16; i++) {
            mvpMatrix[i] = 0.0f;
        }
        mvpMatrix[15] = 1.0f;
        mvpMatrix[10] = 1.0f;
        mvpMatrix[5] = 1.0f;
        mvpMatrix[0] = 1.0f;

        // x、y、z 方向的缩放系数
        float scaleX;
        float scaleY;
        float scaleBoth;

        float videoRatio = (float) videoWidth / videoHeight;
        float viewRatio = (float) viewWidth / viewHeight;

        Logger3.debug(TAG, StringDecryptor.decrypt("") + videoWidth + StringDecryptor.decrypt("") + videoHeight + StringDecryptor.decrypt("") + videoRatio + StringDecryptor.decrypt("") + viewWidth + StringDecryptor.decrypt("") + viewHeight + StringDecryptor.decrypt("") + viewRatio);

        // 视频 比视图宽(缩放比例)
        if (videoRatio >= viewRatio) {
            Logger3.debug(TAG, StringDecryptor.decrypt(""));
            // 保持视频的长宽比 进行缩放
            scaleX = (float) videoWidth / videoHeight / ((float) viewWidth / viewHeight);
            scaleY = 1.0f;
            scaleBoth = 1.0f;

            Matrix.scaleM(mvpMatrix, 0, scaleX, scaleY, scaleBoth);
            if (rotation % 360 != 0) {
                Matrix.rotateM(mvpMatrix, 0, -rotation, 0.0f, 0.0f, 1.0f);
            }
            Matrix.translateM(mvpMatrix, 0, offsetX, 0, 0);
        } else {
            Logger3.debug(TAG, StringDecryptor.decrypt(""));
            // 保持视频的长宽比 进行缩放
            scaleX = 1.0f;
            scaleY = (float) viewWidth / viewHeight / ((float) videoWidth / videoHeight);
            scaleBoth = 1.0f;

            Matrix.scaleM(mvpMatrix, 0, scaleX, scaleY, scaleBoth);
            if (rotation % 360 != 0) {
                Matrix.rotateM(mvpMatrix, 0, -rotation, 0.0f, 0.0f, 1.0f);
            }
            Matrix.translateM(mvpMatrix, 0, 0, offsetY, 0);
        }
        Matrix.rotateM(mvpMatrix, 0, 180, 1, 0, 0);
    }

    private void pickNextVideo() {
        List<SettingInfo> videoInfoList = Db.Companion.getDao().getSettingsByTypes(Arrays.asList(1));
        if (videoInfoList.size() < 2) {
            return;
        }

        int next = -1;
        if (videoInfoList != null) {
            next = new Random().nextInt(videoInfoList.size());
            String current = LiveWallpaperHelper.getWallpaperPath(context);
            for (int index = 0; index < videoInfoList.size(); index++) {
                SettingInfo info = videoInfoList.get(index);
                if (info.getSourceUrl().equals(current)) {
                    if ((index + 1) < videoInfoList.size()) {
                        next = index + 1;
                    } else {
                        // 当前是最后一个，回到第一个
                        next = 0;
                    }
                    break;
                }
            }
        }

        if (next != -1) {
            LiveWallpaperHelper.setWallpaperPath(videoInfoList.get(next).getSourceUrl(), context);
        }
    }

    private void initTouchFilter() {
        touchFilter = new TouchFilter(context);
        touchFilter.init(viewWidth, viewHeight, fillMode, filterRotation);

        EventTracker3.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    //SurfaceTexture创建
    private void createSurfaceTexture() {

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        //帧数归0
        availableFrames = 0;
        consumedFrames = 0;

        //SurfaceTexture创建时需要提供纹理id,片段(帧图片)渲染器的纹理id
        surfaceTexture = new SurfaceTexture(1);

        //设置视频的像素宽高
        surfaceTexture.setDefaultBufferSize(videoWidth, videoHeight);

        //帧监听
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {

            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                availableFrames++;
            }
        });
    }

    @Override
    public void onOffsetChanged(float xOffset, float yOffset) {
        Logger3.debug(TAG, StringDecryptor.decrypt(""));
        float ox, oy;
        ox = xOffset;
        oy = yOffset;

        if (ox > maxOffsetX) {
            ox = maxOffsetX;
        }
        if (ox < -maxOffsetX) {
            ox = -maxOffsetX;
        }
        if (oy > maxOffsetY) {
            oy = maxOffsetY;
        }
        if (oy < -maxOffsetY) {
            oy = -maxOffsetY;
        }

        if (offsetX != ox || offsetY != oy) {
            offsetX = ox;
            offsetY = oy;
            Logger3.debug(TAG, String.format(Locale.US, StringDecryptor.decrypt(""), offsetX, offsetY));

            updateMatrix();
        }
    }

    public void onPreviewChanged(boolean isPreview) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onPause() {
    }

    @Override
    public void attachSurface(@NonNull BasePlayer player) {
        createSurfaceTexture();
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(surfaceTexture);
        player.setSurface(surface);
    }

    @Override
    public void onDrawFrame(GL10 glUnused) {
        if (surfaceTexture == null) {
            return;
        }

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        //当前片段(帧图片)数小于可用片段，则更新纹理数据
        if (consumedFrames < availableFrames) {
            surfaceTexture.updateTexImage();
            consumedFrames++;
        }

        //渲染画面
        frameRenderer.setMatrix(mvpMatrix);

        //纹理id
        int texId = frameRenderer.draw(textures[0]);
        if (!paused && MuteSettings.isLegacyMode(context) && !Build.BRAND.equalsIgnoreCase(StringDecryptor.decrypt("")) && !DeviceUtils.isExcludedDevice()) {
            if (touchFilter == null) {
                initTouchFilter();
            }
            texId = touchFilter.apply(texId);
        }

        //渲染到屏幕
        screenRenderer.draw(texId);
    }

    @Override
    public void onSurfaceChanged(GL10 glUnused, int w, int h) {
        GLES20.glViewport(0, 0, w, h);
    }

    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {

        //生成纹理id,供 FrameRenderer 使用
        GLES20.glGenTextures(textures.length, textures, 0);

        frameRenderer = new FrameRenderer(context);
        screenRenderer = new ScreenRenderer(context);

        //设置帧渲染参数
        frameRenderer.setup(viewWidth, viewHeight, fillMode, filterRotation);

        screenRenderer.setup(viewWidth, viewHeight, fillMode, filterRotation);

        if (!paused && MuteSettings.isLegacyMode(context) && !Build.BRAND.equalsIgnoreCase(StringDecryptor.decrypt("")) && !DeviceUtils.isExcludedDevice()) {
            initTouchFilter();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotation) {
        Logger3.debug(TAG, StringDecryptor.decrypt(""));
        int w = width;
        int h = height;
        if (rotation % 180 != 0) {
            w = height;
            h = width;
        }

        if (videoWidth != w || videoHeight != h || this.rotation != rotation) {
            videoWidth = w;
            videoHeight = h;
            this.rotation = rotation;

            Logger3.debug(TAG, String.format(Locale.US, StringDecryptor.decrypt(""), videoWidth, videoHeight));
            Logger3.debug(TAG, String.format(Locale.US, StringDecryptor.decrypt(""), this.rotation));

            maxOffsetX = (1.0f - ((float) viewWidth / viewHeight / ((float) videoWidth / videoHeight))) / 2.0f;
            maxOffsetY = (1.0f - ((float) viewHeight / viewWidth / ((float) videoHeight / videoWidth))) / 2.0f;

            //更新矩阵
            updateMatrix();
        }
    }

    @Override
    public void onViewSizeChanged(int width, int height) {
        Logger3.debug(TAG, StringDecryptor.decrypt(""));
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;

            Logger3.debug(TAG, String.format(Locale.US, StringDecryptor.decrypt(""), viewWidth, viewHeight));

            maxOffsetX = (1.0f - ((float) viewWidth / viewHeight / ((float) videoWidth / videoHeight))) / 2.0f;
            maxOffsetY = (1.0f - ((float) viewHeight / viewWidth / ((float) videoHeight / videoWidth))) / 2.0f;

            //更新矩阵
            updateMatrix();
        }
    }

    public void release() {
        if (frameRenderer != null) {
            frameRenderer.release();
        }

        if (screenRenderer != null) {
            screenRenderer.release();
        }

        if (surface != null) {
            surface.release();
            surface = null;
        }

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        GLES20.glDeleteTextures(textures.length, textures, 0);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        StringDecryptor.decrypt("");
        String actionMessage = StringDecryptor.decrypt("") + event.getAction();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        //尝试让滤镜处理触摸事件
        if (touchFilter != null && MuteSettings.isLegacyMode(context)) {
            touchFilter.onTouch(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //尝试让滤镜处理触摸事件
            if (touchFilter != null && MuteSettings.isLegacyMode(context) && touchFilter.isTouchHandled(event)) {
                clickCount = 0;
                return;
            }

            //两次点击的时间
            long diff = System.currentTimeMillis() - lastTouchTime;

            //超过1秒再次点击则清空计数(变为1次点击)
            if (diff > 1000) {
                clickCount = 0;
            }

            //记录本次时间
            lastTouchTime = System.currentTimeMillis();

            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + lastTouchTime;

            //记录本次按下的位置
            downX = x;
            downY = y;

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            //按下的位置与当前位置的偏移量
            int deltaX = Math.abs(x - downX);
            int deltaY = Math.abs(y - downY);

            //当前位置与按下时的距离  大于   最小的可以认为是滑动的距离
            if (deltaX > touchSlop || deltaY > touchSlop) {

                //手指此时可能按住不动，不抬起。
                // 所以这里将lastTouchTime 清零
                lastTouchTime = 0;

                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

                //滑动距离大于 touchSlop，不认为是双击
                clickCount = 0;

                //记录本次按下的位置
                downX = x;
                downY = y;
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //抬起时的时间
            long duration = System.currentTimeMillis() - lastTouchTime;

            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + duration;

            //抬起时间-上一次按下时间 小于 1000，计为一次点击
            if (duration < 1000L) {
                if (++clickCount == 2) {
                    scheduleVideoSwitch();
                    // 双击后清空状态
                    lastTouchTime = 0;
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");

                    clickCount = 0;
                }
            }

            //清空按下的位置
            downX = 0;
            downY = 0;

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            clickCount = 0;
            lastTouchTime = 0;

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");

            downX = 0;
            downY = 0;
        }
    }
}
