/*
 * Groups string constants into nested interfaces by use: report page keys, report event keys,
 * setting keys, share keys and event keys. Each constant is computed by StringDecryptor.decrypt
 * when its interface is initialized. They are static final but not compile-time constants, so they
 * cannot serve as switch case labels or annotation values. Each nested interface is initialized on
 * its own, so reading one group's constant does not compute the other groups.
 */
package unnamed;

public interface AdKeys {

    /**
     * Holds no constants itself; its two nested groups keep page keys apart from event keys.
     */
    interface ReportKeys {

        /**
         * Four page-level keys, all computed together on the first read of any one of them.
         */
        interface ReportPageKeys {
            String REPORT_PAGE_KEY_1 = StringDecryptor.decrypt("");
            String REPORT_PAGE_KEY_2 = StringDecryptor.decrypt("");
            String REPORT_PAGE_KEY_3 = StringDecryptor.decrypt("");
            String REPORT_PAGE_KEY_4 = StringDecryptor.decrypt("");
        }

        /**
         * Sixteen event keys for reports; reading any one of them initializes this interface and
         * runs all sixteen decrypt calls.
         */
        interface ReportEventKeys {
            String REPORT_EVENT_KEY_1 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_2 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_3 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_4 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_5 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_6 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_7 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_8 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_9 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_10 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_11 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_12 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_13 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_14 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_15 = StringDecryptor.decrypt("");
            String REPORT_EVENT_KEY_16 = StringDecryptor.decrypt("");
        }
    }

    /**
     * Six setting keys, initialized separately from the report groups.
     */
    interface SettingKeys {
        String SETTING_KEY_1 = StringDecryptor.decrypt("");
        String SETTING_KEY_2 = StringDecryptor.decrypt("");
        String SETTING_KEY_3 = StringDecryptor.decrypt("");
        String SETTING_KEY_4 = StringDecryptor.decrypt("");
        String SETTING_KEY_5 = StringDecryptor.decrypt("");
        String SETTING_KEY_6 = StringDecryptor.decrypt("");
    }

    /**
     * Two share keys.
     */
    interface ShareKeys {
        String SHARE_KEY_1 = StringDecryptor.decrypt("");
        String SHARE_KEY_2 = StringDecryptor.decrypt("");
    }

    /**
     * Fourteen event keys, separate from the report event group above.
     */
    interface EventKeys {
        String EVENT_KEY_1 = StringDecryptor.decrypt("");
        String EVENT_KEY_2 = StringDecryptor.decrypt("");
        String EVENT_KEY_3 = StringDecryptor.decrypt("");
        String EVENT_KEY_4 = StringDecryptor.decrypt("");
        String EVENT_KEY_5 = StringDecryptor.decrypt("");
        String EVENT_KEY_6 = StringDecryptor.decrypt("");
        String EVENT_KEY_7 = StringDecryptor.decrypt("");
        String EVENT_KEY_8 = StringDecryptor.decrypt("");
        String EVENT_KEY_9 = StringDecryptor.decrypt("");
        String EVENT_KEY_10 = StringDecryptor.decrypt("");
        String EVENT_KEY_11 = StringDecryptor.decrypt("");
        String EVENT_KEY_12 = StringDecryptor.decrypt("");
        String EVENT_KEY_13 = StringDecryptor.decrypt("");
        String EVENT_KEY_14 = StringDecryptor.decrypt("");
    }
}
