package com.blizzard.tool.web;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A handler of the launch protocol (the JSON text that SdkFacade.openUrl gets) for one module.
 * Modules register their handler; {@link #launch} offers the text to each in turn.
 */
public abstract class BaseModuleProtocolHandle {

    private static final List<BaseModuleProtocolHandle> HANDLES = new CopyOnWriteArrayList<>();

    public static void register(BaseModuleProtocolHandle handle) {
        HANDLES.add(handle);
    }

    /** Offers the protocol text to the registered handlers; true when one of them took it. */
    public static boolean launch(Context context, String protocol) {
        for (BaseModuleProtocolHandle handle : HANDLES) {
            if (handle.doLaunchSelf(context, protocol)) {
                return true;
            }
        }
        return false;
    }

    /** Opens what the protocol text names, if it is this module's; true when it was. */
    public abstract boolean doLaunchSelf(Context context, String protocol);
}
