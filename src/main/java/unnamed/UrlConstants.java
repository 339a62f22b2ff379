package unnamed;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public interface UrlConstants {
    String SETTING_ACTIVITY_PATH = "/main/SettingActivity";
    String ABOUT_US_PATH = "/main/AboutusPage";

    String FRONTEND_FUNID_6_URL = "demo_frontend_service/common?funid=6&appid=1";
    String FRONTEND_FUNID_7_URL = "demo_frontend_service/common?funid=7&appid=1";
    String FRONTEND_FUNID_10_URL = "demo_frontend_service/common?funid=10&appid=1";
    String FRONTEND_FUNID_11_URL = "demo_frontend_service/common?funid=11&appid=1";
    String FRONTEND_FUNID_20_URL = "demo_frontend_service/common?funid=20&appid=1";
    String FRONTEND_FUNID_30_URL = "demo_frontend_service/common?" + "funid=30&appid=1&prdid=" + VersionProvider.getAppConfig().getProductId() + "&type=3";
    String FRONTEND_FUNID_59_URL = "demo_frontend_service/common?funid=59&appid=1&prdid=" + VersionProvider.getAppConfig().getProductId();
    String FRONTEND_FUNID_44_URL = "demo_frontend_service/common?funid=44&appid=1&sa_page_enter=%E9%80%80%E5%87%BA%E5%BC%B9%E7%AA%97";
    String FRONTEND_FUNID_54_URL = "demo_frontend_service/common?funid=54&appid=1";
    String FRONTEND_FUNID_50_URL = "demo_frontend_service/common?funid=50&appid=1";
    String FRONTEND_FUNID_51_URL = "demo_frontend_service/common?funid=51&appid=1";
    String FRONTEND_FUNID_50_ALT_URL = "demo_frontend_service/common?funid=50&appid=1";
    String FRONTEND_FUNID_73_URL = "demo_frontend_service/common?funid=73&appid=1";
    String FRONTEND_FUNID_131_URL = "demo_frontend_service/common?funid=131&appid=1";
    String FRONTEND_FUNID_134_URL = "demo_frontend_service/common?funid=134&appid=1";
    String FRONTEND_FUNID_135_TYPE_URL = "demo_frontend_service/common?funid=135&appid=1&type=";
    String FRONTEND_FUNID_46_TAB_URL = "demo_frontend_service/common?funid=46&appid=1&type=2&tab=1";
    String FRONTEND_FUNID_95_URL = "demo_frontend_service/common?funid=95&appid=1&type=2&tab=1&back=1";
    String FRONTEND_FUNID_130_TOPIC_URL = "demo_frontend_service/common?funid=130&appid=1&ifJnStep=1&topicId=";
    String CALENDAR_URL = "https://calendar.example/question-frontend/calendar/index";
    /**
     * 幸运星商城
     */
    String LUCKY_STAR_MARKET_URL = "demo_frontend_service/files/html/lucky_star_market/index.html?scene=CheckScene&prdid=" + VersionProvider.getAppConfig().getProductId();
    /**
     * 用户协议
     */
    String AGREEMENT_URL = String.format(
            Locale.CHINA,
            "https://portal.example/scenead-frontend/qa/agreement?prdid=%s&channel=%s",
            VersionProvider.getAppConfig().getProductId(),
            ChannelHelper.getChannel(Utils.getApp())
    );
    /**
     * 隐私协议
     */
    String POLICY_URL = String.format(
            Locale.CHINA,
            "https://portal.example/scenead-frontend/qa/policy?prdid=%s&channel=%s",
            VersionProvider.getAppConfig().getProductId(),
            ChannelHelper.getChannel(Utils.getApp())
    );
}
