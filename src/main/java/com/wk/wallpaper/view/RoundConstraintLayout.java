/*
 * Clips a ConstraintLayout, including its background and children, to a rounded rectangle.
 * onSizeChanged builds a Path from the view bounds and a radii array chosen from autoCircle first,
 * then custom corners, then the XML attributes. draw paints that path into an offscreen layer and
 * renders the view into a second layer composited with SRC_IN, so only pixels inside the path
 * remain. setCustomRadii, setCusCorner and setAutoCircle rebuild the path at the current size and
 * redraw.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

/*
* 圆角ConstraintLayout：
* 1、统一设置整个View四角的圆角弧度为radius
* 2、分别设置整个View四角的圆角弧度
* 也可以在代码中设置自定义圆角或自动变为圆形
*/
public class RoundConstraintLayout extends ConstraintLayout {
    /**
     * These public radii are read only in the constructor to fill radii; assigning them later does
     * not change the outline.
     */
    public float radius;                // 圆角半径，默认为0
    public float topLeftRadius;         // 左上角圆角半径，默认为0
    public float topRightRadius;        // 右上角圆角半径，默认为0
    public float bottomLeftRadius;      // 左下角圆角半径，默认为0
    public float bottomRightRadius;     // 右下角圆角半径，默认为0
    /**
     * An x and y radius per corner in the order top-left, top-right, bottom-right, bottom-left, as
     * Path.addRoundRect expects. onSizeChanged replaces it, so once autoCircle is turned off the
     * circle array stays in use unless custom corners are set.
     */
    private float [] radii;             // 圆角数组

    private final Paint fillPaint = new Paint();
    private final Paint maskPaint = new Paint();
    private RectF rect;            // 用于定义的圆角矩形
    private Path path;

    private boolean customCorners = false;

    private int customTopLeft;
    private int customTopRight;
    private int customBottomLeft;
    private int customBottomRight;

    private boolean autoCircle = false;

    public RoundConstraintLayout(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the RoundImageView styleable; each corner falls back to the overall img radius,
        // which defaults to 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        //四个角的半径是可以单独设置的，如果没有单独设置，则统一按照整体设置的半径来走，如果整体半径也没设置则全部为0，即此View中的四个角都是矩形角
        radius = array.getDimension(R.styleable.RoundImageView_imgRadius, 0);//获取圆角半径
        topLeftRadius = array.getDimension(R.styleable.RoundImageView_imgTopLeftRadius, radius);
        topRightRadius = array.getDimension(R.styleable.RoundImageView_imgTopRightRadius, radius);
        bottomLeftRadius = array.getDimension(R.styleable.RoundImageView_imgBottomLeftRadius, radius);
        bottomRightRadius = array.getDimension(R.styleable.RoundImageView_imgBottomRightRadius, radius);
        array.recycle();

        path = new Path();
        rect = new RectF();

        radii=new float[]{
                topLeftRadius,topLeftRadius,
                topRightRadius,topRightRadius,
                bottomRightRadius,bottomRightRadius,
                bottomLeftRadius,bottomLeftRadius};

        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true); //图像抖动处理
        // fillPaint's SRC_IN is applied when the content layer is merged onto the mask layer;
        // maskPaint's opaque black only supplies the path's alpha.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(Color.BLACK);

    }

    public void setCusCorner(int radius) {
        this.customCorners = true;
        this.setCustomRadii(radius, radius, radius, radius);
    }

    /**
     * The argument order is top-left, bottom-left, top-right, bottom-right. Called before layout,
     * it builds the path from a 0 x 0 rect; the framework's onSizeChanged later rebuilds it with
     * these values.
     */
    public void setCustomRadii(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        this.customCorners = true;
        this.customBottomLeft = bottomLeft;
        this.customTopLeft = topLeft;
        this.customTopRight = topRight;
        this.customBottomRight = bottomRight;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    //super.draw()方法能够将当前的View以及它包含Child view自绘出来
    @Override
    public void draw(Canvas canvas) {
        //先创建一个新图层作为遮罩层，并画出圆角路径
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        // rect and path come from onSizeChanged, so before the first size change both are empty.
        canvas.drawPath(path, maskPaint);
        //PorterDuffXferMode如果混合模式为SRC_IN，只会在与mask相交的区域绘制，此后canvas的绘制都会在这个mask区域内，因此控件最大尺寸只有path的尺寸
        canvas.saveLayer(rect, fillPaint, Canvas.ALL_SAVE_FLAG);
        // 绘制View原来的内容，即背景与上面的child view绘制到给定的图层上
        super.draw(canvas);

        // Popping the content layer composites it onto the mask layer through fillPaint's SRC_IN.
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 大小变化引起刷新就会调用这里
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        rect.set(0, 0, w, h);
        // r uses integer division and ignores the height: a width of 101 gives 50 for every
        // corner.
        if(autoCircle){
            int r = (w/2);
            radii=new float[]{
                    r, r,
                    r, r,
                    r, r,
                    r, r
            };
        }else if(customCorners){
            radii=new float[]{
                    customTopLeft, customTopLeft,
                    customTopRight, customTopRight,
                    customBottomRight, customBottomRight,
                    customBottomLeft, customBottomLeft
            };
        }
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    /**
     * Before layout the size is 0; the next real size change rebuilds the circle from the actual
     * width.
     */
    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }
}
