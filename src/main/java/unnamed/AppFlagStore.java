package unnamed;

/**
 * App Flag 存储工具类：
 *   - 封装 boolean 型 app 全局开关的持久化。
 */
public class AppFlagStore {

    private final PrefsStore prefs = new PrefsStore(
            SdkFacade.getApplication(),
            StringDecryptor.decrypt("")
    );

    // 设置开关状态
    public void setFlag(boolean switchLife) {
        prefs.putBoolean(StringDecryptor.decrypt(""), switchLife);
    }

    // 获取开关状态
    public boolean isFlag() {
        return prefs.getBoolean(StringDecryptor.decrypt(""), true);
    }
}
