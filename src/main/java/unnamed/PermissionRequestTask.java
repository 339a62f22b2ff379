package unnamed;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionRequestTask extends PermissionRequestBase {
    public PermissionRequestTask(PermissionBuilder permissionBuilder) {
        super(permissionBuilder);
    }

    @Override
    public void requestAgain(List<String> list) {
        Set set = new HashSet(this.builder.grantedPermissions);
        set.addAll(list);
        this.builder.requestNow(set, this);
    }

    @Override
    public void request() {
        List<String> arrayList = new ArrayList();
        for (String str : this.builder.normalPermissions) {
            if (PermissionX.isGranted(this.builder.activity, str)) {
                this.builder.grantedPermissions.add(str);
            } else {
                arrayList.add(str);
            }
        }
        if (arrayList.isEmpty()) {
            finish();
            return;
        }
        PermissionBuilder permissionBuilder = this.builder;
        if (!permissionBuilder.explainReasonBeforeRequest || (permissionBuilder.explainReasonCallback == null && permissionBuilder.explainReasonCallbackWithBeforeParam == null)) {
            permissionBuilder.requestNow(permissionBuilder.normalPermissions, this);
            return;
        }
        permissionBuilder.explainReasonBeforeRequest = false;
        permissionBuilder.deniedPermissions.addAll(arrayList);
        PermissionBuilder permissionBuilder2 = this.builder;
        ExplainReasonCallbackWithBeforeParam permissionCallback = permissionBuilder2.explainReasonCallbackWithBeforeParam;
        if (permissionCallback != null) {
            permissionCallback.onExplainReason(this.explainScope, arrayList, true);
        } else {
            permissionBuilder2.explainReasonCallback.onExplainReason(this.explainScope, arrayList);
        }
    }
}
