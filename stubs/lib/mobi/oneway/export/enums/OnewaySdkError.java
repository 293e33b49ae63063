// Stand-in for OnewaySdkError of the OneWay ad SDK (not available): the load errors.
package mobi.oneway.export.enums;

public enum OnewaySdkError { CAMPAIGN_NO_FILL, LOAD_ERROR }
