/*
 * Single shared entry point that sends requests through a RequestExecutor. It falls back to a
 * lazily created DefaultRequestExecutor built from the Application passed to init. init must come
 * first when the default executor will be built, because both the default path and
 * setExecutor(null) construct it with the stored application. The instance lives in the nested
 * Holder and is created when Holder is first loaded.
 */
package unnamed;

import android.app.Application;

import com.blizzard.tool.network.response.IResponse;

public class RequestManager {

    public static RequestManager getInstance() {
        return Holder.getInstance();
    }

    private Application application;
    private RequestExecutor executor;

    private RequestManager() {
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * A null executor selects the shared default; the returned RequestCall comes straight from the
     * executor.
     */
    public <T> RequestCall execute(RequestExecutor requestExecutor, RequestParams params, IResponse<T> iResponse) {
        if (requestExecutor == null) {
            requestExecutor = getDefaultExecutor();
        }

        return requestExecutor.execute(params, iResponse);
    }

    public <T> RequestCall execute(RequestParams params, IResponse<T> iResponse) {
        return execute(null, params, iResponse);
    }

    private RequestExecutor getDefaultExecutor() {
        // Created once and reused. In this class, settings reach an executor only through
        // setExecutor.
        if (executor == null) {
            executor = new DefaultRequestExecutor(application);
        }
        return executor;
    }

    public void setExecutor(RequestExecutor newExecutor, RequestSettings settings) {
        if (newExecutor == null) {
            newExecutor = new DefaultRequestExecutor(application);
        }
        executor = newExecutor;
        // Settings go to whichever executor ends up installed, including a freshly built default.
        executor.setSettings(settings);
    }

    public static class Holder {
        private static final RequestManager INSTANCE = new RequestManager();

        private Holder() {
        }

        public static RequestManager getInstance() {
            return INSTANCE;
        }
    }

    /** Lets go of a target: the request it holds is dropped and the target is told it was cleared. */
    public void clear(Target<?> target) {
        target.setRequest(null);
        target.onLoadCleared(null);
    }
}
