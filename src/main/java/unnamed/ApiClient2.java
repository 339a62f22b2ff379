/*
 * Sends POST requests with JSON bodies to endpoint URLs made by buildUrl and delivers each server
 * answer through the caller's Volley listeners, with getBaseUrl overriding the parent's base
 * address. The plain calls put the id, and sometimes an event type, straight into the body. Three
 * calls instead gather their fields plus a fresh nonce into an inner object, AES-encrypt its JSON
 * text and send only that cipher text inside an outer object. Numeric readings in those bodies
 * pass through roundToThreeDecimals and are sent as strings. The nonce field is state shared by
 * every call on one instance and advances on each encrypted request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class ApiClient2 extends ApiClient {

    /**
     * The start value is wall-clock milliseconds plus a random UUID hash, so separate instances
     * start at different points. The sum may wrap past Long.MAX_VALUE, which Java does without
     * error.
     */
    private long nonce = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    public ApiClient2(Context context) {
        super(context);
    }

    /**
     * Adds the current System.nanoTime reading to the running value and returns the new total, so
     * two calls on one instance give different numbers whenever nanoTime is positive.
     */
    private long nextNonce() {
        return nonce += System.nanoTime();
    }

    /**
     * The id is the only body field. An exception while building the body or request is only
     * printed, so neither listener fires for it and the caller gets no callback.
     */
    public void getUserInfo(String balaId, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        String url = buildUrl(StringDecryptor.decrypt(""));

        try {
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), balaId);

            newRequest()
                    .url(url)
                    .body(body)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty JSON object. As in getUserInfo, a local exception is printed and no listener
     * is called.
     */
    public void getAppConfig(Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        String url = buildUrl(StringDecryptor.decrypt(""));

        try {
            JSONObject body = new JSONObject();

            newRequest()
                    .url(url)
                    .body(body)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the event type and id in plain form with no nonce, unlike submitLocation.
     */
    public void reportEvent(String balaId, int eventType,
                            Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        String url = buildUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), eventType);
            body.put(StringDecryptor.decrypt(""), balaId);

            newRequest()
                    .url(url)
                    .body(body)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The inner body holds the event type, the rounded reading only when location is non-null, the
     * id and a nonce. Its JSON text is encrypted with AESUtils, and the outer object sent carries
     * only the cipher text. Local failures reach errorListener wrapped in a VolleyError when a
     * listener was given.
     */
    public void submitLocation(String balaId, int eventType, Double location,
                               Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        String url = buildUrl(StringDecryptor.decrypt(""));

        try {
            JSONObject root = new JSONObject();
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), eventType);
            if (location != null) {
                // A reading of 12.34567 is sent as the string "12.346". A null reading leaves the
                // field out rather than sending null.
                body.put(StringDecryptor.decrypt(""), roundToThreeDecimals(location).toString());
            }

            body.put(StringDecryptor.decrypt(""), balaId);
            // A new nonce per request means two calls with identical fields still encrypt
            // different plaintext.
            body.put(StringDecryptor.decrypt(""), nextNonce());

            StringDecryptor.decrypt("");
            String key = StringDecryptor.decrypt("") + body.toString();
            // the fields are sent AES-encrypted inside an outer object
            String encodeUserData = AESUtils.encrypt(body.toString());
            // The receiver sees only this one field and must decrypt it to read the event,
            // reading, id and nonce.
            root.put(StringDecryptor.decrypt(""), encodeUserData);

            ((NetRequest) NetRequest.builder(context)
                    .url(url)
                    .body(root)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build())
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
            // JSON and encryption errors are passed to the caller as well, so a passed
            // errorListener hears about failures that happen before sending.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    /**
     * Same single-field body as getUserInfo, but the request comes from
     * NetRequest.builder(context) directly instead of newRequest(). Failures are only printed.
     */
    public void submitId(String balaId,
                         Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        String url = buildUrl(StringDecryptor.decrypt(""));

        try {
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), balaId);

            ((NetRequest) NetRequest.builder(context)
                    .url(url)
                    .body(body)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build())
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same inner body, encryption and outer wrapper as submitLocation and reports local
     * failures the same way.
     */
    public void submitLocationEncrypted(String balaId, int eventType, Double location,
                                        Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
        String url = buildUrl(StringDecryptor.decrypt(""));

        try {
            JSONObject root = new JSONObject();
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), eventType);
            if (location != null) {
                body.put(StringDecryptor.decrypt(""), roundToThreeDecimals(location).toString());
            }

            body.put(StringDecryptor.decrypt(""), balaId);
            body.put(StringDecryptor.decrypt(""), nextNonce());

            // the fields are sent AES-encrypted inside an outer object
            String encodeUserData = AESUtils.encrypt(body.toString());
            root.put(StringDecryptor.decrypt(""), encodeUserData);

            ((NetRequest) NetRequest.builder(context)
                    .url(url)
                    .body(root)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build())
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    /**
     * Same request shape as getUserInfo, posting only the id to its own endpoint, with failures
     * only printed.
     */
    public void getFavorites(String balaId,
                             Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        String url = buildUrl(StringDecryptor.decrypt(""));

        try {
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), balaId);

            newRequest()
                    .url(url)
                    .body(body)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypted like submitLocation but with more fields. It adds type, the rounded status string
     * when status is non-null, pAuthor when non-null, then the five strings, the id and a nonce. A
     * null string argument leaves its field out, because JSONObject.put with a null value removes
     * the key.
     */
    public void submitDetailedRecord(String balaId, int type, Double status, String pCategory, Double pAuthor, String pLikes, String pTitle, String pSource, String pColor,
                                     Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        String url = buildUrl(StringDecryptor.decrypt(""));

        try {
            JSONObject root = new JSONObject();
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), type);
            if (status != null) {
                body.put(StringDecryptor.decrypt(""), roundToThreeDecimals(status).toString());
            }

            body.put(StringDecryptor.decrypt(""), pCategory);
            if (pAuthor != null) {
                // Unlike status, pAuthor is sent as a plain number with no rounding.
                body.put(StringDecryptor.decrypt(""), pAuthor.doubleValue());
            }
            body.put(StringDecryptor.decrypt(""), pSource);
            body.put(StringDecryptor.decrypt(""), pLikes);
            body.put(StringDecryptor.decrypt(""), pColor);
            body.put(StringDecryptor.decrypt(""), pTitle);

            body.put(StringDecryptor.decrypt(""), balaId);
            body.put(StringDecryptor.decrypt(""), nextNonce());

            StringDecryptor.decrypt("");
            String key = StringDecryptor.decrypt("") + body.toString();
            // the fields are sent AES-encrypted inside an outer object
            String encodeUserData = AESUtils.encrypt(body.toString());
            root.put(StringDecryptor.decrypt(""), encodeUserData);

            ((NetRequest) NetRequest.builder(context)
                    .url(url)
                    .body(root)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build())
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    /**
     * Replaces the parent's base address, so every buildUrl call in this class starts from this
     * value.
     */
    @Override
    public String getBaseUrl() {
        return StringDecryptor.decrypt("");
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 1.2345 rounds from the decimal text to
     * 1.235. The scale is always three, so 5.0 becomes "5.000". NaN or an infinite value makes
     * valueOf throw NumberFormatException, which the callers catch.
     */
    public BigDecimal roundToThreeDecimals(double value){
        final BigDecimal bg = BigDecimal.valueOf(value);
        //设置小数位数，第一个变量是小数位数，第二个变量是取舍方法(四舍五入)
        final int fractionNonZeroDecimal = 3;
        return bg.setScale(fractionNonZeroDecimal, BigDecimal.ROUND_HALF_UP);
    }
}
