package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Touch effect of the video wallpaper: a finger dragged over the wallpaper leaves water ripples that
 * spread and fade over the frame. apply() draws the frame through the ripples into its own texture
 * (GL thread); onTouch() takes the touches (main thread).
 */
public class TouchFilter {

    private static final int MAX_RIPPLES = 8;
    private static final float DURATION_SECONDS = 1.5f;

    /** Distance a finger moves (in pixels) before it leaves the next ripple. */
    private static final float RIPPLE_SPACING = 48f;

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "uniform vec3 uRipples[" + MAX_RIPPLES + "];\n"
            + "uniform float uAspect;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    vec2 offset = vec2(0.0);\n"
            + "    for (int i = 0; i < " + MAX_RIPPLES + "; i++) {\n"
            + "        vec3 ripple = uRipples[i];\n"
            + "        if (ripple.z < 0.0) continue;\n"
            + "        vec2 d = (vTexCoord - ripple.xy) * vec2(uAspect, 1.0);\n"
            + "        float dist = length(d);\n"
            + "        float band = dist - ripple.z * 0.35;\n"
            + "        if (dist > 0.0 && abs(band) < 0.04) {\n"
            + "            float fade = 1.0 - ripple.z / " + DURATION_SECONDS + ";\n"
            + "            offset += normalize(d) / vec2(uAspect, 1.0) * sin(band / 0.04 * 3.14159) * 0.015 * fade;\n"
            + "        }\n"
            + "    }\n"
            + "    gl_FragColor = texture2D(uTexture, vTexCoord + offset);\n"
            + "}\n";

    /** Ripple centres in texture coordinates and their start times; start 0 means the slot is free. */
    private final float[] rippleX = new float[MAX_RIPPLES];
    private final float[] rippleY = new float[MAX_RIPPLES];
    private final long[] rippleStart = new long[MAX_RIPPLES];
    private final float[] rippleUniform = new float[MAX_RIPPLES * 3];
    private int nextRipple;
    private float lastX;
    private float lastY;

    private volatile int width;
    private volatile int height;
    private int program;
    private int[] target;

    public TouchFilter(Context context) {
    }

    /** Builds the program and its target for a view of the given size (GL thread). */
    public void init(int width, int height, int fillMode, int rotation) {
        this.width = width;
        this.height = height;
        program = FrameRenderer.createProgram(FrameRenderer.VERTEX_SHADER, FRAGMENT_SHADER);
        target = FrameRenderer.createTarget(width, height);
    }

    /** Draws the texture through the running ripples and returns the result; with none running, the texture itself. */
    public int apply(int textureId) {
        if (!collectRipples()) {
            return textureId;
        }
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target[0]);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glUniform3fv(GLES20.glGetUniformLocation(program, "uRipples"), MAX_RIPPLES, rippleUniform, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uAspect"), (float) width / height);
        FrameRenderer.drawQuad(program, FrameRenderer.IDENTITY);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        return target[1];
    }

    /** A press marks where the finger is; each RIPPLE_SPACING pixels of drag from there leaves a ripple. */
    public synchronized void onTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && Math.hypot(x - lastX, y - lastY) >= RIPPLE_SPACING && width > 0 && height > 0) {
            lastX = x;
            lastY = y;
            rippleX[nextRipple] = x / width;
            // Screen y grows downwards, texture y upwards.
            rippleY[nextRipple] = 1f - y / height;
            rippleStart[nextRipple] = SystemClock.uptimeMillis();
            nextRipple = (nextRipple + 1) % MAX_RIPPLES;
        }
    }

    /** A touch that comes while ripples still spread is play with the water, so the filter takes it. */
    public synchronized boolean isTouchHandled(MotionEvent event) {
        long now = SystemClock.uptimeMillis();
        for (long start : rippleStart) {
            if (start != 0 && now - start < DURATION_SECONDS * 1000) {
                return true;
            }
        }
        return false;
    }

    /** Fills the shader's ripple array (x, y, age in seconds; age -1 for a free slot); false when none runs. */
    private synchronized boolean collectRipples() {
        long now = SystemClock.uptimeMillis();
        boolean any = false;
        for (int i = 0; i < MAX_RIPPLES; i++) {
            float age = (now - rippleStart[i]) / 1000f;
            if (rippleStart[i] == 0 || age >= DURATION_SECONDS) {
                rippleStart[i] = 0;
                age = -1f;
            } else {
                any = true;
            }
            rippleUniform[i * 3] = rippleX[i];
            rippleUniform[i * 3 + 1] = rippleY[i];
            rippleUniform[i * 3 + 2] = age;
        }
        return any;
    }
}
