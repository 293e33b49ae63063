// Stand-in for ShareSDK's WeChat friends platform name (service not rebuilt).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
