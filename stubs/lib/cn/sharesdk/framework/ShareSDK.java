// Stand-in for ShareSDK's ShareSDK entry point (service not rebuilt).
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
