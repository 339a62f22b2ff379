package unnamed;

/**
 * Hold constants defined for the widgets.
 *
 */
public interface WidgetConstants {

    /**
     * Log tag for this widget module.
     */
    String LOG_TAG = "XMWidgetLog";

    String HELP_URL = "https://pages.example/tool_frontend_service/index?infoId=87374da5a11346b39973a7d1bbe6df1";

}
