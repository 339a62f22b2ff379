package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.wk.wallpapersdk.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * <pre>
 *     desc   : 通过视频壁纸的播放进度标识来描画视频壁纸。
 * </pre>
 */
public class VideoRenderer extends BaseGLView
{
    /**
     * 视频壁纸的顶点个数
     */
    private static final int VERTEX_ATTRIB_COUNT = 4;

    private static final int TEXTURE_COUNT = 4;

    /**
     * 日志标签
     */
    private static final String TAG = StringDecryptor.decrypt("");

    /**
     * 视频壁纸的程序
     */
    private int programId = 0;

    /**
     * 视频壁纸的变换矩阵的句柄
     */
    private int mvpLocation = 0;

    /**
     * 视频壁纸的表面纹理
     */
    private SurfaceTexture surfaceTexture = null;

    /**
     * 视频壁纸的表面
     */
    private Surface surface = null;

    /**
     * 视频壁纸的宽度
     */
    private int videoWidth = 0;

    /**
     * 视频壁纸的高度
     */
    private int videoHeight = 0;

    /**
     * 视频壁纸的视图的宽度
     */
    private int viewWidth = 0;

    /**
     * 视频壁纸的视图的高度
     */
    private int viewHeight = 0;

    private int rotation = 0;

    /**
     * 视频壁纸的偏移量
     */
    private float offsetX = 0;

    /**
     * 视频壁纸的偏移量
     */
    private float offsetY = 0;

    /**
     * 视频壁纸的最大偏移量
     */
    private float maxOffsetX = 0;

    /**
     * 视频壁纸的最大偏移量
     */
    private float maxOffsetY = 0;

    /**
     * 视频壁纸的帧数
     */
    private volatile long frameCount = 0;

    /**
     * 视频壁纸的已渲染帧数
     */
    private long renderedFrames = 0;

    private final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(
            VERTEX_ATTRIB_COUNT * 4 * 2
    ).order(
            ByteOrder.nativeOrder()
    ).asFloatBuffer();

    {
        ((Buffer) vertexBuffer.put(new float[]{
                -1.0f, -1.0f,
                -1.0f, 1.0f,
                1.0f, -1.0f,
                1.0f, 1.0f
        })).position(0);
    }

    private final FloatBuffer texCoordBuffer = ByteBuffer.allocateDirect(VERTEX_ATTRIB_COUNT * 4 * 2).order(
            ByteOrder.nativeOrder()
    ).asFloatBuffer();

    {
        //注意这里是顶点与纹理映射的关键
        ((Buffer) texCoordBuffer.put(new float[]{
                0f, 1f,
                0f, 0f,
                1f, 1f,
                1f, 0f
        })).position(0);
    }

    /**
     * 视频壁纸的索引缓冲区
     */
    private final IntBuffer indexBuffer = ByteBuffer.allocateDirect(6 * 4).order(
            ByteOrder.nativeOrder()
    ).asIntBuffer();

    {
        ((Buffer) indexBuffer.put(new int[]{
                0, 1, 2,
                3, 2, 1
        })).position(0);
    }

    private final int[] vertexArrayIds = new int[1];

    /**
     * 视频壁纸的缓冲区的id
     */
    private final int[] bufferIds = new int[3];

    /**
     * 视频壁纸的纹理id
     */
    private final int[] textureIds = new int[1];

    /**
     * mvp -> model view projection
     */
    private final float[] mvpMatrix = new float[]{
            1, 0, 0, 0,
            0, 1, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1
    };

    public VideoRenderer(@NonNull Context context)
    {
        super(context);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        GLES30.glDisable(GLES30.GL_DEPTH_TEST);
        GLES30.glDepthMask(false);
        GLES30.glDisable(GLES30.GL_CULL_FACE);
        GLES30.glDisable(GLES30.GL_BLEND);

        //创建一个纹理
        GLES30.glGenTextures(textureIds.length, textureIds, 0);
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
        //线性过滤拓展
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        //边缘剪裁
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);

        programId = GlUtil.createProgram(
                // 创建一个顶点着色器
                GlUtil.loadShader(this.context, GLES30.GL_VERTEX_SHADER, R.raw.vertex_30),
                // 创建一个片元着色器
                GlUtil.loadShader(this.context, GLES30.GL_FRAGMENT_SHADER, R.raw.fragment_30)
        );

