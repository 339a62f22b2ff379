package unnamed;

/**
 * 常量值来自于 ARouter 标注的路径
 */
public interface RouteConstants {
    String ROUTE_CALLSHOW_SETTING = "/callshow/setting";

    /** 首页 */
    String ROUTE_MAIN_ACTIVITY = "/launch/mainActivity";

    /** 壁纸 本地 设置 */
    String ROUTE_WALLPAPER_LOCAL_SET = "/wallpaper/localSet";

    /** 3D 壁纸 预览 */
    String ROUTE_WALLPAPER_UNITY_PREVIEW = "/wallpaper/unityPreview";

    String ROUTE_FAKE_TEXT_TO_IMG = "/fake/text2Img";

    /** 开屏 新人引导壁纸页面 */
    String ROUTE_NEW_USER_WALLPAPER_ACTIVITY = "/launch/newUserWallpaperActivity";

    /** 壁纸 首页 fragment */
    String ROUTE_WALLPAPER_HOME_FRAGMENT = "/wallpaper/homeFragment";

    String ROUTE_FAKE_LAZY_4D_FRAGMENT = "/fake/FakeLazy4DFrg";

    /** 桌面小组件 fragment */
    String ROUTE_WIDGET_FRAGMENT = "/widget/WidgetFragment";

    /** 互动 壁纸 */
    String ROUTE_WALLPAPER_INTERACTIVE = "/wallpaper/interactive";

    String ROUTE_FAKE_110784_HOME_FRAGMENT = "/fake/110784/HomeFragment";

    String ROUTE_FAKE_AI_RESULT_ACTIVITY = "/fake/aiResultActivity";

    /** 壁纸network host */
    String URI_WALLPAPER_HOST = "wallpaper://com.hao.wallpaper";

    String ROUTE_AI_CREATE_FRAGMENT = "/ai/createFragment";

    String ROUTE_WALLPAPER_PAPAW_FRAGMENT = "/wallpaper/papawFragment";

    String ROUTE_THEME_HOME_FRAGMENT = "/theme/homeFragment";

    String ROUTE_AI_RESULT_ACTIVITY = "/ai/resultActivity";

    String ROUTE_FAKE_HOME_FRAGMENT = "/fake/homeFragment";

    /** fake 静态 fragment */
    String ROUTE_FAKE_STATIC_FRAGMENT = "/fake/staticFragment";

    String ROUTE_CALLSHOW_LIST = "/callshow/list";

    /** 壁纸 touch 预览 */
    String ROUTE_WALLPAPER_TOUCH_PREVIEW = "/wallpaper/touchPreview";

    String ROUTE_FAKE_LOCAL_WP = "/fake/localWP";

    String ROUTE_FAKE_MINE_FRAGMENT = "/fake/FakeMineFrg";

    /** fake 限免 */
    String ROUTE_FAKE_LIMIT_FREE = "/fake/limitFree";

    String ROUTE_WALLPAPER_ALBUM = "/wallpaper/album";

    /** 壁纸 本地 设置 */
    String ROUTE_FAKE_LOCAL_SET = "/fake/localSet";

    /** 限免 页面 */
    String ROUTE_WALLPAPER_LIMIT_FREE = "/wallpaper/limitFree";

    String ROUTE_WALLPAPER_LAZY_4D_FRAGMENT = "/wallpaper/Lazy4DFrg";

    /** fake 精选 fragment */
    String ROUTE_FAKE_CHOSEN_FRAGMENT = "/fake/chosenFragment";

    /** 用户 Mine fragment */
    String ROUTE_WALLPAPER_MINE_FRAGMENT = "/wallpaper/MineFrg";

    String ROUTE_WATERMELON_HOME_FRAGMENT = "/watermelon/homeFragment";

    String ROUTE_WALLPAPER_HOUSEHOLD_ACTIVITY = "/wallpaper/householdActivity";

    String ROUTE_FAKE_ALBUM = "/fake/album";

    /** fake widget Fragment */
    String ROUTE_FAKE_WIDGET_FRAGMENT = "/fake/WidgetFragment";

    String ROUTE_LAUNCH_ACTIVITY = "/launch/LaunchActivity";

    String ROUTE_LAUNCH_AD_ACTIVITY = "/launch/LaunchAdActivity";
}
