package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserModeProvider extends JsonParamProvider {
    public Context context;

    public NewUserModeProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean addNewUserMode(JSONObject json) throws JSONException {
        boolean isNewUser = NewUserDetector.isNewUser(context);
        if (isNewUser){
            json.put("new_user_mode", 1);
        }
        if (Logger2.debugEnabled || isNewUser){
            Logger2.debug("new user mode = "+isNewUser, null);
        }
        return true;
    }
}
