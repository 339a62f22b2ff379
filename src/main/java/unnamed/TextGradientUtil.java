/*
 * Paints TextView text with linear gradients by installing a shader on the view's Paint and then
 * redrawing the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.annotation.ColorRes;

/**
 * 文字渐变工具类
 */
public class TextGradientUtil {

    /**
     * 给TextView设置渐变颜色
     *
     * @param textView 需要设置的TextView
     * @param colors   颜色数组
     * @param position 位置数组，取值范围为[0, 1]，可为null
     */
    public static void setGradientColors(TextView textView, int[] colors, float[] position) {
        // Null views are ignored. LinearGradient throws if colors has fewer than two entries, or
        // if position is given with a different length.
        if (textView == null || textView.getContext() == null) {
            return;
        }

        // 获取TextView的内容
        String txt = textView.getText().toString();
        // 获取TextView的文本范围
        Rect r = new Rect();
        // The ramp spans the ink bounds of the current text, so a 120-pixel-wide string gets a
        // gradient from x=0 to x=120. REPEAT restarts it beyond that width, and changed text needs
        // a new call.
        textView.getPaint().getTextBounds(txt, 0, txt.length(), r);
        // 获取文本的宽度
        float width = r.width();
        // 创建线性渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, width, 0, colors, position, Shader.TileMode.REPEAT);
        // 设置渐变
        textView.getPaint().setShader(linearGradient);
        // 更新UI
        textView.invalidate();
    }

    /**
     * 清除文字渐变
     *
     * @param textView 需要设置的TextView
     */
    public static void clearGradient(TextView textView) {
        // Removing the shader returns drawing to the plain text color; textView must not be null
        // here.
        textView.getPaint().setShader(null);
        // 更新UI
        textView.invalidate();
    }

    /**
     * 给TextView设置渐变颜色
     *
     * @param textView      需要设置的TextView
     * @param startColorRes 起始颜色资源id
     * @param endColorRes   结束颜色资源id
     */
    public static void setGradientColorRes(TextView textView, @ColorRes int startColorRes, @ColorRes int endColorRes) {
        if (textView == null || textView.getContext() == null) {
            return;
        }
        Context context = textView.getContext();
        int colorStrat = context.getResources().getColor(startColorRes);
        int colorEnd = context.getResources().getColor(endColorRes);
        // Measured height is 0 before the first measure pass, so call this after layout. CLAMP
        // holds the end colors beyond the top-to-bottom ramp.
        float height = textView.getMeasuredHeight();
        // 创建线性渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, height, colorStrat, colorEnd, Shader.TileMode.CLAMP);
        // 设置渐变
        textView.getPaint().setShader(linearGradient);
        // 更新UI
        textView.invalidate();
    }
}
