package unnamed;

import com.xiang.yun.encode.EncodeUtils;

/**
 * Signs a request body for the server: the body in the protocol's encoding (see EncodeUtils).
 */
public final class AdstarHelper {

    private AdstarHelper() {
    }

    public static String signBody(String body) {
        return EncodeUtils.encryptAesBody(body);
    }
}
