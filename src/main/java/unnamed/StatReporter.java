package unnamed;

import android.os.SystemClock;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {

    private final JsonCallback uploader;
    private final long startTime;

    public StatReporter(JsonCallback uploader) {
        this.uploader = uploader;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> statList) {
        if (statList == null || statList.isEmpty()) {
            return;
        }
        JSONObject jsonObject = StatJsonBuilder.toJson(statList, startTime);
        if (jsonObject == null) {
            return;
        }
        uploader.onResult(jsonObject);
    }
}
