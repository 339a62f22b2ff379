/*
 * Leaves the caller's map unchanged, because the method body adds no providers for this module.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/** DO NOT MODIFY!!! */
public class ARouter$$Providers$$wallpaper110784 implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
