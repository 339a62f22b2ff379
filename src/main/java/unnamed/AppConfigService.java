package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppConfigService extends IProvider {
    String getDescription();

    boolean isVisible();

    EventReporter getConfig();

    boolean isSupported();

    String getUrl();

    String getIconUrl();

    String getTitle();

}
