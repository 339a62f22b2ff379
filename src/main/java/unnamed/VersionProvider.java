package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import me.weishu.reflection.Reflection;

public class VersionProvider {
    private static Application application;
    private static AnalyticsConfig appConfig;

    public static Application getApplication() {
        return application;
    }
    public static void init(Application app, AnalyticsConfig config) {
        appConfig = config;

        application = app;
        Reflection.unseal(application);
        MMKV.initialize(app);
        if (NetworkModeHelper.isDebugMode()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        ARouter.init(app);
        TaskScheduler.postDelayed(() -> {
            ProductManager.getInstance().getRepository().refresh(app);
        }, 2000L);

        ActivityLifecycle.init(app);

        ProviderFactory.createBuilder(app);

        if (NetworkModeHelper.isDebugMode()) {
            TaskScheduler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportConfig.install(app);
                }
            }, 1000L);
        }

        ActivityLifecycle.register(new ActivityCallbacks());
    }

    public static AnalyticsConfig getAppConfig() {
        return appConfig;
    }
    public static String getVersionName() {
        return "6.2.4.7";
    }

    public static int getVersionCode() {
        return 624;
    }
}
