/*
 * Adds one provider route under "/toolscreen/provider/ToolScreenService", pointing at
 * ToolScreenProvider with no extras; the stored path is the lower-case form of that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.ToolScreenProvider;

/** DO NOT MODIFY!!! */
public class ARouter$$Group$$toolscreen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/toolscreen/provider/ToolScreenService", RouteMeta.build(RouteType.PROVIDER, ToolScreenProvider.class, "/toolscreen/provider/toolscreenservice", "toolscreen", null, -1, -2147483648));
  }
}
