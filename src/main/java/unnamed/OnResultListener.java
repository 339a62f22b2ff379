package unnamed;

/**
 * 结果回调
 */
public interface OnResultListener {
    /**
     * 定义结果回调状态
     */
    interface Status {
        /**
         * 结果回调闲置状态
         */
        int STATUS_IDLE = 0;
        /**
         * 结果回调运行状态
         */
        int STATUS_RUNNING = 1;
        /**
         * 结果回调完成状态
         */
        int STATUS_DONE = 2;
        /**
         * 结果回调失败状态
         */
        int STATUS_FAILED = 3;
    }

    /**
     * 结果回调
     *
     * @param status ：{@link Status#STATUS_IDLE}、 {@link Status#STATUS_RUNNING}、 {@link Status#STATUS_DONE}、 {@link Status#STATUS_FAILED}
     * @param msg    结果信息
     */
    void onResult(int status, String msg);

    /**
     * 取消结果回调
     */
    void onCancelled();
}
