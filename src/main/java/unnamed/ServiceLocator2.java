package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IInnerBuyService;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.ISdkConfigService;
import com.xiang.yun.common.base.services.ISupportService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.common.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceLocator2 {

    private static final Map<String, Service2> serviceInstances;
    private static final Map<String, String> serviceNames;

    @NonNull
    public static <T extends Service2> T getService(Class<T> serviceClass) {
        return (T) serviceInstances.get(serviceClass.getCanonicalName());
    }

    public static <T extends Service2> T get(Class<T> serviceClass) {
        return getService(serviceClass);
    }

    private static @NonNull Service2 createFallback(String serviceClass) {
        String classSuffix = StringDecryptor.decrypt("");

        String fallbackClass = serviceClass + classSuffix;
        try {
            Service2 fallbackInstance = (Service2) Class.forName(fallbackClass).newInstance();
            return fallbackInstance;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalStateException(
                    StringDecryptor.decrypt("") + fallbackClass + StringDecryptor.decrypt("") + serviceClass
                            + StringDecryptor.decrypt("") + ex.getMessage());
        }
    }

    public static void init(Application application) {
        if (!serviceInstances.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : serviceNames.entrySet()) {
            String serviceName = entry.getKey();
            String className = entry.getValue();
            Service2 obj = null;
            try {
                obj = (Service2) Class.forName(className).newInstance();
            } catch (Exception e) {
                String messagePrefix = StringDecryptor.decrypt("");
                String messageSuffix = StringDecryptor.decrypt("");
                String message = messagePrefix + className + messageSuffix;
                obj = createFallback(serviceName);
            }

            obj.init(application);
            serviceInstances.put(serviceName, obj);
        }
    }

    static {
        String moduleName = IModuleSceneAdService.class.getCanonicalName();
        serviceNames = new HashMap<>();
        Objects.requireNonNull(moduleName);
        serviceNames.put((String) moduleName, StringDecryptor.decrypt(""));
        String moduleName2 = ISdkConfigService.class.getCanonicalName();
        Objects.requireNonNull(moduleName2);
        serviceNames.put((String) moduleName2, StringDecryptor.decrypt(""));
        String moduleName3 = IUserService.class.getCanonicalName();
        Objects.requireNonNull(moduleName3);
        serviceNames.put((String) moduleName3, StringDecryptor.decrypt(""));
        String moduleName4 = ISupportService.class.getCanonicalName();
        Objects.requireNonNull(moduleName4);
        serviceNames.put((String) moduleName4, StringDecryptor.decrypt(""));
        String moduleName5 = IWeChatService.class.getCanonicalName();
        Objects.requireNonNull(moduleName5);
        serviceNames.put((String) moduleName5, StringDecryptor.decrypt(""));
        String moduleName6 = IAliSdkService.class.getCanonicalName();
        Objects.requireNonNull(moduleName6);
        serviceNames.put((String) moduleName6, StringDecryptor.decrypt(""));
        String moduleName7 = IInnerBuyService.class.getCanonicalName();
        Objects.requireNonNull(moduleName7);
        serviceNames.put((String) moduleName7, StringDecryptor.decrypt(""));
        serviceInstances = new HashMap<>();
    }
}
