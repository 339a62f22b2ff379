package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class NoOpEventReporter extends BaseAdModule {
    @Override
    public void onEvent(Context context, String eventId, JSONObject extra) {
    }
}
