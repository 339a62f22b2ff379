package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wk.wallpaper.realpage.charge.ChargeListActivity;
import com.wk.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.wk.wallpaper.realpage.local.AlbumActivity;
import com.wk.wallpaper.realpage.local.LazyFreeActivity;
import com.wk.wallpaper.realpage.local.LocalWallpaperActivity;
import com.wk.wallpaper.realpage.mine.newmine.MineFrg;
import com.wk.wallpaper.realpage.search.SearchActivity;
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity;
import com.wk.wallpaper.realpage.wallpaper4d.activity.Preview4dActivity;
import com.wk.wallpaper.realpage.wallpaper4d.activity.TouchPreviewActivity;
import com.wk.wallpaper.realpage.wallpaper4d.activity.UnityPreviewActivity;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.InteractiveFragment;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.Lazy4DFrg;

import java.util.HashMap;
import java.util.Map;

/** DO NOT MODIFY!!! */
public class ARouter$$Group$$wallpaper implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallpaper/ChargeListActivity", RouteMeta.build(RouteType.ACTIVITY, ChargeListActivity.class, "/wallpaper/chargelistactivity", "wallpaper", null, -1, -2147483648));
    atlas.put("/wallpaper/FunctionSwitchSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionSwitchSettingActivity.class, "/wallpaper/functionswitchsettingactivity", "wallpaper", null, -1, -2147483648));
    atlas.put("/wallpaper/album", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/wallpaper/album", "wallpaper", null, -1, -2147483648));
    atlas.put("/wallpaper/MineFrg", RouteMeta.build(RouteType.FRAGMENT, MineFrg.class, "/wallpaper/minefrg", "wallpaper", null, -1, -2147483648));
    atlas.put("/wallpaper/detailActivity", RouteMeta.build(RouteType.ACTIVITY, LazyWallpaperActivity.class, "/wallpaper/detailactivity", "wallpaper", new HashMap<String, Integer>() {{put("tagName", 8); put("listMode", 3); put("pageNum", 3); put("targetPosition", 3); put("categoryId", 3); put("wallpaperId", 3); put("fromPage", 8); put("wallpaperType", 3); put("sourceType", 3); put("tagId", 8); put("tagLabel", 8); put("wallpaperIdLong", 4); put("isCharge", 0); put("comeFromHome", 0); put("comeFromRank", 0); put("wpEntry", 8); put("vipFromNotice", 0); put("isNewUserSetting", 0); }}, -1, -2147483648));
    atlas.put("/wallpaper/limitFree", RouteMeta.build(RouteType.ACTIVITY, LazyFreeActivity.class, "/wallpaper/limitfree", "wallpaper", null, -1, -2147483648));
    atlas.put("/wallpaper/localSet", RouteMeta.build(RouteType.ACTIVITY, LocalWallpaperActivity.class, "/wallpaper/localset", "wallpaper", new HashMap<String, Integer>() {{put("record", 9); put("sourceType", 3); }}, -1, -2147483648));
    atlas.put("/wallpaper/searchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/wallpaper/searchactivity", "wallpaper", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/wallpaper/Lazy4DFrg", RouteMeta.build(RouteType.FRAGMENT, Lazy4DFrg.class, "/wallpaper/lazy4dfrg", "wallpaper", null, -1, -2147483648));
    atlas.put("/wallpaper/interactive", RouteMeta.build(RouteType.FRAGMENT, InteractiveFragment.class, "/wallpaper/interactive", "wallpaper", null, -1, -2147483648));
    atlas.put("/wallpaper/preview4dActivity", RouteMeta.build(RouteType.ACTIVITY, Preview4dActivity.class, "/wallpaper/preview4dactivity", "wallpaper", null, -1, -2147483648));
    atlas.put("/wallpaper/touchPreview", RouteMeta.build(RouteType.ACTIVITY, TouchPreviewActivity.class, "/wallpaper/touchpreview", "wallpaper", new HashMap<String, Integer>() {{put("wallpaperRecord", 9); }}, -1, -2147483648));
    atlas.put("/wallpaper/unityPreview", RouteMeta.build(RouteType.ACTIVITY, UnityPreviewActivity.class, "/wallpaper/unitypreview", "wallpaper", new HashMap<String, Integer>() {{put("initialPosition", 3); put("styleType", 3); }}, -1, -2147483648));
  }
}
