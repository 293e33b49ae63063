// Stand-in for HashUtils of the OneWay ad SDK (not available): a 64-bit string hash (FNV-1a).
package mobi.oneway.export.utils;

public final class HashUtils {
    public static Long hash(String s) {
        long h = 0xcbf29ce484222325L;
        for (int i = 0; i < s.length(); i++) {
            h = (h ^ s.charAt(i)) * 0x100000001b3L;
        }
        return h;
    }
}
