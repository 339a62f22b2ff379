package unnamed;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The body of a statistics upload: the kept stats by their session ids, and the start time
 * (elapsed realtime) of the reporter that sends them.
 */
public final class StatJsonBuilder {

    private StatJsonBuilder() {
    }

    public static JSONObject toJson(List<Stat> statList, long startTime) {
        JSONArray stats = new JSONArray();
        for (Stat stat : statList) {
            stats.put(stat.sessionId);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("session_ids", stats);
            jsonObject.put("start_time", startTime);
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
