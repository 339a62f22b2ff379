package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.wk.pixel4d.objects.SettingsObject;

public class DensityQuality {
   private static boolean applied;

   public static int getDensityDpi(Context context) {
      WindowManager wm = (WindowManager)context.getSystemService(StringDecryptor.decrypt(""));
      DisplayMetrics outMetrics = new DisplayMetrics();
      wm.getDefaultDisplay().getMetrics(outMetrics);
      return outMetrics.densityDpi;
   }

   public static void applyQuality(Context context) {
      if (!applied) {
         applied = true;
         int dpi = getDensityDpi(context);
         SettingsObject settings = SettingsHolder.get();
         if (dpi == 120) {
            settings.setQuality(1);
         } else if (dpi == 160) {
            settings.setQuality(1);
         } else if (dpi == 240) {
            settings.setQuality(2);
         } else if (dpi == 320) {
            settings.setQuality(2);
         } else {
            settings.setQuality(2);
         }

      }
   }
}
