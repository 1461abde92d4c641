/*
 * Stand-in for the XY SDK's in-app purchase (billing isn't rebuilt): every order answers unpaid,
 * through the failure callback.
 */
package com.cyridor.yun.common.base.services.function;

import android.app.Activity;

public class FunctionInnerBuy {
    public static class OrderConfig {
        private int commodityNum;
        private String commodityID;

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public String getCommodityID() {
            return commodityID;
        }
    }

    public static class OrderResult {
        public String orderId;
    }

    public static class OrderError {
        private final String msg;

        public OrderError(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public interface Callback<T> {
        void onResult(T data);
    }

    public void orderWithCommodity(Activity activity, int payType, OrderConfig config,
                                   Callback<OrderResult> onPaid, Callback<OrderError> onFailed) {
        onFailed.onResult(new OrderError("not paid"));
    }
}
