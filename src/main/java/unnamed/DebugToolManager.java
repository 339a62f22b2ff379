package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xiang.yun.debugtools.DebugToolPageActivity;
import com.xiang.yun.debugtools.DebugToolSecondPageActivity;
import com.xiang.yun.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebugToolManager {

    private static volatile DebugToolManager instance = null;

    private Context context;

    private List<DebugModel> debugModels;

    private HashMap<Long, DebugModel> modelsByTag;

    private DebugToolManager(Context context) {
        this.context = context.getApplicationContext();
        debugModels = new ArrayList<>();
        modelsByTag = new HashMap<>();
    }

    public static DebugToolManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugToolManager.class) {
                if (instance == null) {
                    instance = new DebugToolManager(context);
                }
            }
        }
        return instance;
    }

    public DebugToolManager clearModels() {
        debugModels.clear();
        return this;
    }

    public void registerModel(DebugModel model) {
        modelsByTag.put(model.getDebugModelTag(), model);
    }

    /**
     * 打开调试工具页面
     */
    public void openDebugTools() {
        List<DebugModel> models = DebugToolManager.getInstance(context).getModels();
        if (models.size() == 1) {
            DebugToolSecondPageActivity.start(context, models.get(0));
        } else {
            Intent intent = new Intent(context, DebugToolPageActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public List<DebugModel> getModels() {
        return debugModels;
    }

    public DebugToolManager addModel(DebugModel debugModel) {
        debugModels.add(debugModel);
        return this;
    }

    public DebugModel getModelByTag(long tag) {
        if (modelsByTag.containsKey(tag)) {
            return modelsByTag.get(tag);
        }
        return null;
    }

}
