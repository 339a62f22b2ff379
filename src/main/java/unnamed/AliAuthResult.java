package unnamed;

/**
 * The user an Alipay sign-in signed in.
 */
public class AliAuthResult {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
