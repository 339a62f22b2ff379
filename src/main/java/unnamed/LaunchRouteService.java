package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider that the launch screen opens when the consent is not given.
 */
public interface LaunchRouteService extends IProvider {

    void openWithContext(Context context, boolean fromLaunch);
}
