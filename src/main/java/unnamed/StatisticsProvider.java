package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The statistics module's service (/toolstatistics/statistics): the ids that analytics records carry.
 */
public interface StatisticsProvider extends IProvider {

    String getDistinctId();

    String getDistinctIdWithPrefix();

    String getDeviceId();

    String getUserId();

    String getSessionId();

    String getAppVersion();

    String getChannelId();
}
