package unnamed;

import java.util.List;

public class AdSettings {
    public boolean enabledByDefault = true;

    /**
     * 非空时优先于 enabledByDefault
     */
    public Boolean enabledOverride;

    public String name;

    public List<String> tags;

    public DelaySettings options;

    /** 重试次数 */
    public int retryTimes = 1;

    public int timeoutMs;

    public boolean finished;

    public boolean isEnabled() {
        return enabledOverride != null ? enabledOverride : enabledByDefault;
    }

    public interface ResultCode {
        /** 取消 */
        int CANCELED = -2;
        /** 失败 */
        int FAILED = -1;
        /** 成功 */
        int SUCCESS = 200;

        /** 服务端错误 */
        int SERVER_ERROR = 500;
    }

    public String placementId;

    public int type;

    public int count;

    public boolean preload;

    public String source;

    public boolean testMode;

    public List<String> excludes;

    public boolean cached ;
    public String message;
    public int errorCode;

    public long timestamp;


}
