/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur. The pixels are copied into a script
 * allocation, blurred into a second allocation of the same type, and then copied back over the
 * caller's bitmap, which is returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) throws
            RSRuntimeException {

        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;

        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(rs, bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // The output shares the input's type, so the blurred result has the bitmap's size and
            // can be copied straight back into it.
            output = Allocation.createTyped(rs, input.getType());

            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(radius);
            blur.forEach(output);
            // This overwrites the argument's pixels, and the returned bitmap is that same object
            // rather than a new one.
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                // This cleanup runs even when a RenderScript call throws. On API 23 and later it
                // releases every RenderScript context in the process, not only rs.
                if (Build.VERSION.SDK_INT >= 23) {
                    RenderScript.releaseAllContexts();
                } else {
                    rs.destroy();
                }
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
        return bitmap;
    }
}
