// Stand-in for CollectionUtils of the OneWay ad SDK (not available): collection checks.
package mobi.oneway.export.utils;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
