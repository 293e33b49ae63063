/*
 * Plain holder of a caller's type, app id, app key and name.
 */
package app.sdk.model;

/**
 * @describe 调用方相关信息
 */
public class AppInfo {
  public int type;
  public String appId;
  public String appKey;
  public String name;
}
