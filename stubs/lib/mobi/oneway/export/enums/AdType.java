// Stand-in for AdType of the OneWay ad SDK (not available): the ad formats.
package mobi.oneway.export.enums;

public enum AdType { feed, interstitialimage }
