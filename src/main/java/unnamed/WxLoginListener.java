package unnamed;

/**
 * A listener of WeChat sign-in answers, as WxLoginDispatcher fans them out.
 */
public interface WxLoginListener extends WxLoginCallback {
}
