package unnamed;

/**
 * The answer of an Alipay sign-in.
 */
public interface AliAuthCallback {

    void onAuthSuccess(AliAuthResult result);

    void onAuthFailed(String authCode);
}
