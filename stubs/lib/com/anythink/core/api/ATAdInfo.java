// Part of the TopOn (AnyThink) SDK stand-in (see ATRewardVideoAd).
package com.anythink.core.api;

/**
 * Empty here, whereas TopOn's ATAdInfo exposes details of the shown ad through getters.
 */
public class ATAdInfo {
}
