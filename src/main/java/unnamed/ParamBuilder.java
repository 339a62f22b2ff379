package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes a value safe to pass as a url parameter (URL-encoded in the given charset).
 */
public class ParamBuilder {

    private static final ParamBuilder INSTANCE = new ParamBuilder();

    public static ParamBuilder getInstance() {
        return INSTANCE;
    }

    private ParamBuilder() {
    }

    public String build(String value, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, charset);
    }
}
