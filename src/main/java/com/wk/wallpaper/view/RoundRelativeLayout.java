/*
 * Clips the children of a RelativeLayout to a rounded rectangle whose corner radii come only from
 * the RoundLayout XML attributes. onSizeChanged turns the view bounds and the fixed radii array
 * into a Path. dispatchDraw paints that path into an offscreen layer and draws the children into a
 * second layer composited with SRC_IN. The layout's own background is drawn by View.draw before
 * dispatchDraw, so it is not clipped.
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
import android.widget.RelativeLayout;

import com.wk.wallpaper.R;

/*
* 圆角RelativeLayout：
* 1、统一设置整个View四角的圆角弧度为radius
* 2、分别设置整个View四角的圆角弧度
*/
public class RoundRelativeLayout extends RelativeLayout {
    public float radius;                // 圆角半径，默认为0
    public float topLeftRadius;         // 左上角圆角半径，默认为0
    public float topRightRadius;        // 右上角圆角半径，默认为0
    public float bottomLeftRadius;      // 左下角圆角半径，默认为0
    public float bottomRightRadius;     // 右下角圆角半径，默认为0
    private int backColor;              // 背景颜色
    /**
     * Built once in the constructor, so later changes to the public radius fields do not reshape
     * the outline.
     */
    private float [] radii;             // 圆角数组

    private final Paint fillPaint = new Paint();
    private final Paint maskPaint = new Paint();
    private RectF rect;            // 用于定义的圆角矩形
    private Path path;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        //四个角的半径是可以单独设置的，如果没有单独设置，则统一按照整体设置的半径来走，如果整体半径也没设置则全部为0，即此View中的四个角都是矩形角
        radius = array.getDimension(R.styleable.RoundLayout_radius, 0);//获取圆角半径
        topLeftRadius = array.getDimension(R.styleable.RoundLayout_topLeftRadius, radius);
        topRightRadius = array.getDimension(R.styleable.RoundLayout_topRightRadius, radius);
        bottomLeftRadius = array.getDimension(R.styleable.RoundLayout_bottomLeftRadius, radius);
        bottomRightRadius = array.getDimension(R.styleable.RoundLayout_bottomRightRadius, radius);
        // The colour, white by default, is used to paint the mask path.
        backColor = array.getColor(R.styleable.RoundLayout_backColor, Color.WHITE);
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
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(backColor);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 大小变化引起刷新就会调用这里
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        rect.set(0, 0, w, h);
        // Rebuilt on every size change from the same radii, so only the rectangle follows the new
        // size.
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    //直接绘制了遮罩层
    @Override
    public void dispatchDraw(Canvas canvas) {
        //先创建一个新图层作为遮罩层，并画出圆角路径
        //PorterDuffXferMode如果混合模式为SRC_IN,只会在与mask相交的区域绘制此后canvas的绘制都会在这个mask区域内，因此控件最大尺寸只有path的尺寸
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(path, maskPaint);
        canvas.saveLayer(rect, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawARGB(0, 0, 0, 0);
        // 绘制child view到给定的图层上
        super.dispatchDraw(canvas);
        // Popping the child layer composites it onto the mask layer with fillPaint's SRC_IN.
        canvas.restore();
    }

}
