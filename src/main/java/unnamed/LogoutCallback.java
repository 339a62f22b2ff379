package unnamed;

/**
 * Told when a logout that StopManager ran has finished.
 */
public interface LogoutCallback {

    void onLogout();
}
