package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blizzard.tool.network.response.IResponse;

/**
 * The app's part in starting the maker's SDK: the SDK config it builds, the start in each process
 * (initSdk hands on to initForProcess, then onAppStart), and the session and channel changes the
 * SDK tells it of.
 */
public abstract class BaseApplication {

    public abstract AdConfig3 createConfigBuilder(Application application);

    /** Starts the SDK in the process the app runs in. */
    public void initSdk(Application application) {
        boolean mainProcess = application.getPackageName().equals(PackageChecker.getProcessName(application));
        initForProcess(application, mainProcess);
        onAppStart(application);
    }

    public void initForProcess(Application application, boolean isMainProcess) {
    }

    public void onAppStart(Application application) {
    }

    public void onSessionChanged(@Nullable Context context, boolean activityActive, @Nullable String title,
                                 boolean startActivity, @Nullable IResponse<Object> callback) {
    }

    public void onChannelChanged(String newChannelName) {
    }
}
