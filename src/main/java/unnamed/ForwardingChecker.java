package unnamed;

/**
 * AdDownloadListener 的转发包装器
 * <p>
 * 将回调转发给下游监听器。
 * </p>
 *
 * @see AdDownloadListener
 */
public class ForwardingChecker implements AdDownloadListener {

    /**
     * 下游的原始监听器
     */
    public final AdDownloadListener delegate;

    /**
     * 构造转发包装器
     *
     * @param delegate 要委托的监听器,可以为null
     */
    public ForwardingChecker(AdDownloadListener delegate) {
        this.delegate = delegate;
    }

    /**
     * 将回调委托给下游监听器
     * <p>
     * 仅在委托器非null时转发回调。
     * </p>
     *
     * @param success 是否成功
     * @param url     回调附带的字符串
     */
    @Override
    public void onDownloadComplete(boolean success, String url) {
        if (delegate != null) {
            delegate.onDownloadComplete(success, url);
        }
    }

}
