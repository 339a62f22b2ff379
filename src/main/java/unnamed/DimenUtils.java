/*
 * Converts between dp and pixels using the system display density. The density is read once when
 * the class loads and stays at 1.0 if no system resources are available.
 */
package unnamed;

import android.content.res.Resources;

public class DimenUtils {
  private static float density = 1.0f;

  static {
    Resources resources = Resources.getSystem();
    if(resources != null) {
      density = resources.getDisplayMetrics().density;
    }
  }

  public static int dpToPx(float dp) {
    // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10.3 dp at density
    // 2.0 gives 20.6 + 0.5 = 21.1, so 21.
    return (int)(dp*density + 0.5f);
  }

  public static int dp2px(float dp) {
    return dpToPx(dp);
  }

  public static int dp(float dp) {
    return dpToPx(dp);
  }

  public static int pxToDp(float px) {
    return (int)(px / density + 0.5f);
  }
}
