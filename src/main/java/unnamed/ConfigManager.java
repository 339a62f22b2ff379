package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigManager {
   public static final String TAG = StringDecryptor.decrypt("");
   private final AtomicBoolean requesting = new AtomicBoolean(false);
   private final AtomicBoolean failed = new AtomicBoolean(false);
   private final List<ConfigManager.Listener> listeners = new CopyOnWriteArrayList<>();
   private String selectedKey = null;
   private final Set<String> cachedKeys = new CopyOnWriteArraySet<>();

   private void storeKeys(AdPlatformConfig config) {
      this.cachedKeys.clear();
      List<String> validKeys = config.trackedKeys;
      if (validKeys != null && validKeys.size() > 0) {
         for (String key : config.trackedKeys) {
            if (PackageChecker.isPackageInstalled(SdkFacade.getApplication(), key)) {
               this.cachedKeys.add(key);
            }
         }
      }

      if (SdkFacade.isDebugMode()) {
         String message = StringDecryptor.decrypt("") + JSON.toJSONString(this.cachedKeys);
      }

   }

   public static ConfigManager getInstance() {
      return ConfigManager.Holder.getInstance();
   }

   private void onKeysResponse(Context context, AdPlatformConfig config, BlackBoxUploader blackBoxUploader, JSONObject response) {
      String message = StringDecryptor.decrypt("") + this.selectedKey;
      this.fallback(this.selectedKey, context, config, blackBoxUploader);
   }

   private void onRequestError(VolleyError error) {
      this.failed.set(true);
      this.notifyListeners(null);
      BlackBoxStore.store(StringDecryptor.decrypt(""));
   }

   private void onKeysFetched(Context context, BlackBoxUploader blackBoxUploader, String response) {
      AdPlatformConfig config = this.parseConfig(response);
      if (config != null && (config.candidateKeys != null || config.reportKeys != null || config.trackedKeys != null)) {
         this.resolveKeys(context, config, blackBoxUploader);
         BlackBoxStore.store(response);
      } else {
         this.failed.set(true);
         this.notifyListeners(null);
         BlackBoxStore.store(StringDecryptor.decrypt(""));
      }

   }

   private void notifyListeners(String key) {
      for (ConfigManager.Listener l : this.listeners) {
         l.onKey(key);
      }

      this.listeners.clear();
      String message = StringDecryptor.decrypt("") + key;
   }

   private void onResponseError(Context context, AdPlatformConfig config, BlackBoxUploader blackBoxUploader, VolleyError error) {
      String message = StringDecryptor.decrypt("") + this.selectedKey;
      this.fallback(this.selectedKey, context, config, blackBoxUploader);
   }

   private void sendKeys(AdPlatformConfig config, Context context, BlackBoxUploader blackBoxUploader) {
      List<String> installedKeys = this.filterInstalled(config);
      if (SdkFacade.isDebugMode()) {
         String message = StringDecryptor.decrypt("") + JSON.toJSONString(installedKeys);
      }

      if (installedKeys != null && installedKeys.size() > 0) {
         this.sendRequest(context, installedKeys, blackBoxUploader, StringDecryptor.decrypt(""), null, null);
      }

   }

   private void scheduleSend(Context context, AdPlatformConfig config, BlackBoxUploader blackBoxUploader) {
      AsyncExecutor.runInBackground(() -> {
         this.sendKeys(config, context, blackBoxUploader);
      });
   }

   private AdPlatformConfig parseConfig(String data) {
      return AdConfigParser.parseAdConfig(data);
   }

   private List<String> filterInstalled(AdPlatformConfig config) {
      List<String> installedKeys = null;
      if (config.reportKeys != null && config.reportKeys.size() > 0) {
         installedKeys = new ArrayList<>();

         for (String key : config.reportKeys) {
            if (PackageChecker.isPackageInstalled(SdkFacade.getApplication(), key)) {
               installedKeys.add(key);
            }
         }
      }

      return installedKeys;
   }

   private void sendRequest(Context context, List<String> keys, BlackBoxUploader blackBoxUploader, String desc, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
      if (blackBoxUploader == null) {
         blackBoxUploader = new BlackBoxUploader(context);
      }

      blackBoxUploader.upload(this.selectedKey, keys, listener, errorListener);
      if (SdkFacade.isDebugMode()) {
         String message = StringDecryptor.decrypt("") + desc + StringDecryptor.decrypt("") + this.selectedKey + StringDecryptor.decrypt("") + JSON.toJSONString(keys);
      }

   }

   private void fallback(String key, Context context, AdPlatformConfig config, BlackBoxUploader blackBoxUploader) {
      this.failed.set(true);
      this.notifyListeners(key);
      this.scheduleSend(context, config, blackBoxUploader);
   }

   private void resolveKeys(Context context, AdPlatformConfig config, BlackBoxUploader blackBoxUploader) {
      StringDecryptor.decrypt("");
      this.selectedKey = null;
      if (config.candidateKeys != null && config.candidateKeys.size() > 0) {
         Iterator<String> iterator = config.candidateKeys.iterator();

         // pick the first candidate whose package is installed
         while(iterator.hasNext()) {
            String k = iterator.next();
            if (PackageChecker.isPackageInstalled(SdkFacade.getApplication(), k)) {
               this.selectedKey = k;
               break;
            }
         }
      }

      String message = StringDecryptor.decrypt("") + this.selectedKey;
      this.storeKeys(config);
      if (SdkFacade.isAccountValid()) {
         this.notifyListeners(this.selectedKey);
      } else if (TextUtils.isEmpty(this.selectedKey)) {
         this.fallback(null, context, config, blackBoxUploader);
      } else {
         this.sendRequest(context, null, blackBoxUploader, StringDecryptor.decrypt(""), (response) -> {
            this.onKeysResponse(context, config, blackBoxUploader, response);
         }, (error) -> {
            this.onResponseError(context, config, blackBoxUploader, error);
         });
      }

   }

   public void addListener(Context context, ConfigManager.Listener listener) {
      StringDecryptor.decrypt("");
      if (this.failed.get()) {
         String message = StringDecryptor.decrypt("") + this.selectedKey + StringDecryptor.decrypt("");
         listener.onKey(this.selectedKey);
      } else {
         this.listeners.add(listener);
         if (this.requesting.get()) {
            return;
         }

         if (!SdkFacade.isAccountValid()) {
            this.requesting.set(true);
         }

         AdPlatformConfig config = this.parseConfig(BlackBoxStore.load());
         if (config != null) {
            if (SdkFacade.isDebugMode()) {
               String message = StringDecryptor.decrypt("") + BlackBoxStore.load();
            }

            if (config.candidateKeys != null || config.reportKeys != null || config.trackedKeys != null) {
               this.resolveKeys(context, config, null);
               return;
            }

            this.failed.set(true);
            this.notifyListeners(null);
         } else {
            StringDecryptor.decrypt("");
            BlackBoxUploader blackBoxUploader = new BlackBoxUploader(context);
            blackBoxUploader.request((keys) -> {
               this.onKeysFetched(context, blackBoxUploader, keys);
            }, (error) -> {
               this.onRequestError(error);
            });
         }
      }

   }

   public String getSelectedKey() {
      return this.selectedKey;
   }

   public Set<String> getCachedKeys() {
      return this.cachedKeys;
   }

   private ConfigManager() {
   }

   public static final class Holder {
      private static final ConfigManager instance = new ConfigManager();

      private Holder() {
      }

      public static ConfigManager getInstance() {
         return instance;
      }
   }

   public interface Listener {
      void onKey(String key);
   }
}
