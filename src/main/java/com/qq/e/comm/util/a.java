/*
 * Reports whether an object's runtime class itself declares a no-argument onRenderFail or
 * onRenderSuccess method. getDeclaredMethod ignores inherited methods, and each answer is stored
 * in a static map so later checks skip reflection.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a {
  /**
   * Cache keyed by class name, "#", method name, then "_" and each parameter type name, e.g.
   * com.x.Foo#onRenderSuccess when there are no parameters.
   */
  private static final Map<String, Boolean> o0Ooo000 = new HashMap<>();

  /**
   * 判断类是否声明了指定方法，结果按类名、方法名和参数类型缓存
   */
  private static boolean o0Ooo000(Class clazz, String methodName, Class... params) {
    String key;
    if (clazz == null) {
      key = "";
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append(clazz.getName()).append("#").append(methodName);
      for (Class cls : params) {
        sb.append("_").append(cls.getName());
      }
      key = sb.toString();
    }

    Boolean isCached = o0Ooo000.get(key);
    if (isCached == null) {
      try {
        clazz.getDeclaredMethod(methodName, params);
        o0Ooo000.put(key, Boolean.TRUE);
        return true;
      } catch (NoSuchMethodException e) {
        o0Ooo000.put(key, Boolean.FALSE);
        return false;
      }
    } else {
      return Boolean.TRUE.equals(isCached);
    }
  }

  public static boolean a(Object success) {
    // A null object answers false without reading or filling the cache.
    if (success == null) {
      return false;
    }
    return o0Ooo000(success.getClass(), "onRenderFail");
  }

  public static boolean b(Object success) {
    if (success == null) {
      return false;
    }
    return o0Ooo000(success.getClass(), "onRenderSuccess");
  }
}
