/*
 * Callback that receives one ResultInfo result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Callback2 {
    void onResult(@Nullable ResultInfo result);
}
