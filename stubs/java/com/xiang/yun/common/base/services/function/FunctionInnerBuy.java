/*
 * Stand-in for the maker's SDK in-app purchase (com.xiang.yun FunctionInnerBuy, which pays
 * through Alipay / WeChat Pay; not served here). No payment channel is reachable: every order,
 * subscription and commodity query answers through its error callback, later on the main
 * looper, so nothing is ever paid.
 */
package com.xiang.yun.common.base.services.function;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FunctionInnerBuy {
    public static final int ERROR_UNPAID = -1;
    private static final String UNPAID = "unpaid: payment is not available";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String userId;

    /** The user the orders are made for. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void subscribeCommodityByAlipay(OrderConfig config, Callback<OrderResult> success, ErrorCallback fail) {
        answerUnpaid(fail);
    }

    public void orderWithCommodity(Activity activity, int payMode, OrderConfig config, Callback<OrderResult> success,
                                   ErrorCallback fail) {
        answerUnpaid(fail);
    }

    public void orderWithCommodity(OrderConfig config, Callback<OrderResult> success, ErrorCallback fail) {
        answerUnpaid(fail);
    }

    public void queryCommodityList(Callback<Object> success, ErrorCallback fail) {
        answerUnpaid(fail);
    }

    private void answerUnpaid(ErrorCallback fail) {
        mainHandler.post(() -> fail.onError(new ErrorInfo(ERROR_UNPAID, UNPAID)));
    }

    /** What to buy: a commodity and how many. */
    public static class OrderConfig {
        private String commodityID;
        private int commodityNum;

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }
    }

    /** A paid order. */
    public static class OrderResult {
        private final String orderId;

        public OrderResult(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /** Why an order or query failed. */
    public static class ErrorInfo {
        private final int errorCode;
        private final String errorMsg;

        public ErrorInfo(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    public interface Callback<T> {
        void onResult(T data);
    }

    public interface ErrorCallback {
        void onError(ErrorInfo error);
    }
}
