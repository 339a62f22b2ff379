/*
 * Supplies the application's startup hooks to BaseApplication. It assembles the SDK configuration
 * and skips SDK startup on blocked devices. On each process start it records a flag keyed by
 * process kind, builds the config, wraps its download listener and starts SdkFacade through the
 * entry point for that process kind. Session changes may report a launch, or disable the widget
 * and start PaperWidgetService.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.calderio.balalaper.widget.PaperWidgetService;
import com.qq.e.R;

import java.util.Arrays;

public class AppInitializer extends BaseApplication {

  @Override
  public void onAppStart(Application application) {

  }

  @Override
  public AdConfig3 createConfigBuilder(Application application) {
    return AdConfig3.builder()
          .setDebug(NetworkModeHelper.isDebugMode())
          .setCacheStrategy(!NetworkModeHelper.isTestMode() ? 1 : 0)
          .setAppName("")
          .setAppKey("")
          .setCallbackUrl("")
          .setSecret("")
          .setChannel("")
          .setTagGroup(StringDecryptor.decrypt(""))
          .setChannelName(ChannelHelper.getChannel(application))
          .setAppVersion(StringDecryptor.decrypt(""))
          .setTimeout(100)
          .setAppTitle(application.getResources().getString(R.string.app_name))
          .setDeviceId(DeviceUtils.getDeviceId())
          .setSdkVersion(StringDecryptor.decrypt(""))
          .setAppKeySecret("")
          .setAppInfoSupplier(() -> {
            // Because this is a supplier, the app info is built each time the supplier is invoked,
            // not while the config is assembled.
            return RequestBuilder.buildAppInfo(application);
          })
          .setActivityClass(LauncherActivity.class)
          .setEnableLog(true)
          .setDebugEnabled(NetworkModeHelper.isDebugMode())
          .setActivity(StringDecryptor.decrypt(""))
          .setAdMode(StringDecryptor.decrypt("").equals(ChannelHelper.getChannel(application)) ||
                StringDecryptor.decrypt("").equals(ChannelHelper.getChannel(application))
                ? 1 : 0)
          .setWhitelist(Arrays.asList(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""))
          )
          .setBlacklist(Arrays.asList(StringDecryptor.decrypt(""))
          )
          .setForceLog(true)
          .setNetworkType(Integer.valueOf(StringDecryptor.decrypt("")))
          // compares a value with itself, so the condition never holds
          .setExtra(!StringDecryptor.decrypt("").equals(StringDecryptor.decrypt("")) && FeatureFlags.isSpecialChannel() ? StringDecryptor.decrypt("") : "")
          .setSubChannel(!StringDecryptor.decrypt("").equals(StringDecryptor.decrypt("")) && FeatureFlags.isSpecialChannel() ? StringDecryptor.decrypt("") : "")
          .build();
  }

  @Override
  public void initSdk(Application application) {
    // Returning early skips the parent's SDK setup entirely on a blocked device.
    if (DeviceUtils.isBlocked()) {
      return;
    }
    super.initSdk(application);
  }

  @Override
  public void initForProcess(Application application, boolean isMainProcess) {
    super.initForProcess(application, isMainProcess);
    // The parent's setup runs first, then a flag is stored whose key depends on whether this is
    // the main process.
    FlagStore.putFlag(StringDecryptor.decrypt(isMainProcess ? ""
          : ""), StringDecryptor.decrypt(""));
    if (NetworkModeHelper.isDebugMode()) {
      SdkFacade.withValue(DeviceIdUtil.getDeviceId(application));
    }
    // A fresh config is built for each process start, and its download listener is wrapped before
    // the config reaches SdkFacade.
    AdConfig3 config = createConfigBuilder(application);
    config.setAdListener(new DownloadAdListener(config.getDownloadListener()));
    // The main process uses SdkFacade.init and every other process uses initApp.
    if (isMainProcess) {
      SdkFacade.init(application, config);
    } else {
      SdkFacade.initApp(application, config);
    }
    // 控制Log相关开关
    Logger4.setEnabled(BuildFlags.isDebuggable());
  }

  @Override
  public void onSessionChanged(@Nullable Context context, boolean activityActive, @Nullable String title, boolean startActivity, @Nullable IResponse<Object> callback) {
    super.onSessionChanged(context, activityActive, title, startActivity, callback);
    // An inactive session with no activity start reports a launch unless an old restricted version
    // is flagged. onDenied has an empty body.
    if(!activityActive && !startActivity && !FeatureFlags.isAnyOldRestrictedVersion()){
      SessionReporter.instance().reportLaunch();
      onDenied(context);
    }
    // An inactive session that does start an activity disables the widget and sends the service a
    // fixed action. new Intent dereferences context, so context must be non-null on this path even
    // though it is marked Nullable.
    if(!(activityActive) && startActivity) {
      WidgetPinHelper.instance.disableWidget();
      Intent intent = new Intent(context, PaperWidgetService.class);
      intent.setAction(StringDecryptor.decrypt(""));
      Utils.getApp().startService(intent);
    }
  }

  private void onDenied(Context context) {
  }

  @Override
  public void onChannelChanged(String newChannelName) {
  }
}
