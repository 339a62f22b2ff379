package unnamed;

import android.text.TextUtils;

/**
 * Joins a host, a service name and a path into a url; no host means the app's server
 * ({@link AppConfig#getBaseUrl()}).
 */
public final class ApiConfig {

    private ApiConfig() {
    }

    /** The app's server. */
    public static String getBaseUrl() {
        return AppConfig.INSTANCE.getBaseUrl();
    }

    /** The host of the account service: the app's server. */
    public static String getHost() {
        return getBaseUrl();
    }

    public static String buildUrl(String host, String service, String path) {
        StringBuilder url = new StringBuilder(TextUtils.isEmpty(host) ? AppConfig.INSTANCE.getBaseUrl() : host);
        for (String part : new String[]{service, path}) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            boolean slashBefore = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            boolean slashAfter = part.charAt(0) == '/';
            if (slashBefore && slashAfter) {
                url.append(part, 1, part.length());
            } else if (!slashBefore && !slashAfter) {
                url.append('/').append(part);
            } else {
                url.append(part);
            }
        }
        return url.toString();
    }
}
