/*
 * Runs the background-location step of a PermissionX request chain. request() proceeds only when
 * the builder asks for background location and fine or coarse location is already granted. With no
 * explain-reason callback it requests immediately through requestAgain. Otherwise it passes the
 * single background permission to whichever callback is set. In every other case it calls
 * finish().
 */
package unnamed;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLocationRequest extends PermissionRequestTask {
    public static final String BACKGROUND_LOCATION_PERMISSION =
            "android.permission.ACCESS_BACKGROUND_LOCATION";

    public BackgroundLocationRequest(PermissionBuilder permissionBuilder) {
        super(permissionBuilder);
    }

    @Override // unnamed.PermissionRequestTask
    public void requestAgain(List<String> list) {
        // The list is ignored; the builder is told to request background location now, with this
        // task.
        builder.requestAccessBackgroundLocationPermissionNow(this);
    }

    @Override // unnamed.PermissionRequestTask
    public void request() {
        if (this.builder.shouldRequestBackgroundLocationPermission()) {
            // background location only makes sense once a foreground location permission is granted
            boolean fineGranted = PermissionX.isGranted(
                    this.builder.activity,
                    "android.permission.ACCESS_FINE_LOCATION");
            boolean coarseGranted = PermissionX.isGranted(
                    this.builder.activity,
                    "android.permission.ACCESS_COARSE_LOCATION");
            // Background location is only asked for once a foreground location permission is held.
            if (fineGranted || coarseGranted) {
                PermissionBuilder permissionBuilder = this.builder;
                // With neither callback set, there is nothing to explain, so the request goes out
                // directly.
                if (permissionBuilder.explainReasonCallback == null
                        && permissionBuilder.explainReasonCallbackWithBeforeParam == null) {
                    requestAgain(null);
                    return;
                }
                List<String> arrayList = new ArrayList<>();
                arrayList.add(BACKGROUND_LOCATION_PERMISSION);
                PermissionBuilder permissionBuilder2 = this.builder;
                // The callback with the extra boolean parameter takes priority and is called with
                // true.
                ExplainReasonCallbackWithBeforeParam permissionCallback2 = permissionBuilder2.explainReasonCallbackWithBeforeParam;
                if (permissionCallback2 != null) {
                    permissionCallback2.onExplainReason(
                            explainScope,
                            arrayList,
                            true
                    );
                    return;
                }
                // The check above guarantees this callback is non-null when the other one is null.
                permissionBuilder2.explainReasonCallback.onExplainReason(explainScope, arrayList);
                return;
            }
        }
        // Reached when background location isn't wanted or no foreground location permission is
        // granted.
        finish();
    }
}
