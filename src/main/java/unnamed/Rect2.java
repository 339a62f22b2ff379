/*
 * A mutable rectangle with public edges plus a separate start/end pair; size, span and center are
 * computed by subtraction on each call.
 */
package unnamed;

public class Rect2 {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int startX;
    public int startY;
    public int endX;
    public int endY;

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    public int getSpanX() {
        return endX - startX;
    }

    public int getSpanY() {
        return endY - startY;
    }

    /**
     * Integer division truncates, so left 1 and right 4 give width 3 and center 1 + 1 = 2.
     */
    public int getCenterX() {
        return left + getWidth() / 2;
    }

    public int getCenterY() {
        return top + getHeight() / 2;
    }
}
