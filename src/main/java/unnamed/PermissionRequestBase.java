package unnamed;

import android.Manifest;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequestBase implements PermissionTask {
    public PermissionBuilder builder;
    public PermissionTask nextRequest;
    public AdResponseData explainScope;
    public AdRequestParams forwardScope;

    public PermissionRequestBase(PermissionBuilder builder) {
        this.builder = builder;
        this.explainScope = new AdResponseData(this.builder, this);
        this.forwardScope = new AdRequestParams(this.builder, this);
    }

    @Override
    public AdRequestParams getRequestParams() {
        return forwardScope;
    }

    @Override
    public void finish() {
        if (nextRequest != null) {
            nextRequest.request();
        } else {
            List<String> deniedList = new ArrayList<>();
            deniedList.addAll(builder.o0ooO00o);
            deniedList.addAll(builder.oO0OoO00);
            deniedList.addAll(builder.oo00oO);
            if (builder.oOooO0o) {
                if (PermissionUtils.isGranted(builder.o0Ooo000, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    builder.o00Oo00o.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                } else {
                    deniedList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
            }
            PermissionResultCallback request = builder.oo0o0oo0;
            if (request != null) {
                request.onResult(deniedList.isEmpty(),
                        new ArrayList<>(builder.o00Oo00o), deniedList);
            }
        }
    }

    @Override
    public AdResponseData getResponseData() {
        return explainScope;
    }
}
