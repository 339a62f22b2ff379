/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e, not served here): its answer to every ad
 * request, "no fill", given later on the main looper as the SDK does.
 */
package com.qq.e;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public final class NoFill {

    public static final int CODE = 5004;
    public static final String MESSAGE = "no fill";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static void answer(java.util.function.Consumer<AdError> listener) {
        MAIN.post(() -> listener.accept(new AdError(CODE, MESSAGE)));
    }
}
