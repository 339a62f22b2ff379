package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON request that accepts a gzip-compressed answer and unpacks it; it carries the given headers
 * and is tagged with the caller's log tag.
 */
public class CompressedJsonRequest extends JsonObjectRequest {

    private final Map<String, String> headers;

    public CompressedJsonRequest(String url, int method, JSONObject body, String logTag,
                                 Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener, Map<String, String> headers) {
        super(method, url, body, listener, errorListener);
        this.headers = headers;
        setTag(logTag);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> all = new HashMap<>(headers);
        all.put("Accept-Encoding", "gzip");
        return all;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(new JSONObject(decode(response.data, response.headers)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException | RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    /** The answer's text: unpacked when its Content-Encoding is gzip. */
    static String decode(byte[] data, Map<String, String> headers) {
        String encoding = null;
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if ("Content-Encoding".equalsIgnoreCase(header.getKey())) {
                    encoding = header.getValue();
                }
            }
        }
        if (!"gzip".equalsIgnoreCase(encoding)) {
            return new String(data, StandardCharsets.UTF_8);
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
