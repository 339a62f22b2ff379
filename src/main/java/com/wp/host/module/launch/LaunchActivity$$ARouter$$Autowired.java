/*
 * ARouter injector for LaunchActivity. inject fetches the serialization service, then copies three
 * string extras from the launching Intent into the activity's public fields. A field keeps its
 * current value when the Intent has no extras or lacks the key.
 */
package com.wp.host.module.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecryptor;

public class LaunchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LaunchActivity substitute = (LaunchActivity)target;
    // getString with a default returns the field's current value when the key is missing or maps
    // to null, so with no matching extra the field stays as it was.
    substitute.trackEvent = substitute.getIntent().getExtras() == null ? substitute.trackEvent : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.trackEvent);
    substitute.trackJson = substitute.getIntent().getExtras() == null ? substitute.trackJson : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.trackJson);
    substitute.launchPage = substitute.getIntent().getExtras() == null ? substitute.launchPage : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.launchPage);
  }
}
