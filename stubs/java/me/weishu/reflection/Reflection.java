/*
 * Stand-in for FreeReflection (me.weishu:free_reflection), which is not served on a Maven registry.
 * The real library lifts Android's hidden-API restrictions; the JVM (Robolectric) has none, so
 * unseal has nothing to do and answers success (0), as the library does.
 */
package me.weishu.reflection;

import android.content.Context;

public final class Reflection {

    private Reflection() {
    }

    public static int unseal(Context context) {
        return 0;
    }
}
