// Stand-in for XXPermissions' OnPermissionCallback (library not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those not granted; never: the user chose not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
