/*
 * Sends a JSON request through an ApiClient and turns the reply into a typed BaseModel subclass
 * handed to a callback. requestModel fills a fresh JSONObject via buildParams and attaches two
 * listeners. The success listener parses the body with Gson. The error listener turns server
 * errors into a model carrying the error code. It then builds and sends the request. Outcomes
 * reach the callback as ApiResult.success or ApiResult.failure.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xiang.yun.common.base.net.BaseModel;
import com.xiang.yun.common.base.net.StarbabaServerError;

import org.json.JSONObject;

public class NetworkRequests {
    public static <T extends BaseModel> void requestModel(
            ApiClient apiClient,
            Object tag,
            int method,
            String path,
            final Class<T> modelClass,
            @Nullable ValueConsumer<JSONObject> paramsFiller,
            @NonNull final ValueConsumer<ApiResult<T>> callback
    ) {
        apiClient.newRequest()
                .url(apiClient.buildUrl(path))
                .params(buildParams(paramsFiller))
                .listener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Gson gson = new GsonBuilder().create();
                            BaseModel baseModel = gson.fromJson(response.toString(), modelClass);
                            // Any parsed reply is marked successful whatever its content; a Gson
                            // parse error lands in the catch below and becomes a failure result.
                            baseModel.setSuccess(true);
                            callback.accept(ApiResult.success(modelClass.cast(baseModel)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.accept(ApiResult.failure());
                        }
                    }
                })
                .errorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // A server-side error still yields a model carrying the error code
                            if (error instanceof StarbabaServerError) {
                                StarbabaServerError starbabaServerError = (StarbabaServerError) error;
                                // newInstance needs an accessible no-argument constructor; without
                                // one, the exceptions caught below fall through to a failure
                                // result.
                                BaseModel baseModel = modelClass.newInstance();
                                baseModel.setCode(starbabaServerError.getErrorCode());
                                baseModel.setSuccess(false);
                                // This is delivered as a success result whose model has success
                                // set to false, so callers must check the model itself to tell
                                // server errors apart.
                                callback.accept(ApiResult.success(modelClass.cast(baseModel)));
                                return;
                            }

                        } catch (InstantiationException e) {
                            e.printStackTrace();

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        // Reached for non-server errors such as network errors, or when the model
                        // could not be instantiated.
                        callback.accept(ApiResult.failure());
                    }
                })
                .method(method)
                .build()
                .send();
    }

    private static JSONObject buildParams(@Nullable ValueConsumer<JSONObject> paramsFiller) {
        JSONObject params = new JSONObject();
        // A null filler yields an empty parameter object.
        if (paramsFiller == null) {return params;}
        try {
            paramsFiller.accept(params);
        } catch (Exception e) {
            // A throwing filler is only logged; any keys it set before failing are still sent.
            e.printStackTrace();
        }
        return params;
    }

    public static <T> void fetchModel(Object tag, String path,
                                             Class<T> model,
                                             ValueConsumer<JSONObject> params,
                                             ValueConsumer<ApiResult<T>> callbackWhenResultAvailable) {
    }
}
