package unnamed;

import org.slf4j.IMarkerFactory;
import org.slf4j.Marker;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.helpers.Util;

public class MarkerFactoryHolder {

  public static IMarkerFactory markerFactory;

  static {
    try {
      markerFactory = bindMarkerFactory();
    } catch (NoClassDefFoundError ncde) {
      markerFactory = new BasicMarkerFactory();
    } catch (Exception e) {
      Util
          .report("Unexpected failure while binding MarkerFactory", e);
    }
  }

  private MarkerFactoryHolder() {
  }

  /**
   * get markerFactory
   */
  public static IMarkerFactory getMarkerFactory() {
    return markerFactory;
  }

  /**
   * @return 返回当前提供的MarkerFactory类型
   */
  private static IMarkerFactory bindMarkerFactory()
      throws NoClassDefFoundError {
    try {
        // 尝试从单例实例中获取当前提供的MarkerFactoryType类型
        return StaticMarkerBinder.getInstance().getMarkerFactory();
    }catch (NoSuchMethodError nsme) {
        // 方法不存在时改用静态单例字段
        return StaticMarkerBinder.INSTANCE.getMarkerFactory();
    }
  }

  /**
   * Returns a marker with the given name from the bound marker factory.
   *
   * @param name name of the marker
   * @return a marker instance
   */
  public static Marker getMarker(String name) {
    return markerFactory.getMarker(name);
  }

  /**
   * Creates a marker with the given name through the bound marker factory.
   *
   * @param name name of the marker
   * @return a Marker instance
   */
  public static Marker createMarker(String name) {
    return markerFactory.getDetachedMarker(name);
  }

}
