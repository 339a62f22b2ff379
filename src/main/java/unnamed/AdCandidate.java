package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One ad source of a position in the waterfall: its config item, its rank by price, the loader
 * made for it, the level it loads at, and whether its load has started.
 */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public AdLoader loader;
    public int rank;
    public int level;
    public final AtomicBoolean started = new AtomicBoolean(false);
}
