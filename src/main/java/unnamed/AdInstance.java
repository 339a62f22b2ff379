package unnamed;

import com.xiang.yun.major.adcore.global.AdSourceType;

/**
 * One loaded ad of an ad source.
 */
public interface AdInstance {
    AdSourceType getSourceType();

    double getEcpm();

    String getAdUnitId();

    String getAdSource();
}
