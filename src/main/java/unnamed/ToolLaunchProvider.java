package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blizzard.tool.router.service.ILaunchModuleService;

/**
 * The launch module's service (/toollaunch/provider/ToolLaunchService): opens the app's main
 * screen, from the launch screen or from elsewhere.
 */
public class ToolLaunchProvider implements ILaunchModuleService {

    private static final String MAIN_PAGE = "/launch/mainActivity";

    @Override
    public void init(Context context) {
    }

    @Override
    public void openWithContext(Context context, boolean fromLaunch) {
        ARouter.getInstance().build(MAIN_PAGE).navigation(context);
    }
}
