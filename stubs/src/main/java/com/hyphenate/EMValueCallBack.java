// Stand-in for Hyphenate (Easemob) IM SDK's EMValueCallBack: the IM service is not served.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
