package unnamed;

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
    public void onLoaded(List<String> list) {
        Set set = new HashSet(this.builder.o00Oo00o);
        set.addAll(list);
        this.builder.o00Oo00o(set, this);
    }

    @Override
    public void request() {
        List<String> arrayList = new ArrayList();
        for (String str : this.builder.ooOoOOo) {
            if (PermissionUtils.isGranted(this.builder.o0Ooo000, str)) {
                this.builder.o00Oo00o.add(str);
            } else {
                arrayList.add(str);
            }
        }
        if (arrayList.isEmpty()) {
            finish();
            return;
        }
        PermissionBuilder permissionBuilder = this.builder;
        if (!permissionBuilder.oo000Oo || (permissionBuilder.o0OOOOOO == null && permissionBuilder.oo0O0OO == null)) {
            permissionBuilder.o00Oo00o(permissionBuilder.ooOoOOo, this);
            return;
        }
        permissionBuilder.oo000Oo = false;
        permissionBuilder.o0ooO00o.addAll(arrayList);
        PermissionBuilder permissionBuilder2 = this.builder;
        PermissionCallback2 permissionCallback = permissionBuilder2.oo0O0OO;
        if (permissionCallback != null) {
            permissionCallback.onResult(this.explainScope, arrayList, true);
        } else {
            permissionBuilder2.o0OOOOOO.onResult(this.explainScope, arrayList);
        }
    }
}
