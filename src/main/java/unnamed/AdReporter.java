package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The report of one scene's ad load: the loaders it started; and the report settings that the
 * server's ad config names (id, type, channel, tag).
 */
public class AdReporter {

    private static String reportId;
    private static int reportType;
    private static String reportChannel;
    private static String reportTag;

    private final String sceneId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdReporter(String sceneId) {
        this.sceneId = sceneId;
    }

    public static void init(String id, int type, String channel, String tag) {
        reportId = id;
        reportType = type;
        reportChannel = channel;
        reportTag = tag;
    }

    public void addLoader(AdLoader loader) {
        loaders.add(loader);
    }
}
