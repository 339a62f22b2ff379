/*
 * Serves JavaScript calls from a DSBridge web page: each handler reads its JSONObject argument
 * and, where it answers, passes a JSON string to the CompletionHandler. The order handlers first
 * set the current uid on the purchase SDK, build an OrderConfig from num and commodityId, and
 * answer with Gson-serialized CommonData: code 200 with data after refreshing VIP state, or code 0
 * with the error. Other handlers navigate, close the top activity, or report device and login
 * details. The isDownload flag links downloadImageInPhoto, downloadImage and the Glide callbacks
 * so one image download runs at a time.
 */
package com.tools.base.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.tools.base.bean.CommonData;
import com.tools.base.pay.NoInstallWechatActivity;
import com.tools.base.pay.NoInstallZFBActivity;
import com.tools.base.utils.ARouterUtils;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageLoader;
import kotlin.Unit;
import unnamed.ParamBuilder;
import unnamed.ImageTarget;
import unnamed.PermissionHelper;
import unnamed.DeviceIdUtil;
import unnamed.NetworkChecker;
import unnamed.PackageChecker;
import unnamed.ImageLoadListener;
import unnamed.FeatureFlags;
import unnamed.PageNavigator;
import unnamed.SdkFacade;
import unnamed.TimeUtils2;
import unnamed.UserService;
import unnamed.DeviceUtils;
import unnamed.VipRepository;
import unnamed.EventTracker2;
import unnamed.EventTracker3;

import wendu.dsbridge.CompletionHandler;

/**
 * 自定义H5Bridge
 */
@Keep
public class CustomWebInterface {

    private static final String TAG = "CustomWebInterface";

    /**
     * Claimed with compareAndSet in downloadImageInPhoto and set back to false only inside the two
     * Glide callbacks, so a request made before either callback fires gets the in-progress toast
     * instead of a second download.
     */
    private AtomicBoolean isDownload = new AtomicBoolean(false);

