package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The SDK config's listener of the ad SDK's events: hands each on to the config's own listener,
 * when it has one.
 */
public class DownloadAdListener implements AdEventListener2 {

    private final AdEventListener2 delegate;

    public DownloadAdListener(AdEventListener2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEvent(@NonNull String event, @NonNull String action, String origin, long weight, long target, String valueType) {
        if (delegate != null) {
            delegate.onEvent(event, action, origin, weight, target, valueType);
        }
    }

    @Override
    public void onEventV3(@NonNull String event, @Nullable JSONObject jsonObject) {
        if (delegate != null) {
            delegate.onEventV3(event, jsonObject);
        }
    }
}
