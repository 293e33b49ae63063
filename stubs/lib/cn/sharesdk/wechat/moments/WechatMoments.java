// Stand-in for ShareSDK's WeChat moments platform name (service not rebuilt).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
