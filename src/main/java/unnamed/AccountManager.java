package unnamed;

/**
 * The account flow's state: the result of the permission check that precedes the device login
 * (1 granted or not needed, 2 denied), as {@link PermissionHelper} reports it.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    private volatile int loginResult;

    private AccountManager() {
    }

    public void notifyLoginResult(int result) {
        loginResult = result;
    }

    /** The stop check is skipped when the login was denied: there is no account to stop. */
    public boolean isStopCheckSkipped() {
        return loginResult == 2;
    }
}
