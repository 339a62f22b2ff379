package unnamed;

import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * The scope in which a permission request explains why it asks: the request's builder and the
 * task that asks.
 */
public class AdResponseData {

    public final PermissionBuilder builder;
    public final Object task;

    public AdResponseData(PermissionBuilder builder, Object task) {
        this.builder = builder;
        this.task = task;
    }
}
