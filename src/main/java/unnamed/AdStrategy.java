package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * How one loader of the waterfall loads: it starts the load, and is told when the load was asked for.
 */
public interface AdStrategy {

    /** Starts the loader's load; false when it can't load now. */
    boolean load(AdLoader loader);

    void onLoadResult(AdLoader loader, boolean forced);

    String getChannelName();
}
