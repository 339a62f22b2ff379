package unnamed;

import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * The scope in which a permission request forwards the user to the settings: the request's
 * builder and the task that asks.
 */
public class AdRequestParams {

    public final PermissionBuilder builder;
    public final Object task;

    public AdRequestParams(PermissionBuilder builder, Object task) {
        this.builder = builder;
        this.task = task;
    }
}
