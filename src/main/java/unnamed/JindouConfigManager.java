/*
 * Lazily created singleton that fetches a configuration over HTTP GET and passes the parsed
 * JindouFloatConfig to a ConfigCallback through ResultDispatcher2. Both fetch methods build the
 * URL from ApiConfig's base URL plus two decoded path segments and report a Volley failure by its
 * message. fetchConfig also stores the response's coin value for getCoin. fetchRemain leaves that
 * value alone and instead posts the remain count as an IntegerItem on the default EventBus.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.component.beans.JindouFloatConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 金豆配置管理器
 * 职责：从服务端拉取配置信息。
 */
public class JindouConfigManager {
    
    // 单例模式，双重校验锁定
    private static volatile JindouConfigManager instance;
    
    // 缓存的金币数
    private volatile int coin;

    /**
     * Because the constructor is private, getInstance is the only way to obtain an instance.
     */
    private JindouConfigManager() {
        // 私有构造函数
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists. The inner
     * check stops two threads that both passed the outer check from each creating an instance, and
     * the volatile field makes the finished object visible to other threads.
     */
    public static JindouConfigManager getInstance() {
        if (instance == null) {
            synchronized (JindouConfigManager.class) {
                if (instance == null) {
                    instance = new JindouConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 拉取金豆配置
     * @param callback 结果回调
     */
    public void fetchConfig(final ConfigCallback<JindouFloatConfig> callback) {
        String url = ApiConfig.getBaseUrl()
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("");
        
        HttpRequestBuilder.create(SdkFacade.getApplication())
                .url(url)
                .method(Request.Method.GET)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The JSONObject is turned back into text and parsed by fastjson into the
                        // config bean.
                        JindouFloatConfig config = JSON.parseObject(response.toString(), JindouFloatConfig.class);
                        // Written on the response listener's thread; the field is volatile so a
                        // later getCoin on another thread sees the new value.
                        coin = config.getCoin(); // 缓存金币数据
                        ResultDispatcher2.dispatchSuccess(callback, config);
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ResultDispatcher2.dispatchFailure(callback, error.getMessage());
                    }
                })
                .build()
                .request();
    }

    /**
     * 拉取配置并通知剩余数量
     * @param callback 结果回调
     */
    public void fetchRemain(final ConfigCallback<JindouFloatConfig> callback) {
        String url = ApiConfig.getBaseUrl()
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("");
        
        HttpRequestBuilder.create(SdkFacade.getApplication())
                .url(url)
                .method(Request.Method.GET)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JindouFloatConfig config = JSON.parseObject(response.toString(), JindouFloatConfig.class);
                        // The callback receives the config before EventBus subscribers are told
                        // about the new remain value.
                        ResultDispatcher2.dispatchSuccess(callback, config);
                        
                        //通知配置（remain）有更新
                        EventBus.getDefault().post(new IntegerItem(config.getRemain()));
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ResultDispatcher2.dispatchFailure(callback, error.getMessage());
                    }
                })
                .build()
                .request();
    }

    /**
     * Returns 0 until a fetchConfig request has succeeded; fetchRemain never changes this value.
     */
    public int getCoin() {
        return coin;
    }
}
