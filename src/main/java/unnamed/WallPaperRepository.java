package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.wk.wallpaper.bean.WallPaperSourceBean;

/**
 * Pages of a category's wallpapers for the middle feed (through {@link WallPaperApi}).
 */
public class WallPaperRepository {

    private final WallPaperApi api = new WallPaperApi();

    public void requestPage(boolean isLimit, String categoryId, int page, int type, int channel, int pageSize,
                            IResponse<WallPaperSourceBean> response) {
        api.getSource(isLimit, categoryId, page, pageSize, type, channel, response);
    }
}
