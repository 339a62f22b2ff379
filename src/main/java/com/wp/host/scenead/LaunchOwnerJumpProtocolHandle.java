/*
 * Handles a protocol call whose payload is a JSON string: it reads a type field and, for one type
 * value, passes the nested content object to OwnerJumpHelper.launch. It returns true only for that
 * type, even when the content object is absent. It returns false for unparseable JSON, an empty
 * type or any other type, which lets the caller treat the call as not handled here.
 */
package com.wp.host.scenead;

import android.content.Context;
import android.text.TextUtils;

import com.blizzard.tool.web.BaseModuleProtocolHandle;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecryptor;
import unnamed.OwnerJumpHelper;

public class LaunchOwnerJumpProtocolHandle extends BaseModuleProtocolHandle {
    @Override
    public boolean doLaunchSelf(Context activity, String url) {
        JSONObject jsonArgs = null;
        try {
            jsonArgs = new JSONObject(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArgs == null) {
            return false;
        }

        String type = jsonArgs.optString(StringDecryptor.decrypt(""));

        if(TextUtils.isEmpty(type)){
            return false;
        }

        if (type.equals(StringDecryptor.decrypt(""))) {
            JSONObject jsonContent = jsonArgs.optJSONObject(StringDecryptor.decrypt(""));
            if (jsonContent != null) {
                OwnerJumpHelper.launch(activity, jsonContent);
            }
            return true;
        }
        return false;
    }
}
