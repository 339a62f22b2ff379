package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * The start of the app's main process: registers the ARouter route tables that the build generated
 * (in a Gradle build, ARouter's register plugin writes these calls into LogisticsCenter).
 */
public class MainProcessDelegate extends DefaultAppDelegate {

    /** The generated tables of com.alibaba.android.arouter.routes in the build (arouter-api's own and the app's). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$wallpaper110784",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$wallpaper",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$theme",
    };

    public MainProcessDelegate(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's route tables could not be registered", e);
        }
    }
}
