/*
 * Contract for an ad loader that supplies request parameters, requests, receives loaded strings in
 * onLoaded, finishes, and exposes response data.
 */
package unnamed;

import java.util.List;

public interface AdLoader3 {

    /**
     * 获取需要请求的参数
     */
    AdRequestParams getRequestParams();

    /**
     * 广告加载完毕回调
     */
    void onLoaded(List<String> data);

    /**
     * 加载广告
     */
    void request();

    /**
     * 加载结束
     */
    void finish();

    AdResponseData getResponseData();
}
