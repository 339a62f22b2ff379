/*
 * Statistics provider, registered with ARouter under its route path, that answers identity queries
 * by reading the ToolConfig singleton. getDistinctIdWithPrefix adds a product-specific prefix
 * looked up in DistinctIdRules.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/toolstatistics/statistics")
public class StatisticsService implements StatisticsProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getDistinctId() {
        return ToolConfig.getInstance().getDistinctId();
    }

    @Override
    public String getDistinctIdWithPrefix() {
        // getRule returns a pair: the first value says whether the product has an old rule, and
        // the second holds that rule's prefix.
        boolean hasOldRule = (Boolean) DistinctIdRules.getRule(ToolConfig.getInstance().getProductId()).getFirst();
        String ruleLog = "当前产品id=" + ToolConfig.getInstance().getProductId() + ",是否有旧DistinctId规则=" + hasOldRule + "，规则前缀是=" + (String) DistinctIdRules.getRule(ToolConfig.getInstance().getProductId()).getSecond();
        String distinctId;
        if (hasOldRule) {
            distinctId = (String) DistinctIdRules.getRule(ToolConfig.getInstance().getProductId()).getSecond();
        } else {
            String defaultLog = "当前产品id=" + ToolConfig.getInstance().getProductId() + "没有旧的DistinctId规则，使用默认的前缀=" + ToolConfig.getInstance().getProductId() + "-";
            // For example, product id 123 with distinct id abc gives 123-abc.
            distinctId = ToolConfig.getInstance().getProductId() + "-";
        }
        return distinctId + getDistinctId();
    }

    @Override
    public String getDeviceId() {
        return ToolConfig.getInstance().getDeviceId();
    }

    @Override
    public String getUserId() {
        return ToolConfig.getInstance().getUserId();
    }

    @Override
    public String getSessionId() {
        return ToolConfig.getInstance().getSessionId();
    }

    @Override
    public String getAppVersion() {
        return ToolConfig.getInstance().getAppVersion();
    }

    @Override
    public String getChannelId() {
        return ToolConfig.getInstance().getChannelId();
    }
}
