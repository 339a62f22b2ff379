package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {
   private static AesCipher singleton;

   private AesCipher() {
   }

   public static AesCipher getInstance() {
      if (singleton == null) {
         singleton = new AesCipher();
      }

      return singleton;
   }

   public String decrypt(String data, String key, String ivKey, String cipherModeAndPadding, String cipherAlgorithm) throws Exception {
      if (TextUtils.isEmpty(data)) {
         return "";
      } else {
         try {
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, cipherAlgorithm);
            Cipher cipher = Cipher.getInstance(cipherModeAndPadding);
            IvParameterSpec ivSpec = new IvParameterSpec(ivKey.getBytes());
            cipher.init(2, skeySpec, ivSpec);
            byte[] original = Base64.decode(data, Base64.DEFAULT);
            byte[] originalBytes = cipher.doFinal(original);
            return new String(originalBytes, StandardCharsets.UTF_8.name());
         } catch (Exception e) {
            IModuleSceneAdService iModuleSceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
            if (iModuleSceneAdService != null) {
               try {
                  JSONObject jsonObject = new JSONObject();
                  jsonObject.put("errorMessage", e.getMessage());
                  jsonObject.put("errorSrc", data);
                  iModuleSceneAdService.trackError(jsonObject);
               } catch (JSONException ignored) {
               }
            }

            return null;
         }
      }
   }

   public String encrypt(String data, String key, String ivKey, String cipherModeAndPadding, String cipherAlgorithm) throws Exception {
      if (TextUtils.isEmpty(data)) {
         return "";
      } else {
         Cipher cipher = Cipher.getInstance(cipherModeAndPadding);
         byte[] raw = key.getBytes();
         SecretKeySpec skeySpec = new SecretKeySpec(raw, cipherAlgorithm);
         IvParameterSpec ivSpec = new IvParameterSpec(ivKey.getBytes());
         cipher.init(1, skeySpec, ivSpec);
         byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8.name()));
         return (new String(Base64.encode(encrypted, 2), StandardCharsets.UTF_8.name())).trim();
      }
   }
}
