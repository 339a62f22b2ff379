package unnamed;

public interface WxLoginApi {
    LoginRequest getWxUserInfo();
    void setCallback(LoginCallback callback);
}
