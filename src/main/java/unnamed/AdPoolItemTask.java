package unnamed;

import com.xiang.yun.major.adcore.ad.data.BottomAdPoolConfig;

/**
 * The load of one bottom ad pool position.
 */
public class AdPoolItemTask {

    public final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public AdPoolItemTask(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }
}
