/*
 * Adds the four routes of group "launch" to the caller's map, all of them activities, each keyed
 * by its mixed-case path with a lower-case copy stored in the RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wp.host.module.launch.LaunchActivity;
import com.wp.host.module.launch.LaunchAdActivity;
import com.wp.host.module.main.MainActivity;
import com.wp.host.module.main.dialog.NewUserWallpaperActivity;

import java.util.HashMap;
import java.util.Map;

/** DO NOT MODIFY!!! */
public class ARouter$$Group$$launch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All three extras share type code 8, the same code "/fake/searchActivity" gives its keyword
    // extra.
    atlas.put("/launch/LaunchActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchActivity.class, "/launch/launchactivity", "launch", new HashMap<String, Integer>() {{put("track_json", 8); put("track_event", 8); put("launch_page", 8); }}, -1, -2147483648));
    atlas.put("/launch/LaunchAdActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchAdActivity.class, "/launch/launchadactivity", "launch", new HashMap<String, Integer>() {{put("fromPage", 8); put("targetUrl", 8); }}, -1, -2147483648));
    // tabId and tabIndex share code 3 while reloadTab uses 0, so the two tab values take one type
    // and the reload flag another.
    atlas.put("/launch/mainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/launch/mainactivity", "launch", new HashMap<String, Integer>() {{put("tabId", 3); put("tabIndex", 3); put("reloadTab", 0); }}, -1, -2147483648));
    atlas.put("/launch/newUserWallpaperActivity", RouteMeta.build(RouteType.ACTIVITY, NewUserWallpaperActivity.class, "/launch/newuserwallpaperactivity", "launch", null, -1, -2147483648));
  }
}
