// Stand-in for IdGenerator of the OneWay ad SDK (not available): random ids.
package mobi.oneway.export.utils;

import java.util.UUID;

public final class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
