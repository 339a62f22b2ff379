package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * A listener of the ad SDK's events: the classic form (event, action, origin, values) and the
 * JSON form.
 */
public interface AdEventListener2 {

    void onEvent(@NonNull String event, @NonNull String action, String origin, long weight, long target, String valueType);

    void onEventV3(@NonNull String event, @Nullable JSONObject jsonObject);
}
