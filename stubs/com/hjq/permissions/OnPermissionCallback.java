// Stand-in for the XXPermissions library's callback (not served by a registry); see XXPermissions.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all (all == true) of the asked permissions were granted. */
    void onGranted(List<String> permissions, boolean all);

    /** These were denied; never is true when the system will not ask again. */
    void onDenied(List<String> permissions, boolean never);
}
