// Stand-in for the Alipay SDK's PayTask (billing service not rebuilt): no payment is made, so payV2 answers
// "6001" (cancelled, unpaid). Only a test may set another answer, through setTestAnswer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";
    private static String result = "";

    public PayTask(Activity activity) {
    }

    public static void setTestAnswer(String resultStatus, String result) {
        PayTask.resultStatus = resultStatus;
        PayTask.result = result;
    }

    /**
     * orderInfo and showPayLoading are ignored, whereas Alipay's payV2 runs the payment for that
     * order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        answer.put("memo", "");
        return answer;
    }
}
