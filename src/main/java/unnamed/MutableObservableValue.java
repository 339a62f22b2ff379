/*
 * Declares a value holder that observers can follow in three ways: for the life of a lifecycle
 * owner, for a single update, or until they are removed. The value can be set at once, posted,
 * delayed, or set with flags. Threading and delivery order are left to implementations.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface MutableObservableValue<T> {
    void setValue(T value);

    void postValue(T value);

    void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    void observeForever(@NonNull Observer<T> observer);

    void removeObserver(@NonNull final Observer<T> observer);

    void postValueDelayed(T value, long delayMills);

    void observeOnce(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    void setValueNow(T value);

    @Deprecated
    void setLegacyValue(T value);

    void postValueDelayedWithOwner(LifecycleOwner owner, T value, long delay);

    void setValueFlagged(T value, boolean useHashMatch, boolean notifyUiNow);

    void setValueAsync(T value);

    void removeForeverObserver(@NonNull Observer<T> observer);
}
