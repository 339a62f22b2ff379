/*
 * Copies values from the launching Intent's extras into fields of the LazyWallpaperActivity passed
 * to inject. There is one field per extra, and each field keeps its current value when its extra
 * is absent. Int, long and boolean extras are read straight from the Intent. String extras are
 * read through the Intent's extras Bundle after a null check.
 */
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
    // The cast assumes target is a LazyWallpaperActivity; any other object throws
    // ClassCastException here, before any field is written.
    LazyWallpaperActivity substitute = (LazyWallpaperActivity)target;
    // Passing the field itself as the default makes a missing key a no-op: if the extra is absent,
    // listMode keeps whatever value it was initialised with.
    substitute.listMode = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.listMode);
    // getExtras() returns null when the Intent carries no extras, so the check avoids a
    // NullPointerException and leaves tagName as it was; getString also falls back to tagName when
    // the key is missing or maps to null.
    substitute.tagName = substitute.getIntent().getExtras() == null ? substitute.tagName : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.tagName);
    substitute.pageNum = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.pageNum);
    substitute.targetPosition = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.targetPosition);
    substitute.categoryId = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.categoryId);
    substitute.wallpaperId = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.wallpaperId);
    substitute.fromPage = substitute.getIntent().getExtras() == null ? substitute.fromPage : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.fromPage);
    substitute.wallpaperType = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.wallpaperType);
    substitute.sourceType = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.sourceType);
    substitute.tagId = substitute.getIntent().getExtras() == null ? substitute.tagId : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.tagId);
    substitute.tagLabel = substitute.getIntent().getExtras() == null ? substitute.tagLabel : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.tagLabel);
    // Read as a long; if the extra was put as an int, getLongExtra does not convert it and
    // wallpaperIdLong keeps its current value.
    substitute.wallpaperIdLong = substitute.getIntent().getLongExtra(StringDecryptor.decrypt(""), substitute.wallpaperIdLong);
    // Boolean extras follow the same default rule, so isCharge changes only when the caller
    // actually put this key.
    substitute.isCharge = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.isCharge);
    substitute.comeFromHome = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.comeFromHome);
    substitute.comeFromRank = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.comeFromRank);
    substitute.wpEntry = substitute.getIntent().getExtras() == null ? substitute.wpEntry : substitute.getIntent().getExtras().getString(StringDecryptor.decrypt(""), substitute.wpEntry);
    substitute.vipFromNotice = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.vipFromNotice);
    substitute.isNewUserSetting = substitute.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), substitute.isNewUserSetting);
  }
}
