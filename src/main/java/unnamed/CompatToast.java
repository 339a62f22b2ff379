package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class CompatToast extends Toast {
   private static Field tnField;
   private static Field handlerField;

   public CompatToast(Context context) {
      super(context);
   }

   public static void hookToast(Toast toast) {
      try {
         Object tn = tnField.get(toast);
         Handler orig = (Handler)handlerField.get(tn);
         HandlerProxy proxy = new HandlerProxy(orig);
         handlerField.set(tn, proxy);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   static {
      try {
         tnField = Toast.class.getDeclaredField(StringDecryptor.decrypt(""));
         tnField.setAccessible(true);
         handlerField = tnField.getType().getDeclaredField(StringDecryptor.decrypt(""));
         handlerField.setAccessible(true);
      } catch (Exception e) {
      }

   }
}
