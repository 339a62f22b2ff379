package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonApiRequest extends BaseRequest
{
    private final Response.Listener<JSONObject> responseListener;
    private final Response.Listener<JSONObject> cacheListener;
    private JSONObject cachedResponse;

    public JsonApiRequest(JsonApiRequest.Builder builder)
    {
        super(Builder.getRequestBuilder(builder));
        this.responseListener = Builder.getResponseListener(builder);
        this.cacheListener = Builder.getCacheListener(builder);
        //Delivers the cached response to the cache listener first, then the response to the response listener
        this.listener = new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if(JsonApiRequest.getCacheListener(JsonApiRequest.this)!=null)
                {
                    JsonApiRequest.getCacheListener(JsonApiRequest.this).onResponse(getCachedResponse(JsonApiRequest.this));
                }
                if(JsonApiRequest.getResponseListener(JsonApiRequest.this)!=null)
                {
                    JsonApiRequest.getResponseListener(JsonApiRequest.this).onResponse(response);
                }
            }
        };
    }

    public static Response.Listener getCacheListener(JsonApiRequest jsonApiRequest)
    {
        return jsonApiRequest.cacheListener;
    }

    public static Response.Listener getResponseListener(JsonApiRequest jsonApiRequest)
    {
        return jsonApiRequest.responseListener;
    }

    public static JSONObject getCachedResponse(JsonApiRequest jsonApiRequest)
    {
        return jsonApiRequest.cachedResponse;
    }

    /**
     * Helper method to deliver the response on completion
     *
     * @param logTag the tag of the request
     * @param response The parsed response from the server
     */
    private void deliverResponse(final String logTag, JSONObject response)
    {
        //The decoded request details are built but not used further
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String urlLine = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        String methodLine = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String bodyLine = StringDecoder.decode("") + ((body != null) ? body.toString() : "");
        StringDecoder.decode("");
        String tagLine = StringDecoder.decode("") + logTag;
        StringDecoder.decode("");
        String responseLine = StringDecoder.decode("") + ((response != null) ? response.toString() : "");
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (listener != null)
        {
            listener.onResponse(response);
        }
    }
    /**
     * Helper method to deliver the error on completion
     *
     * @param logTag the tag of the request
     * @param error The error object from the server request
     */
    private void deliverError(final String logTag, VolleyError error)
    {
        //The decoded request details are built but not used further
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String urlLine = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        String methodLine = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String bodyLine = StringDecoder.decode("") + ((body != null) ? body.toString() : "");
        StringDecoder.decode("");
        String tagLine = StringDecoder.decode("") + logTag;
        StringDecoder.decode("");
        String errorLine = StringDecoder.decode("") + ((error != null) ? error.getMessage() : "");
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (errorListener != null)
        {
            errorListener.onErrorResponse(error);
        }
    }

    @Override
    public Request<?> createRequest(final String logTag, JSONObject body)
    {
        Request<JSONObject> jsonRequest = new CompressedJsonRequest(url, method, body, logTag, response -> deliverResponse(logTag, response), error -> deliverError(logTag, error), requestOptions);
        //Check if we have a retry policy set
        if (retryPolicy != null)
        {
            jsonRequest.setRetryPolicy(retryPolicy);
        }else
        {
            //use default policy if no policy set
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }

        //The decoded request details are built but not used further
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String urlLine = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        String methodLine = StringDecoder.decode("") + method;
        if(params != null)
        {
            StringDecoder.decode("");
            String paramsLine = StringDecoder.decode("") + params.toString();
        }else
        {
            StringDecoder.decode("");
            String bodyLine = StringDecoder.decode("") + ((this.body != null) ? this.body.toString() : "");
        }
        StringDecoder.decode("");
        String tagLine = StringDecoder.decode("") + logTag;
        StringDecoder.decode("");
        StringDecoder.decode("");
        return jsonRequest;
    }

    @Override
    public JSONObject getResponse()
    {
        cachedResponse = super.getResponse();
        return cachedResponse;
    }

    public static class Builder
    {
        private final RequestBuilder requestBuilder;
        private Response.Listener<JSONObject> responseListener;
        private Response.Listener<JSONObject> cacheListener;

        public Builder(Context context)
        {
            this.requestBuilder = BaseRequest.createRequestBuilder(context);
        }

        public static Response.Listener getResponseListener(Builder builder)
        {
            return builder.responseListener;
        }

        public static Response.Listener getCacheListener(Builder builder)
        {
            return builder.cacheListener;
        }

        public static RequestBuilder getRequestBuilder(Builder builder)
        {
            return builder.requestBuilder;
        }

        /**
         * Set the parameters for the request.
         *
         * @param params a JSONArray of parameters
         */
        public Builder setParams(JSONArray params)
        {
            requestBuilder.setParams(params);
            return this;
        }

        /**
         * @return an instance of BaseRequest JsonApiRequest
         */
        public JsonApiRequest build()
        {
            return new JsonApiRequest(this);
        }

        /**
         * Set the listener for errors.
         *
         * @param errorListener Callback to receive VolleyError in case of error
         */
        public Builder setErrorListener(Response.ErrorListener errorListener)
        {
            requestBuilder.setErrorListener(errorListener);
            return this;
        }

        /**
         * Set the Retry Policy for the request. Includes retry count, timeout, and timeout multiplier
         *
         * @param retryPolicy a Volley retryPolicy
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy)
        {
            requestBuilder.setRetryPolicy(retryPolicy);
            return this;
        }

        /**
         * Set the callback listener for the cached response
         * @param cacheListener callback that receives the cached response
         */
        public Builder setCacheListener(Response.Listener<JSONObject> cacheListener)
        {
            this.cacheListener = cacheListener;
            return this;
        }

        /**
         * Set the numeric retry count for the request.
         *
         * @param retryCount the number of retries
         */
        public Builder setRetryCount(int retryCount)
        {
            requestBuilder.setRetryCount(retryCount);
            return this;
        }

        /**
         * Set the URL for the request
         *
         * @param url the api URL to hit as a string
         */
        public Builder setUrl(String url)
        {
            requestBuilder.setUrl(url);
            return this;
        }

        /**
         * Set the response callback listener
         * @param responseListener Final response listener, aka the callback for the actual API call response.
         */
        public Builder setResponseListener(Response.Listener<JSONObject> responseListener)
        {
            this.responseListener = responseListener;
            return this;
        }

        /**
         * Set the body of the request
         *
         * @param body JSONObject containing the body information
         */
        public Builder setBody(JSONObject body)
        {
            requestBuilder.setBody(body);
            return this;
        }

        /**
         * Set the timeout in milliseconds the request is allowed to take
         *
         * @param timeoutMs timeout in milliseconds
         */
        public Builder setTimeout(int timeoutMs)
        {
            requestBuilder.setTimeout(timeoutMs);
            return this;
        }
    }
}
