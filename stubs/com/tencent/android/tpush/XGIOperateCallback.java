/*
 * Stand-in for the Tencent XG push SDK 3.x/4.x (com.tencent.android.tpush), which no registry serves:
 * the answer to an operation such as registerPush, on the main thread.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
