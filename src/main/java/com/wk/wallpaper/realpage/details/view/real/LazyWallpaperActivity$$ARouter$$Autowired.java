package com.wk.wallpaper.realpage.details.view.real;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecryptor;

public class LazyWallpaperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LazyWallpaperActivity substitute = (LazyWallpaperActivity)target;
    substitute.listMode = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.listMode);
    substitute.tagName = substitute.getIntent().getExtras() == null ? substitute.tagName : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.tagName);
    substitute.pageNum = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.pageNum);
    substitute.targetPosition = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.targetPosition);
    substitute.categoryId = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.categoryId);
    substitute.wallpaperId = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.wallpaperId);
    substitute.fromPage = substitute.getIntent().getExtras() == null ? substitute.fromPage : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.fromPage);
    substitute.displayType = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.displayType);
    substitute.loadMode = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.loadMode);
    substitute.extraTag = substitute.getIntent().getExtras() == null ? substitute.extraTag : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.extraTag);
    substitute.sourceName = substitute.getIntent().getExtras() == null ? substitute.sourceName : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.sourceName);
    substitute.wallpaperIdLong = substitute.getIntent().getLongExtra(StringDecryptor.decrypt(""), substitute.wallpaperIdLong);
    substitute.isCharge = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.isCharge);
    substitute.navigateToHome = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.navigateToHome);
    substitute.navigateToLogin = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.navigateToLogin);
    substitute.logTag = substitute.getIntent().getExtras() == null ? substitute.logTag : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.logTag);
    substitute.vipFlag = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.vipFlag);
    substitute.showCallEntrance = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.showCallEntrance);
  }
}
