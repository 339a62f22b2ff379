/*
 * Declares setters for the callbacks a player reports to (preparation, playback, progress, errors
 * and state changes), and each setter accepts null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ListenerRegistry {
    void setPrepareListener(@Nullable PrepareListener prepareListener);

    void setPlaybackListener(@Nullable OnItemClickListener playbackListener);

    void setProgressListener(@Nullable ProgressListener progressListener);

    void setErrorListener(@Nullable ErrorListener errorListener);

    void setStateListener(@Nullable StateListener stateListener);
}
