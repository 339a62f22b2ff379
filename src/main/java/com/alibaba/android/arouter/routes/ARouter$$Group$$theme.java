package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wk.theme.fragment.ThemeFrg;

import java.util.Map;

/** DO NOT MODIFY!!! */
public class ARouter$$Group$$theme implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/theme/homeFragment", RouteMeta.build(RouteType.FRAGMENT, ThemeFrg.class, "/theme/homefragment", "theme", null, -1, -2147483648));
  }
}
