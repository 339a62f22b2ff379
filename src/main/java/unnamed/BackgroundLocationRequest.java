package unnamed;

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
    public void retryRequest(List<String> list) {
        builder.oo00O0O(this);
    }

    @Override // unnamed.PermissionRequestTask
    public void request() {
        if (this.builder.oOooO0o) {
            // background location only makes sense once a foreground location permission is granted
            boolean fineGranted = PermissionChecks.isGranted(
                    this.builder.o0Ooo000,
                    "android.permission.ACCESS_FINE_LOCATION");
            boolean coarseGranted = PermissionChecks.isGranted(
                    this.builder.o0Ooo000,
                    "android.permission.ACCESS_COARSE_LOCATION");
            if (fineGranted || coarseGranted) {
                PermissionBuilder permissionBuilder = this.builder;
                if (permissionBuilder.o0OOOOOO == null
                        && permissionBuilder.oo0O0OO == null) {
                    retryRequest(null);
                    return;
                }
                List<String> arrayList = new ArrayList<>();
                arrayList.add(BACKGROUND_LOCATION_PERMISSION);
                PermissionBuilder permissionBuilder2 = this.builder;
                PermissionCallback2 permissionCallback2 = permissionBuilder2.oo0O0OO;
                if (permissionCallback2 != null) {
                    permissionCallback2.onResult(
                            explainScope,
                            arrayList,
                            true
                    );
                    return;
                }
                permissionBuilder2.o0OOOOOO.onRationale(explainScope, arrayList);
                return;
            }
        }
        finish();
    }
}