    /**
     * Glide's downloadOnly fetches the URL as a File in its cache and submit starts the request
     * without a view target; the listener then hands the file path to saveToAlbum.
     */
    private void downloadImage(String imgUrl) {
        ImageLoader.with(Utils.getApp()).downloadOnly().load(imgUrl).listener(new ImageLoadListener<File>() {
            @Override
            public boolean onResourceReady(File resource, Object model, ImageTarget<File> target, DataSource dataSource, boolean isFirstResource) {
                isDownload.set(false);
                // A null resource becomes an empty path, which takes the failure toast rather than
                // a copy attempt.
                String imagePath = resource != null ? resource.getAbsolutePath() : "";
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showLong("图片下载失败");
                } else {
                    saveToAlbum(imagePath);
                }
                // Returning false lets Glide continue its own handling of the result after the
                // listener.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<File> target, boolean isFirstResource) {
                isDownload.set(false);
                ToastUtils.showLong("图片下载失败");
                return false;
            }
        }).submit();
    }

    /**
     * 设备是否安装微信
     */
    public static boolean isWeixinInstall() {
        // Checks the package com.tencent.mm; orderWithCommodity uses it for payMode 1 and
        // wechartPay before every order.
        return PackageChecker.isPackageInstalled(Utils.getApp(), "com.tencent.mm");
    }

    private void saveToAlbum(String imgPath) {
        String dirpath = PathUtils.getExternalDcimPath();
        String fileName = "content_" + System.currentTimeMillis() + ".png";
        File file = new File(dirpath, fileName);
        // A false result from FileUtils.copy gives the save-failed toast and no scan broadcast.
        boolean copy = FileUtils.copy(imgPath, file.getAbsolutePath());
        if (copy) {
            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            ToastUtils.showShort("图片保存到相册成功");
        } else {
            ToastUtils.showShort("图片保存到相册失败");
        }
    }

    /**
     * 支付宝自动续费
     */
    @JavascriptInterface
    public void alipayByAutoRenewal(JSONObject jsonObject, CompletionHandler completionHandler) {
        // With no top activity the install check is skipped and the subscription is still
        // attempted.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            // When package com.eg.android.AlipayGphone is missing, the prompt screen opens and the
            // method returns without answering the page.
            boolean isAppInstalled = AppUtils.isAppInstalled("com.eg.android.AlipayGphone");
            if (!isAppInstalled) {
                activity.startActivity(new Intent(activity, NoInstallZFBActivity.class));
                return;
            }
        }

        try {
            // The uid is set on the purchase SDK before each order call, as in the other order
            // handlers.
            SdkFacade.getInnerBuy().setUserId(TimeUtils2.getUid());

            FunctionInnerBuy.OrderConfig config = new FunctionInnerBuy.OrderConfig();
            // getInt and getString throw JSONException when num or commodityId is absent or of the
            // wrong type; the catch below only prints it, so the page gets no answer.
            int commodityNum = jsonObject.getInt("num");
            String commodityID = jsonObject.getString("commodityId");
            config.setCommodityNum(commodityNum);
            config.setCommodityID(commodityID);
            // Success refreshes VIP state, records a payment-success event and answers code 200
            // with the SDK data and message 成功; failure records a payment-failure event and
            // answers code 0 with the error object and message 失败.
            SdkFacade.getInnerBuy().subscribeCommodityByAlipay(config, data -> {
                if (data != null) {
                    String logMessage = "alipayByAutoRenewal：,orderId=" + data.getOrderId();
                }
                VipRepository.instance.refresh(null);
                CommonData commonData = new CommonData();
                commonData.setCode(200);
                commonData.setData(data);
                commonData.setMessage("成功");
                EventTracker3.trackEvent("支付结果", "支付成功");
                completionHandler.complete(new Gson().toJson(commonData));
            }, error -> {
                if (error != null) {
                    String logMessage = "alipayByAutoRenewal：,code=" + error.getErrorCode() + ",msg=" + error.getErrorMsg();
                }

                CommonData commonData = new CommonData();
                commonData.setCode(0);
                commonData.setData(error);
                commonData.setMessage("失败");

                EventTracker3.trackEvent("支付结果", "支付失败");
                completionHandler.complete(new Gson().toJson(commonData));
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按path跳转路由页面
     */
    @JavascriptInterface
    public void arouterJump(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Only a present path key triggers navigation, using the application context; no answer is
        // ever sent.
        if (jsonObject != null && jsonObject.has("path")) {
            ARouterUtils.navigate(jsonObject.optString("path"), Utils.getApp());
        }
    }

    /**
     * 退出当前页面
     */
    @JavascriptInterface
    public void closeCurrentPage(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Finishes whichever activity ActivityUtils reports as topmost; with none nothing happens,
        // and the page gets no answer either way.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 发送关闭票券页面事件
     */
    @JavascriptInterface
    public void closeTicketsPage(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Only posts EVENT_CLOSE_TICKET_PAGE with value 1; it closes nothing itself and sends no
        // answer.
        EventTracker2.reportEvent("EVENT_CLOSE_TICKET_PAGE", 1);
    }

    /**
     * 下载图片
     */
    @JavascriptInterface
    public void downloadImageInPhoto(final JSONObject jsonObject, final CompletionHandler completionHandler) throws Exception {
        // A null argument returns before any permission request is made.
        if (jsonObject == null) {
            return;
        }
        // The download can start only from onGranted; the request is passed the key
        // down_load_image_in_photo.
        PermissionHelper.instance.requestPermission(Utils.getApp(), "down_load_image_in_photo", new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // compareAndSet claims the flag atomically, so of two quick calls only the first
                // reaches the URL check and the second shows the in-progress toast.
                if (isDownload.compareAndSet(false, true)) {
                    String imgUrl = jsonObject.optString("imageUrl");
                    if (TextUtils.isEmpty(imgUrl)) {
                        ToastUtils.showLong("图片下载失败");
                    } else {
                        // A URL starting with http, including https, is used as is; any other
                        // value gets https: in front, so one starting with // becomes an https
                        // URL.
                        if (imgUrl.startsWith("http")) {
                            downloadImage(imgUrl);
                        } else {
                            downloadImage("https:" + imgUrl);
                        }
                    }
                } else {
                    ToastUtils.showLong("图片正在下载中...");
                }
            }
        });
    }

    /**
     * 获取设备标识
     */
    @JavascriptInterface
    public void getMarkId(JSONObject jsonObject, CompletionHandler completionHandler) {
        try {
            // The device id and the charset name utf-8 go to ParamBuilder, and the result is sent
            // as {"markId":"SEC-" followed by that result}.
            String param = ParamBuilder.getInstance().build(DeviceIdUtil.getDeviceId(Utils.getApp()), "utf-8");
            JSONObject jsonDeviceId = new JSONObject();
            jsonDeviceId.put("markId", "SEC-" + param);
            completionHandler.complete(jsonDeviceId.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取微信信息
     */
    @JavascriptInterface
    public void getWechatMsg(JSONObject jsonObject, CompletionHandler completionHandler) {
        // userInfo is filled by whichever branch runs, including the asynchronous callbacks below
        // that capture it.
        JSONObject userInfo = new JSONObject();
        try {
            // A logged-in user is answered at once with isLogin true plus avatarUrl, nickName,
            // uid, unionId and openId read from TimeUtils2.
            if (TimeUtils2.isLogin()) {
                userInfo.put("isLogin", true);
                userInfo.put("avatarUrl", TimeUtils2.getAvatarUrl());
                userInfo.put("nickName", TimeUtils2.getNickName());
                userInfo.put("uid", TimeUtils2.getUid());
                userInfo.put("unionId", TimeUtils2.getUnionId());
                userInfo.put("openId", TimeUtils2.getOpenId());
                String logMessage = "getWechatMsg:" + jsonObject.toString();
                completionHandler.complete(userInfo.toString());
            } else {
                // When not logged in, a server lookup runs only if the login-check flag is on and
                // DeviceUtils.isNature() returns false; otherwise the logged-out object is sent
                // immediately.
                if (FeatureFlags.isLoginCheckEnabled() && !DeviceUtils.isNature()) {
                    UserService.fetchUserInfo(new IResponse<com.alibaba.fastjson.JSONObject>() {

                        @Override
                        public void onFailure(String code, String message) {
                            try {
                                // Failure answers with the same logged-out shape as the
                                // synchronous branch: isLogin false and every other field an empty
                                // string.
                                userInfo.put("isLogin", false);
                                userInfo.put("avatarUrl", "");
                                userInfo.put("nickName", "");
                                userInfo.put("uid", "");
                                userInfo.put("unionId", "");
                                userInfo.put("openId", "");
                                String logMessage = "getWechatMsg:" + jsonObject.toString();
                                completionHandler.complete(userInfo.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                            try {
                                // Success sets isLogin true and adds only uid, so avatarUrl,
                                // nickName, unionId and openId are absent from this answer.
                                userInfo.put("isLogin", true);
                                userInfo.put("uid", TimeUtils2.getUid());
                                String logMessage = "getWechatMsg:" + response.toString();
                                completionHandler.complete(userInfo.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    userInfo.put("isLogin", false);
                    userInfo.put("avatarUrl", "");
                    userInfo.put("nickName", "");
                    userInfo.put("uid", "");
                    userInfo.put("unionId", "");
                    userInfo.put("openId", "");
                    String logMessage = "getWechatMsg:" + jsonObject.toString();
                    completionHandler.complete(userInfo.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void isNature(JSONObject jsonObject, CompletionHandler completionHandler) {
        JSONObject isNatureObj = new JSONObject();
        try {
            // isNature and activityChannel come from DeviceUtils and are sent together as one
            // object.
            boolean nature = DeviceUtils.isNature();
            isNatureObj.put("isNature", nature);
            isNatureObj.put("activityChannel", DeviceUtils.getActivityChannel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The answer is sent even when a put failed, so the page may receive an object missing one
        // or both keys.
        completionHandler.complete(isNatureObj.toString());
    }

    @JavascriptInterface
    public void jumpSetWallPaper(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Only finishes the top activity, if there is one; no wallpaper action and no answer
        // happen here.
        if (ActivityUtils.getTopActivity() != null) {
            ActivityUtils.getTopActivity().finish();
        }
    }

    /**
     * 打开场景SDK页面，type为webview且param.newContainer为true时在新容器中打开htmlUrl
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject jsonObject) {
        // Only type webview with param.newContainer true opens htmlUrl in
        // OnlineCustomerServiceWebViewActivity; any other shape, including a missing param, hands
        // the whole JSON string to SdkFacade.openUrl with the top activity.
        try {
            Activity activity = ActivityUtils.getTopActivity();
            // optJSONObject yields null when param is missing or not an object, which selects the
            // openUrl branch.
            JSONObject param = jsonObject.optJSONObject("param");
            String type = jsonObject.optString("type");
            if (param != null && type.equals("webview")) {
                boolean newContainer = param.optBoolean("newContainer");
                if (newContainer) {
                    String htmlUrl = param.optString("htmlUrl");
                    OnlineCustomerServiceWebViewActivity.Companion.open(activity, htmlUrl);
                } else {
                    SdkFacade.openUrl(activity, jsonObject.toString());
                }
            } else {
                SdkFacade.openUrl(activity, jsonObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            SdkFacade.openUrl(Utils.getApp(), jsonObject.toString());
        }
    }

    /**
     * 用户反馈
     */
    @JavascriptInterface
    public void openUserFeedback(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Opens the feedback page with the application context and sends no answer.
        PageNavigator.openFeedback(Utils.getApp());
    }

    @JavascriptInterface
    public void jumpVipPaySuccess(JSONObject jsonObject, CompletionHandler completionHandler) {
    }

    @JavascriptInterface
    public void seeFreeVideo(JSONObject jsonObject, CompletionHandler completionHandler) {
    }

    /**
     * 打开新用户壁纸页面
     */
    @JavascriptInterface
    public void openWallpaperDialog(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Navigates by the ARouter path /launch/newUserWallpaperActivity without a context or an
        // answer.
        ARouter.getInstance().build("/launch/newUserWallpaperActivity").navigation();
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void orderWithCommodity(JSONObject jsonObject, CompletionHandler completionHandler) {
        // activity may be null; then both install checks are skipped and null is passed to the
        // SDK.
        Activity activity = ActivityUtils.getTopActivity();

        try {
            SdkFacade.getInnerBuy().setUserId(TimeUtils2.getUid());

            FunctionInnerBuy.OrderConfig config = new FunctionInnerBuy.OrderConfig();
            int commodityNum = jsonObject.getInt("num");
            String commodityID = jsonObject.getString("commodityId");
            // payMode picks the channel: 1 requires package com.tencent.mm and 2 requires
            // com.eg.android.AlipayGphone; any other value skips both checks and goes straight to
            // the SDK.
            int payMode = jsonObject.getInt("payMode");
            config.setCommodityNum(commodityNum);
            config.setCommodityID(commodityID);
            // The checks run after parsing, so a missing num, commodityId or payMode ends in the
            // catch block with no prompt. For payMode 1 without the app, the prompt screen opens
            // and the page gets no answer.
            if (activity != null && !isWeixinInstall() && payMode == 1) {
                activity.startActivity(new Intent(activity, NoInstallWechatActivity.class));
                return;
            }
            if (activity != null && !AppUtils.isAppInstalled("com.eg.android.AlipayGphone") && (payMode == 2)) {
                activity.startActivity(new Intent(activity, NoInstallZFBActivity.class));
                return;
            }

            // Answers follow the same CommonData convention as alipayByAutoRenewal: code 200 with
            // the order data after a VIP refresh, or code 0 with the error and 失败, each with its
            // payment event.
            SdkFacade.getInnerBuy().orderWithCommodity(activity, payMode, config, data -> {
                if (data != null) {
                    String logMessage = "orderWithCommodity：,orderId=" + data.getOrderId();
                }
                VipRepository.instance.refresh(null);
                CommonData commonData = new CommonData();
                commonData.setCode(200);
                commonData.setData(data);
                commonData.setMessage("成功");
                EventTracker3.trackEvent("支付结果", "支付成功");
                completionHandler.complete(new Gson().toJson(commonData));
            }, error -> {
                if (error != null) {
                    String logMessage = "orderWithCommodity：,code=" + error.getErrorCode() + ",msg=" + error.getErrorMsg();
                }

                CommonData commonData = new CommonData();
                commonData.setCode(0);
                commonData.setData(error);
                commonData.setMessage("失败");

                EventTracker3.trackEvent("支付结果", "支付失败");
                completionHandler.complete(new Gson().toJson(commonData));
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询商品列表
     */
    @JavascriptInterface
    public void queryCommodityList(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Offline, only a toast is shown and the page never gets an answer.
        if (!NetworkChecker.isNetworkAvailable(Utils.getApp())) {
            ToastUtils.showShort("请检查网络");
            return;
        }

        SdkFacade.getInnerBuy().setUserId(TimeUtils2.getUid());
        // Success answers code 200 with the list data; unlike the order handlers it records no
        // payment event and does not refresh VIP state.
        SdkFacade.getInnerBuy().queryCommodityList(data -> {
            if (data != null) {
                String logMessage = "queryCommodityList：data=" + data.toString();
            }

            CommonData commonData = new CommonData();
            commonData.setCode(200);
            commonData.setData(data);
            commonData.setMessage("成功");
            completionHandler.complete(new Gson().toJson(commonData));
        }, error -> {
            if (error != null) {
                String logMessage = "queryCommodityList：,code=" + error.getErrorCode() + ",msg=" + error.getErrorMsg();
            }

            CommonData commonData = new CommonData();
            commonData.setCode(0);
            commonData.setData(error);
            // Failure uses the error's own message in place of the fixed 失败 text.
            commonData.setMessage(error.getErrorMsg());
            completionHandler.complete(new Gson().toJson(commonData));
        });
    }

    /**
     * 刷新VIP状态
     */
    @JavascriptInterface
    public void upDataVip(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Starts a VIP refresh with a null argument and sends no answer.
        VipRepository.instance.refresh(null);
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void wechartPay(JSONObject jsonObject, CompletionHandler completionHandler) {
        Activity activity = ActivityUtils.getTopActivity();
        // Here the install check comes before parsing, unlike orderWithCommodity, so a missing app
        // opens the prompt even when the arguments are incomplete.
        if (activity != null && !isWeixinInstall()) {
            activity.startActivity(new Intent(activity, NoInstallWechatActivity.class));
            return;
        }

        try {
            SdkFacade.getInnerBuy().setUserId(TimeUtils2.getUid());
            FunctionInnerBuy.OrderConfig config = new FunctionInnerBuy.OrderConfig();
            int commodityNum = jsonObject.getInt("num");
            String commodityID = jsonObject.getString("commodityId");
            config.setCommodityNum(commodityNum);
            config.setCommodityID(commodityID);
            // Uses the SDK overload without an activity or payMode; the callbacks answer exactly
            // as in orderWithCommodity.
            SdkFacade.getInnerBuy().orderWithCommodity(config, data -> {
                if (data != null) {
                    String logMessage = "wechartPay：data=" + data.toString();
                }
                VipRepository.instance.refresh(null);
                CommonData commonData = new CommonData();
                commonData.setCode(200);
                commonData.setData(data);
                commonData.setMessage("成功");
                EventTracker3.trackEvent("支付结果", "支付成功");
                completionHandler.complete(new Gson().toJson(commonData));
            }, error -> {
                if (error != null) {
                    String logMessage = "wechartPay：,code=" + error.getErrorCode() + ",msg=" + error.getErrorMsg();
                }

                CommonData commonData = new CommonData();
                commonData.setCode(0);
                commonData.setData(error);
                commonData.setMessage("失败");

                EventTracker3.trackEvent("支付结果", "支付失败");
                completionHandler.complete(new Gson().toJson(commonData));
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信登录
     */
    @JavascriptInterface
    public void wechatLogin(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Login starts through ARouterUtils with the application context; the callback's type
        // argument is ignored and only success is reported.
        ARouterUtils.loginWithWechat(Utils.getApp(), new Function2<Boolean, Integer, Unit>() {
            @Override
            public Unit invoke(Boolean success, Integer type) {
                JSONObject loginObj = new JSONObject();
                try {
                    // The answer is {"isSuccess":true} or {"isSuccess":false}, sent after the JSON
                    // is built.
                    if (success) {
                        loginObj.put("isSuccess", true);
                    } else {
                        loginObj.put("isSuccess", false);
                    }
                    String logMessage = "wechatLogin:" + loginObj.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(loginObj.toString());
                return null;
            }
        });
    }
}
