package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wk.wallpaper.realpage.aboutus.AboutusActivity;
import com.wk.wallpaper.realpage.aboutus.FakeAboutusActivity;

import java.util.Map;

/** DO NOT MODIFY!!! */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/AboutusPage", RouteMeta.build(RouteType.ACTIVITY, AboutusActivity.class, "/main/aboutuspage", "main", null, -1, -2147483648));
    atlas.put("/main/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, FakeAboutusActivity.class, "/main/settingactivity", "main", null, -1, -2147483648));
  }
}
