/*
 * Animates a TextView's text as columns of scrolling characters that settle on the real text.
 * setSpeeds sizes the per-character offset, state and step arrays. prepareText splits the text and
 * starts an infinitely repeating ValueAnimator whose listener subtracts each step from its offset
 * and invalidates. onDraw measures the font once, then drawChars paints maxLine - 1 rows per
 * character and freezes a character once its last row reaches the baseline. setSpeeds must run
 * before prepareText, on text of the same length, because prepareText does not allocate the
 * arrays.
 */
package com.wk.wallpaper.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import unnamed.StringDecryptor;

public class RandomTextView extends AppCompatTextView {
    private String text;
    private Paint paint;
    private int[] offsets;  // 每个字符的纵向偏移
    private int[] states; // 0滚动中，1刚到达终点，2已停下
    private int[] speeds; // 每帧的偏移步长
    /**
     * Set only by prepareText, so until it runs the listener and drawChars loop over nothing.
     */
    private int length = 0;
    private int baseline;
    /**
     * Cleared after the first onDraw, so height, baseline and widths are never measured again.
     */
    private boolean firstDraw = true;
    private float charWidth, dotWidth; // 单个数字字符的宽度，小数点的宽度
    private boolean running = true; // 是否正在动画中，防止停止后还在重绘
    private int dotIndex = -1; // "点"字符的索引
    private int maxLine = 10; // 最多的行数，也就是每个字符在屏幕上展示的数字个数
    private ArrayList<Character> chars; // text分解的字符集合，为了节省性能就不每次都去String.charAt(i)了
    private int viewHeight;
    private boolean pointAnimation = false;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);

    /**
     * Runs on every animator frame but never reads the animated value, so the scroll moves one
     * step per frame and its pace follows the frame rate, not the 1500 ms duration.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // A frame that arrives after stop() detaches the listener instead of moving offsets.
            if (!running) {
                stopAnimator();
                return;
            }
            for (int i = 0; i < length; i++) {
                // Lowering an offset lowers each row's y, so the rows climb up the view; a step of
                // 0 leaves a finished character in place.
                offsets[i] -= speeds[i];    //数字每次刷新时向下移动一格
            }
            invalidate();
        }
    };

    public boolean isPointAnimation() {
        return pointAnimation;
    }

    public void setPointAnimation(boolean pointAnimation) {
        this.pointAnimation = pointAnimation;
    }

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static final int SPEED_DECREASING = 0; // 连续递减
    public static final int SPEED_INCREASING = 1; // 连续递增
    public static final int SPEED_CONSTANT = 2; // 恒速
    public static final int SPEED_RANDOM = 3; // 随机，暂不支持
    /**
     * Rebuilds all three arrays from the current text, dropping earlier offsets and states. For
     * "12.5" in SPEED_DECREASING the steps are 20, 19, 18, 17, and from index 20 on a step is 0 or
     * negative. SPEED_RANDOM leaves every step at 0.
     */
    public void setSpeeds(int speedMode) {
        text = this.getText().toString();
        offsets = new int[text.length()];
        states = new int[text.length()];
        speeds = new int[text.length()];
        switch (speedMode) {
            case SPEED_DECREASING:
                for (int i = 0; i < text.length(); i++) {
                    speeds[i] = 20 - i;
                }
                break;
            case SPEED_INCREASING:
                for (int i = 0; i < text.length(); i++) {
                    speeds[i] = 15 + i;
                }
                break;
            case SPEED_CONSTANT:
                for (int i = 0; i < text.length(); i++) {
                    speeds[i] = 15;
                }
                break;
            case SPEED_RANDOM:
                break;
        }
    }

    /**
     * Keeps the caller's array itself, whose length must match the text; drawChars writes 0 into
     * it as characters finish.
     */
    public void setSpeeds(int[] speeds) {
        text = this.getText().toString();
        offsets = new int[speeds.length];
        states = new int[speeds.length];
        this.speeds = speeds;
    }

    /**
     * Resets chars and dotIndex but keeps offsets, states and speeds, so after a finished run
     * nothing scrolls again unless setSpeeds runs first.
     */
    public void prepareText() {
        text = this.getText().toString();
        length = text.length();
        chars = splitChars(text);
        running = true; // 可能暂停后还要启动
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public void stop() {
        running = false;
        stopAnimator();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw会被调用很多次，在外面先处理好字符和宽度等
        if (firstDraw) {
            firstDraw = false;
            // The plain text is painted only on this first frame; later frames draw solely through
            // drawChars.
            super.onDraw(canvas);
            // 测量最基础的字体属性
            paint = this.getPaint();
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            viewHeight = this.getMeasuredHeight(); // 得到当前TextView的高度
            // Centres the font box vertically with integer division: height 100, top -40 and
            // bottom 10 give (100 - 10 - 40) / 2 + 40 = 65.
            baseline = (viewHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top; // 显示在正中间的baseline

            // 测量有用的字符宽度
            float[] widths = new float[4];
            paint.getTextWidths(StringDecryptor.decrypt("INnyobV286GeI/WpQ35ujw=="), widths);
            charWidth = widths[0]; // 任何一个数字的宽度，如果是比例字体的话这里需要调整实现方式
            dotWidth = paint.measureText(StringDecryptor.decrypt("IUbRChknUh0od9NYXy8fRQ=="));

            invalidate();
        }

        drawChars(canvas);
    }

    private void startAnimation() {
        // Cancelling and removing the listener first lets prepareText run again without adding a
        // second copy of the listener.
        animator.cancel();
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.removeUpdateListener(updateListener);
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    private void stopAnimator() {
        // Removes every listener, so startAnimation must add updateListener again before the next
        // run.
        animator.removeAllUpdateListeners();
        animator.cancel();
    }

    /**
     * Row j of character i sits at y = j * baseline + offsets[i] and shows the digit shifted back
     * by maxLine - j - 1, so the last row shows the real digit. With maxLine below 2 the row loop
     * is empty and no character finishes.
     */
    private void drawChars(Canvas canvas) {
        // 把每个字符按照offsets给的坐标进行绘制
        for (int i = 0; i < length; i++) {
            for (int j = 1; j < maxLine - 1 + 1; j++) {
                // 先检查是否要停下
                if (j == maxLine - 1 && j * baseline + offsets[i] <= baseline) {
                    speeds[i] = 0;
                    states[i] = 1;    // 表示此字符已到达终点

                    // 全部到底就可以停下动画了
                    int count = 0;
                    for (int k = 0; k < length; k++) {
                        count += states[k];
                    }
                    // Other finished characters sit at 2 and the one just stopped at 1, so the sum
                    // reaches 2 * length - 1 only when all are done: for three, 2 + 2 + 1 = 5.
                    if (count == length * 2 - 1) {
                        stopAnimator();
                        invalidate();
                        running = false;
                    }
                }

                if (states[i] == 0) {
                    // 每一行显示的数字依次偏移
                    if (getShiftedDigit(chars.get(i), maxLine - j - 1) >= 0 && getShiftedDigit(chars.get(i), maxLine - j - 1) <= 9) {
                        drawCharText(canvas, "" + getShiftedDigit(chars.get(i), maxLine - j - 1), getCharX(i), j * baseline + offsets[i], paint);
                    } else {
                        int offsetPoint = 0;
                        // Without pointAnimation these rows ignore the offset and stay at j *
                        // baseline; every row draws the same StringDecryptor string whatever the
                        // original character was.
                        if (pointAnimation) {
                            offsetPoint = offsets[i];
                        }
                        drawCharText(canvas, StringDecryptor.decrypt("IUbRChknUh0od9NYXy8fRQ=="), getCharX(i), j * baseline + offsetPoint, paint);
                    }
                } else if (states[i] == 1) {
                    // 刚到达终点时把原字符画在baseline上，之后不再绘制
                    states[i]++;
                    // Having just moved to 2, the character is drawn as its real text on the
                    // baseline itself.
                    drawCharText(canvas, "" + chars.get(i), getCharX(i), baseline, paint);
                }
            }
        }
    }

    /**
     * Drops rows more than one view height outside the view: with height 100, y = -150 or 260 is
     * skipped. Text is drawn 10 px above y.
     */
    private void drawCharText(Canvas canvas, String str, float x, float y, Paint paint) {
        // 只绘制可见范围附近的字符
        if (y < -viewHeight || y > viewHeight * 2) {
            return;
        } else {
            canvas.drawText("" + str, x, y - 10, paint);
        }
    }

    /**
     * Subtracts offset mod 10 and wraps: '2' with offset 5 gives 2 - 5 = -3, then 7; offset 12
     * counts as 2. Characters outside '0'..'9' return their char code.
     */
    private int getShiftedDigit(int digit, int offset) {
        // 把数字字符按offset向前偏移，形成滚动刷新的效果；非数字字符原样返回
        if (digit < 48 || digit > 57) {
            return digit;
        } else {
            int shiftedDigit = digit - '0';
            if (offset == 0) {
                return shiftedDigit;
            }
            shiftedDigit -= offset % 10;
            if (shiftedDigit < 0) {
                shiftedDigit += 10;  // 回绕到0~9
            }
            return shiftedDigit;
        }
    }

    /**
     * Assumes equal-width digits and one narrower dot: with charWidth 20, dotWidth 8 and dotIndex
     * 2, index 1 is at 20, the dot at 40 and index 3 at 20 * 2 + 8 = 48.
     */
    private int getCharX(int i) {
        // 得到字符的绘制X坐标
        if (i <= dotIndex || dotIndex == -1) {
            return (int) (charWidth * i);
        } else {
            return (int) (charWidth * (i - 1) + dotWidth);
        }
    }

    /**
     * Only the last '.' is remembered; resetting dotIndex first stops a previous text's dot from
     * shifting this text.
     */
    private ArrayList<Character> splitChars(String text) {
        // 将字符串分解为字符序列
        this.dotIndex = -1;
        ArrayList<Character> result = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            Character c = text.charAt(i);
            result.add(c);

            // 存下小数点的位置，后面好绘制
            if (c == '.') {
                dotIndex = i;
            }
        }
        return result;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }
}
