package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

/** A page of wallpapers, once loaded. */
public interface ListCallback {

    void onResult(List<WallPaperSourceBean.RecordsBean> records);
}
