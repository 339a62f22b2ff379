package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * AppInitProvider 接口
 * 基于 ARouter 的 IProvider 接口，定义初始化方法。
 */
public interface AppInitProvider extends IProvider {
    /**
     * 初始化
     *
     * @param context 初始化所需的上下文环境
     */
    void init(Context context);
}
