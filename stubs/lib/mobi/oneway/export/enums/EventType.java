// Stand-in for EventType of the OneWay ad SDK (not available): the events reported per ad.
package mobi.oneway.export.enums;

public enum EventType { ready, adFail, show, click, close, end, winNotice }
