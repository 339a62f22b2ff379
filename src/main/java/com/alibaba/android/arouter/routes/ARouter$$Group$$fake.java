/*
 * Fills a caller-supplied map with every route of group "fake". Each key is a lookup path, and
 * each value is a RouteMeta naming the target class, whether that target is an activity or a
 * fragment, and its group. For some routes the RouteMeta also lists the names and type codes of
 * the extras the target accepts. The method only adds entries, so the caller must supply the map
 * and decide when to call it; a key already present is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavetix.wallpaper.ai.FakeAIResultActivity;
import com.quavetix.wallpaper.ai.FakeText2ImgFragment;
import com.quavetix.wallpaper.chosen.FakeChosenFragment;
import com.quavetix.wallpaper.home.FakeDailyRecommendActivity;
import com.quavetix.wallpaper.home.FakeHomeFragment;
import com.quavetix.wallpaper.home.FakeStaticFragment;
import com.quavetix.wallpaper.localwp.AlbumActivity;
import com.quavetix.wallpaper.localwp.LazyFreeActivity;
import com.quavetix.wallpaper.localwp.LocalWallpaperActivity;
import com.quavetix.wallpaper.localwp.LocalWallpaperFragment;
import com.quavetix.wallpaper.mine.FakeMineFrg;
import com.quavetix.wallpaper.mine.FakeMineWallpaperWatchActivity;
import com.quavetix.wallpaper.search.FakeSearchActivity;
import com.quavetix.wallpaper.wallpaper4d.FakeLazy4DFrg;

import java.util.HashMap;
import java.util.Map;

/** DO NOT MODIFY!!! */
public class ARouter$$Group$$fake implements IRouteGroup {
  /**
   * Every entry ends with the same two values, -1 and -2147483648. Each stored path is the key in
   * lower case, so "/fake/album" stays as it is while "/fake/FakeMineFrg" is stored as
   * "/fake/fakeminefrg".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key has an extra numeric segment before the name, and map keys compare case-sensitively,
    // so a lookup must match this string exactly.
    atlas.put("/fake/110784/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, FakeHomeFragment.class, "/fake/110784/homefragment", "fake", null, -1, -2147483648));
    // The key names a common watch activity, but the target is FakeMineWallpaperWatchActivity;
    // callers reach it by the key, not the class name.
    atlas.put("/fake/CommonWallpaperWatchActivity", RouteMeta.build(RouteType.ACTIVITY, FakeMineWallpaperWatchActivity.class, "/fake/commonwallpaperwatchactivity", "fake", null, -1, -2147483648));
    atlas.put("/fake/FakeLazy4DFrg", RouteMeta.build(RouteType.FRAGMENT, FakeLazy4DFrg.class, "/fake/fakelazy4dfrg", "fake", null, -1, -2147483648));
    atlas.put("/fake/FakeMineFrg", RouteMeta.build(RouteType.FRAGMENT, FakeMineFrg.class, "/fake/fakeminefrg", "fake", null, -1, -2147483648));
    // Ten extras are declared here, each with an integer type code; codes 8, 6 and 3 each cover
    // several names, so extras that share a code share a value type.
    atlas.put("/fake/aiResultActivity", RouteMeta.build(RouteType.ACTIVITY, FakeAIResultActivity.class, "/fake/airesultactivity", "fake", new HashMap<String, Integer>() {{put("sizeType", 8); put("styleType", 8); put("strength", 6); put("imageRes", 3); put("originUrl", 8); put("filePath", 8); put("resultUrl", 8); put("text", 8); put("type", 3); put("ratio", 6); }}, -1, -2147483648));
    atlas.put("/fake/album", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/fake/album", "fake", new HashMap<String, Integer>() {{put("albumType", 3); put("maxFileSize", 4); put("selectFile", 0); }}, -1, -2147483648));
    atlas.put("/fake/chosenFragment", RouteMeta.build(RouteType.FRAGMENT, FakeChosenFragment.class, "/fake/chosenfragment", "fake", null, -1, -2147483648));
    atlas.put("/fake/chosenNewDetail", RouteMeta.build(RouteType.ACTIVITY, FakeDailyRecommendActivity.class, "/fake/chosennewdetail", "fake", null, -1, -2147483648));
    atlas.put("/fake/limitFree", RouteMeta.build(RouteType.ACTIVITY, LazyFreeActivity.class, "/fake/limitfree", "fake", null, -1, -2147483648));
    atlas.put("/fake/localWP", RouteMeta.build(RouteType.FRAGMENT, LocalWallpaperFragment.class, "/fake/localwp", "fake", null, -1, -2147483648));
    // albumType has code 3 here, as it does under "/fake/album", so one value type serves both
    // routes.
    atlas.put("/fake/localSet", RouteMeta.build(RouteType.ACTIVITY, LocalWallpaperActivity.class, "/fake/localset", "fake", new HashMap<String, Integer>() {{put("albumType", 3); put("entity", 9); }}, -1, -2147483648));
    atlas.put("/fake/searchActivity", RouteMeta.build(RouteType.ACTIVITY, FakeSearchActivity.class, "/fake/searchactivity", "fake", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/fake/staticFragment", RouteMeta.build(RouteType.FRAGMENT, FakeStaticFragment.class, "/fake/staticfragment", "fake", null, -1, -2147483648));
    atlas.put("/fake/text2Img", RouteMeta.build(RouteType.FRAGMENT, FakeText2ImgFragment.class, "/fake/text2img", "fake", null, -1, -2147483648));
  }
}
