package com.pelmebex.wakeupsdk.open.listener;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;

/**
 * 初始化的接口类
 */

public interface OnInitListener {
    //初始化成功
    void onSuccess();

    //初始化失败
    void onFail(ErrorMessage errorMessage);
}
