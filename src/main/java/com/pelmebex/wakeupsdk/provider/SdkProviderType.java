/*
 * Lists each ad provider with a numeric id and display name. find maps an id back to its constant.
 */
package com.pelmebex.wakeupsdk.provider;

public enum SdkProviderType {
    UNKNOW(-1, "未知"),
    PANGLE(0, "穿山甲"),
    UNION(1, "优量汇"),
    BAIDU(2, "百度"),
    KUAISHOU(3, "快手"),
    BEIZI(5, "倍孜"),
    ONEWAY(6, "OneWay"),
    MANGO(100, "示例广告");

    public final int id;
    public final String name;

    SdkProviderType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The ids are not consecutive (4 is unused and MANGO is 100), so the lookup scans values()
     * linearly instead of using ordinals. An unmatched id, for example 4, returns UNKNOW and never
     * null.
     */
    public static SdkProviderType find(int id) {
        SdkProviderType[] sdkProviderTypes = SdkProviderType.values();
        for (SdkProviderType sdkProviderType : sdkProviderTypes) {
            if (sdkProviderType.getId() == id) {
                return sdkProviderType;
            }
        }
        return UNKNOW;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
