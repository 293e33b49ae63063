/*
 * Plain holder for one installed app's package name, version code, version name and label, with no
 * logic.
 */
package app.sdk.core.model;

/**
 * 已安装应用信息
 */
public class AppInfo {
    public String pkgName;
    public int versionCode;
    public String versionName;
    public String appName;
}