        mvpLocation = GLES30.glGetUniformLocation(programId, StringDecryptor.decrypt(""));
        GLES30.glGenBuffers(bufferIds.length, bufferIds, 0);
        //这里执行的是生成顶点坐标数据，这里涉及到GL_ARRAY_BUFFER
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, bufferIds[0]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, vertexBuffer.capacity() * 4, vertexBuffer, GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        //这里执行的是生成纹理坐标数据，同样涉及到GL_ARRAY_BUFFER
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, bufferIds[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, texCoordBuffer.capacity() * 4, texCoordBuffer, GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        //这里执行的是生成索引缓冲区数据，这里涉及到GL_ELEMENT_ARRAY_BUFFER
        GLES30.glBindBuffer(GLES30.GL_ELEMENT_ARRAY_BUFFER, bufferIds[2]);
        GLES30.glBufferData(GLES30.GL_ELEMENT_ARRAY_BUFFER, indexBuffer.capacity() * 4, indexBuffer, GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ELEMENT_ARRAY_BUFFER, 0);
        //生成顶点数组数据
        GLES30.glGenVertexArrays(vertexArrayIds.length, vertexArrayIds, 0);
        GLES30.glBindVertexArray(vertexArrayIds[0]);
        //绑定顶点数据
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, bufferIds[0]);
        GLES30.glEnableVertexAttribArray(0);
        GLES30.glVertexAttribPointer(0, 2, GLES30.GL_FLOAT, false, 2 * 4, 0);
        //绑定纹理坐标
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, bufferIds[1]);
        GLES30.glEnableVertexAttribArray(1);
        GLES30.glVertexAttribPointer(1, 2, GLES30.GL_FLOAT, false, 2 * 4, 0);
        //绑定索引缓冲区
        GLES30.glBindBuffer(GLES30.GL_ELEMENT_ARRAY_BUFFER, bufferIds[2]);
        GLES30.glBindVertexArray(0);

        //设置背景色
        GLES30.glClearColor(0, 0, 0, 1);
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        if (surfaceTexture == null)
        {
            return;
        }

        if (renderedFrames < frameCount)
        {
            //更新图像
            surfaceTexture.updateTexImage();
            //渲染次数+1
            renderedFrames++;
        }

        //清除颜色缓冲区
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
        //使用着色器程序
        GLES30.glUseProgram(programId);
        //传递矩阵数据
        GLES30.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
        //绑定顶点数组对象
        GLES30.glBindVertexArray(vertexArrayIds[0]);
        //glDrawElements是用于绘制索引数据的函数。它的功能是根据索引值和顶点数据绘制图形。
        //传入的图形类型为GLES30.GL_TRIANGLES，3个索引对应一个三角形。
        //这里总共有6个点，即2个三角形，即矩形
        GLES30.glDrawElements(GLES30.GL_TRIANGLES, 6, GLES30.GL_UNSIGNED_INT, 0);
        //解绑顶点数组对象
        GLES30.glBindVertexArray(0);
        //禁用着色器程序
        GLES30.glUseProgram(0);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        GLES30.glViewport(0, 0, width, height);
    }

    @Override
    public void attachPlayer(@NonNull BasePlayer player)
    {
        Surface oldSurface = surface;
        createSurfaceTexture();
        surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        if (oldSurface != null)
        {
            oldSurface.release();
        }
    }

    private void createSurfaceTexture()
    {
        if (surfaceTexture != null)
        {
            //释放原有的表面纹理
            surfaceTexture.release();
            //表面纹理为空
            surfaceTexture = null;
        }

        //帧数重置
        frameCount = 0;

        //绘制帧数重置
        renderedFrames = 0;

        //创建一个表面纹理
        surfaceTexture = new SurfaceTexture(textureIds[0]);
        //设置表面纹理的默认缓冲区大小
        surfaceTexture.setDefaultBufferSize(viewWidth, viewHeight);

        //设置表面纹理的帧更新监听
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener()
        {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture)
            {
                //帧数增加
                frameCount++;
            }
        });
    }

    @Override
    public void setVideoSize(int width, int height)
    {
        if (videoWidth != width
                || videoHeight != height)
        {
            //视频宽度
            videoWidth = width;

            //视频高度
            videoHeight = height;

            GlUtil.log(TAG, String.format(
                    Locale.US,
                    StringDecryptor.decrypt(""),
                    videoWidth,
                    videoHeight,
                    viewWidth,
                    viewHeight
            ));

            //最大偏移量
            maxOffsetX = (1 - (float) videoWidth / videoHeight / ((float) viewWidth / viewHeight)) / 2f;
            //最大偏移量
            maxOffsetY = (1 - (float) videoHeight / videoWidth / ((float) viewHeight / viewWidth)) / 2f;

            updateTransform();
        }
    }

    @Override
    public void setOffset(float x, float y)
    {
        if (x > maxOffsetX)
        {
            x = maxOffsetX;
        }
        if (x < -maxOffsetX)
        {
            x = -maxOffsetX;
        }

        if (y > maxOffsetY)
        {
            y = maxOffsetY;
        }
        if (y < -maxOffsetY)
        {
            y = -maxOffsetY;
        }

        //offsetX不等于x或offsetY不等于y
        if (offsetX != x
                || offsetY != y)
        {
            offsetX = x;
            offsetY = y;

            GlUtil.log(TAG, String.format(
                    Locale.US,
                    StringDecryptor.decrypt(""),
                    offsetX,
                    offsetY
            ));

            //更新矩阵
            updateTransform();
        }
    }

    @Override
    public void setViewSize(int width, int height, int rotation)
    {
        //如果旋转角度不是180的倍数
        if (rotation % 180 != 0)
        {
            //交换宽度和高度
            int temp = height;
            height = width;
            width = temp;
        }

        //如果视图宽度不等于宽度，或者视图高度不等于高度，或者旋转角度不等于旋转角度
        if (viewWidth != width
                || viewHeight != height
                || this.rotation != rotation)
        {
            //视图宽度
            viewWidth = width;

            //视图高度
            viewHeight = height;

            //旋转角度
            this.rotation = rotation;

            GlUtil.log(TAG, String.format(
                    Locale.US,
                    StringDecryptor.decrypt(""),
                    viewWidth,
                    viewHeight
            ));

            GlUtil.log(TAG, String.format(
                    Locale.US,
                    StringDecryptor.decrypt(""),
                    this.rotation
            ));

            maxOffsetX = (1 - (float) videoWidth / videoHeight / ((float) viewWidth / viewHeight)) / 2f;
            maxOffsetY = (1 - (float) videoHeight / videoWidth / ((float) viewHeight / viewWidth)) / 2f;

            updateTransform();
        }
    }

    /**
     * 矩阵变换
     */
    private void updateTransform()
    {
        //重置
        for (int i = 0; i < 16; i++)
        {
            //将矩阵的各个元素置为0
            mvpMatrix[i] = 0;
        }

        //设置mvp矩阵的最后一个元素为1
        mvpMatrix[15] = 1;
        //设置mvp矩阵下标为10的元素为1
        mvpMatrix[10] = 1;
        //设置mvp矩阵下标为5的元素为1
        mvpMatrix[5] = 1;
        //设置mvp矩阵的第一个元素为1
        mvpMatrix[0] = 1;

        if ((float) viewWidth / viewHeight >= (float) videoWidth / videoHeight)
        {
            GlUtil.log(TAG, StringDecryptor.decrypt(""));
            Matrix.scaleM(
                    mvpMatrix,
                    0,
                    (float) viewWidth / viewHeight / ((float) videoWidth / videoHeight),
                    1,
                    1
            );

            //旋转角度
            if (rotation % 360 != 0)
            {
                Matrix.rotateM(
                        mvpMatrix,
                        0,
                        -rotation,
                        0,
                        0,
                        1
                );
            }

            //平移
            Matrix.translateM(
                    mvpMatrix,
                    0,
                    offsetX,
                    0,
                    0
            );
        }
        else
        {
            GlUtil.log(TAG, StringDecryptor.decrypt(""));

            Matrix.scaleM(
                    mvpMatrix,
                    0,
                    1,
                    ((float) viewHeight / viewWidth) / ((float) videoHeight / videoWidth),
                    1
            );

            if (rotation % 360 != 0)
            {
                Matrix.rotateM(
                        mvpMatrix,
                        0,
                        -rotation,
                        0,
                        0,
                        1
                );
            }

            Matrix.translateM(
                    mvpMatrix,
                    0,
                    0,
                    offsetY,
                    0
            );
        }
    }
}
