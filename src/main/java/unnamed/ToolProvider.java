/*
 * ARouter provider that is attached with the application context and a CommonModel, and can clear
 * its cache.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ToolProvider extends IProvider {
    void attach(Context applicationContext, CommonModel commonModel);
    void clearCache();
}
