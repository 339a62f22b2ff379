package unnamed;

import android.Manifest;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequestBase implements ChainTask {
    public PermissionBuilder builder;
    public ChainTask nextRequest;
    public ExplainScope explainScope;
    public ForwardScope forwardScope;

    public PermissionRequestBase(PermissionBuilder builder) {
        this.builder = builder;
        this.explainScope = new ExplainScope(this.builder, this);
        this.forwardScope = new ForwardScope(this.builder, this);
    }

    @Override
    public ForwardScope getForwardScope() {
        return forwardScope;
    }

    @Override
    public void finish() {
        if (nextRequest != null) {
            nextRequest.request();
        } else {
            List<String> deniedList = new ArrayList<>();
            deniedList.addAll(builder.deniedPermissions);
            deniedList.addAll(builder.permanentDeniedPermissions);
            deniedList.addAll(builder.permissionsWontRequest);
            if (builder.shouldRequestBackgroundLocationPermission()) {
                if (PermissionX.isGranted(builder.activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    builder.grantedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                } else {
                    deniedList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
            }
            RequestCallback request = builder.requestCallback;
            if (request != null) {
                request.onResult(deniedList.isEmpty(),
                        new ArrayList<>(builder.grantedPermissions), deniedList);
            }
        }
    }

    @Override
    public ExplainScope getExplainScope() {
        return explainScope;
    }
}
