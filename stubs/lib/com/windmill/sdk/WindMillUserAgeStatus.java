// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk;

public enum WindMillUserAgeStatus {
    WindAgeRestrictedStatusNO
}
