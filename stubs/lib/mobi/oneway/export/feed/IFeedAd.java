// Stand-in for IFeedAd of the OneWay ad SDK (not available): a loaded native feed ad.
package mobi.oneway.export.feed;

public interface IFeedAd {
}
