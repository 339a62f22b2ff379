/*
 * Registers ToolScreenProvider under an interface name rather than a path, so it can be found by
 * that name; its RouteMeta keeps the mixed-case path the toolscreen group uses as its key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolScreenProvider;

/** DO NOT MODIFY!!! */
public class ARouter$$Providers$$toolscreen implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.blizzard.tool.router.service.IToolScreenService", RouteMeta.build(RouteType.PROVIDER, ToolScreenProvider.class, "/toolscreen/provider/ToolScreenService", "toolscreen", null, -1, -2147483648));
  }
}
