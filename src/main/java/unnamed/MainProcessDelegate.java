package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.blizzard.tool.web.BaseModuleProtocolHandle;
import com.wk.wallpaper.realpage.charge.ChargeReceiver;
import com.wp.host.scenead.LaunchOwnerJumpProtocolHandle;

import java.lang.reflect.Method;

/**
 * The start of the app's main process: registers the ARouter route tables that the build generated
 * (in a Gradle build, ARouter's register plugin writes these calls into LogisticsCenter), the
 * launch protocol's handlers, the analytics tracker of activity starts and the app's runtime
 * receiver (the charging animation's).
 */
public class MainProcessDelegate extends DefaultAppDelegate {

    /** The generated tables of com.alibaba.android.arouter.routes in the build (arouter-api's own and the app's). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$wallpaper110784",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$launch",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$toollaunch",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$toollaunch",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$toolscreen",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$toolscreen",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$toolstatistics",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$toolstatistics",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$wallpaper",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$theme",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$wallpaper110784",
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
            // ARouter.init ran before the tables were in (SdkInitializer): look up its interceptor
            // service again now, as init does, so that activity routes can be navigated
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's route tables could not be registered", e);
        }
        BaseModuleProtocolHandle.register(new LaunchOwnerJumpProtocolHandle());
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        ChargeReceiver.Companion.register(application);
    }
}
