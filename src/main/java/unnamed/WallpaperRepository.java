package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.wk.wallpaper.bean.HandpickBean;
import com.wk.wallpaper.bean.WallPaperCountBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;

/**
 * The detail page's server data: pages of wallpapers, the free-set count, the wallpaper a search
 * key names and the hand-picked list (all through {@link WallPaperApi}).
 */
public class WallpaperRepository {

    private final WallPaperApi api = new WallPaperApi();

    public void fetchWallpapers(boolean isLimit, String categoryId, int page, int channel, int type, int pageSize,
                                IResponse<WallPaperSourceBean> response) {
        api.getSource(isLimit, categoryId, page, pageSize, type, channel, response);
    }

    public void fetchWallCount(IResponse<WallPaperCountBean> response) {
        api.getWallPaperCount(response);
    }

    /** Takes one free set from the count; answers the count left. */
    public void refreshWallCount(IResponse<WallPaperCountBean> response) {
        api.getUserCount(response);
    }

    /** The wallpaper that the key names, as the server's encoded record. */
    public void fetchSearch(String key, IResponse<String> response) {
        api.getSourceByUrl(key, response);
    }

    public void fetchHandpick(int type, String id, long time, int pageSize, IResponse<HandpickBean> response) {
        api.getHandpick(type, id, time, pageSize, response);
    }
}
