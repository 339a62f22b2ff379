/*
 * Stand-in for androidx.viewbinding:viewbinding (published on Google's Maven only, not served here):
 * the interface that the generated *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
