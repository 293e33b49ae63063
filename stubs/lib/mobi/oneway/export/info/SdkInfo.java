// Stand-in for SdkInfo of the OneWay ad SDK (not available): the identifier of this SDK install (one per process here).
package mobi.oneway.export.info;

import java.util.UUID;

public final class SdkInfo {
    private static final String IDENTIFIER = UUID.randomUUID().toString();

    public static String getIdentifier() {
        return IDENTIFIER;
    }
}
