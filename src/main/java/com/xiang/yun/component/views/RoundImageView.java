package com.xiang.yun.component.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xiang.yun.R;

/**
 * ImageView with rounded corners: app:imgRadius rounds all four, app:imgTopLeftRadius and the
 * other corner attributes override one corner each.
 */
public class RoundImageView extends AppCompatImageView {
    private final float[] radii;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        float radius = array.getDimension(R.styleable.RoundImageView_imgRadius, 0);
        float topLeft = array.getDimension(R.styleable.RoundImageView_imgTopLeftRadius, radius);
        float topRight = array.getDimension(R.styleable.RoundImageView_imgTopRightRadius, radius);
        float bottomRight = array.getDimension(R.styleable.RoundImageView_imgBottomRightRadius, radius);
        float bottomLeft = array.getDimension(R.styleable.RoundImageView_imgBottomLeftRadius, radius);
        array.recycle();
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
