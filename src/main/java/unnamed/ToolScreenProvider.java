package unnamed;

import android.content.Context;

import com.blizzard.tool.router.service.IToolScreenService;

/**
 * The screen module's service (/toolscreen/provider/ToolScreenService).
 */
public class ToolScreenProvider implements IToolScreenService {

    @Override
    public void init(Context context) {
    }
}
