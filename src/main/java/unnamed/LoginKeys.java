package unnamed;

public class LoginKeys {

    public static final String TYPE_LOGIN_WECHAT_NONE = "type_login_wechat_none";
    public static final String TYPE_LOGIN_WECHAT_FAIL = "type_login_wechat_fail";
    public static final String TYPE_LOGIN_EXPLAIN = "type_login_explain";

    public static final String IS_VIP_KEY = "KEY_IS_VIP";

    public static final String VIP_LEVEL_KEY = "KEY_VIP_LEVEL";

    public static final String MEMBER_DEADLINE_KEY = "KEY_MEMBER_DEADLINE";

    public static final String USER_INFO_KEY = "KEY_USER_INFO";

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
}
