package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The strategy files on the device (one per key, in the app's cache folder), the strategies read
 * from them, and the urls they were fetched from.
 */
public final class AdStrategyCache {

    private static final AdStrategyCache INSTANCE = new AdStrategyCache();

    private final Map<String, StrategyData.StrategyItem> entries = new ConcurrentHashMap<>();
    private final Map<String, String> urls = new ConcurrentHashMap<>();
    private StrategyManager listener;

    private AdStrategyCache() {
    }

    public static AdStrategyCache getInstance() {
        return INSTANCE;
    }

    public void setListener(StrategyManager listener) {
        this.listener = listener;
    }

    /** The file that the strategy of the key is saved in. */
    public File getCacheFile(String key) {
        File dir = new File(SdkFacade.getApplication().getCacheDir(), "ad_strategy");
        dir.mkdirs();
        return new File(dir, key.isEmpty() ? "default" : key);
    }

    /** The key's strategy file when it is there and can be read, else null. */
    public File getReadableCacheFile(String key) {
        File file = getCacheFile(key);
        return file.isFile() && file.canRead() && file.length() > 0 ? file : null;
    }

    public boolean deleteFile(File file) {
        return file.delete();
    }

    public void saveStrategy(String key, String url) {
        urls.put(key, url);
    }

    public void addEntry(StrategyData.StrategyItem item) {
        if (item != null) {
            entries.put(String.valueOf(item.getAutoStrategyId()), item);
        }
    }

    /** Reads the strategies of the JSON array; the listener gets them. */
    public void parseStrategies(JSONArray array, AdListListener<List<StrategyData.StrategyItem>> listener) {
        List<StrategyData.StrategyItem> items = new ArrayList<>();
        if (array != null) {
            items.addAll(JSON.parseArray(array.toString(), StrategyData.StrategyItem.class));
        }
        listener.onResult(items);
    }

    /** Reads the strategies of the files already fetched; the listener gets them. */
    public void sortStrategies(List<AutoStrategyInfo.StrategyConfig> files,
                               AdListListener<List<StrategyData.StrategyItem>> listener) {
        List<StrategyData.StrategyItem> items = new ArrayList<>();
        for (AutoStrategyInfo.StrategyConfig file : files) {
            File cached = getReadableCacheFile(String.valueOf(file.getAutoStrategyId()));
            String text = cached == null ? null : read(cached);
            if (!TextUtils.isEmpty(text)) {
                items.addAll(JSON.parseArray(text, StrategyData.StrategyItem.class));
            }
        }
        listener.onResult(items);
    }

    private static String read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
