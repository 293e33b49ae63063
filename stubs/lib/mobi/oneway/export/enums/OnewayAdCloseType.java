// Stand-in for OnewayAdCloseType of the OneWay ad SDK (not available): how an ad was closed.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
}
