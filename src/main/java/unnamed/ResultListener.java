/*
 * Receives one LoadMoreListener result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 结果回调
 */
public interface ResultListener {

    void onResult(@Nullable LoadMoreListener path);

}
