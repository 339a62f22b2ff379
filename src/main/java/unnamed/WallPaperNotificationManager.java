/*
 * Keeps one persistent, non-clearable notification whose custom RemoteViews show wallpaper records
 * fetched from WallPaperApi, and rebuilds and reposts it on demand or on a ten-minute timer.
 * showNotification checks permission, then either fetches categories, picks one in loadRecords and
 * requests its sources, or reuses the cached records. Each path ends in updateRemoteViews, whose
 * bind callback calls showNotificationWithRemoteViews, buildNotification and postNotification.
 * Every timer tick increments tickCount and posts under that new id, and postNotification then
 * cancels the previously posted id, so one notification stays visible. The constructor registers a
 * broadcast receiver on the application, and destroy cancels the notification, stops the timer and
 * unregisters the receiver.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import cn.wallpaper.notification.NotificationReceiver;
import cn.wallpaper.notification.R;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.wallpaper.bean.WallPaperCategoryBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WallPaperNotificationManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile WallPaperNotificationManager instance;
    private int currentId = 0, emptyId = -1;
    public static final String TAG = WallPaperNotificationManager.class.getSimpleName();
    private ChannelConfig channelConfig;
    /**
     * Tag used for every notify and cancel call, read from the app id once when the class is
     * initialised.
     */
    private static final String notificationTag = AdManager.getInstance().getAppId();
    private final NotificationManager notificationManager;
    private Context context;
    private RemoteViews remoteViews;
    private static volatile boolean timerStarted;
    private Disposable timerDisposable;
    /**
     * Id of the notification last posted by postNotification; -1 means nothing has been posted
     * yet.
     */
    private int postedId = -1;
    /**
     * The app id must parse as a decimal int, or class initialisation fails with
     * NumberFormatException. Example: app id "123" gives 100123.
     */
    public static final int baseNotificationId = Integer.parseInt(AdManager.getInstance().getAppId()) + 100000;
    /**
     * Starts at baseNotificationId and serves as the notification id; onTick raises it by one per
     * tick.
     */
    private int tickCount = baseNotificationId;
    private WallPaperApi wallPaperRepository;
    /**
     * Null until the first successful source request; showNotification reuses it when fetchRecords
     * is false.
     */
    private List<WallPaperSourceBean.RecordsBean> records;
    private NotificationReceiver notificationReceiver;
    public RemoteViewsBuilder viewBuilder;

    /**
     * Built once through getInstance with the application context; registers the receiver for the
     * four click and change actions for the lifetime of the process.
     */
    private WallPaperNotificationManager(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        channelConfig = new ChannelConfig("WALLPAPER_NOTIFICATION", "壁纸常驻通知");
        notificationReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER");
        intentFilter.addAction("com.xm.wallpaper.notification.KEY_CLICK_VOICE");
        intentFilter.addAction("com.xm.wallpaper.notification.KEY_CLICK_REFRESH");
        intentFilter.addAction("com.xm.wallpaper.notification.VOICE_CHANGE");
        Utils.getApp().registerReceiver(notificationReceiver, intentFilter);
    }

    private int getNotificationTextColor(Context context) {
        // An empty default notification is built only to find out which system layout the platform
        // uses for its content view.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        ViewGroup root;
        //获取remoteView的layoutId
        int layoutId;
        // From API 24 the content view is created by the builder; earlier platforms fill
        // notification.contentView at build time.
        if (Build.VERSION.SDK_INT >= 24) {
            RemoteViews contentView1 = builder.createContentView();
            layoutId = contentView1.getLayoutId();
        } else {
            RemoteViews contentView = notification.contentView;
            layoutId = contentView.getLayoutId();
        }
        root = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // Uses the system title's colour when the layout has one, otherwise falls back to
        // searching the whole view tree.
        if (root.findViewById(android.R.id.title) != null) {
            return ((TextView) root.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(root);
    }

    //判断文字是否是黑色,根据两个颜色的rgb值之间的距离来判定,当小于180时就会认为是相近的颜色
    private boolean isTextNotBlack(Context context) {
        return !isSimilarColor(Color.BLACK, getNotificationTextColor(context));
    }

    /**
     * On API 26+ only. A missing channel is created; an existing one is created again only when
     * createIfNotExists is true. In both cases the importance from channelConfig is replaced with
     * IMPORTANCE_LOW, and sound is turned off.
     */
    public void ensureChannel(ChannelConfig channelConfig,
                              boolean createIfNotExists, boolean forceCreate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;

            NotificationChannel channel =
                    notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                // 不存在，创建之
                channel = new NotificationChannel(channelId, channelName,
                        channelConfig.importance);
                channel.setLockscreenVisibility(channelConfig.lockscreenVisibility);
                channel.setImportance(NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{0});
                notificationManager.createNotificationChannel(channel);
            } else if (createIfNotExists) {
                // 已经存在了，但是强制创建
                NotificationChannel newChannel = new NotificationChannel(
                        channelId, channelName, channelConfig.importance);
                newChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
                newChannel.setLockscreenVisibility(channelConfig.lockscreenVisibility);
                newChannel.setSound(null, null);
                newChannel.setVibrationPattern(new long[]{0});
                notificationManager.createNotificationChannel(newChannel);
            }
        }
    }

    public static WallPaperNotificationManager getInstance() {
        // Double-checked locking: the unsynchronised check skips the lock once the instance
        // exists, and the second check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (WallPaperNotificationManager.class) {
                if (instance == null) {
                    instance = new WallPaperNotificationManager(Utils.getApp());
                }
            }
        }
        return instance;
    }

    public void refreshNotification() {
        // Reposts under the current id and asks for fresh records.
        showNotification(tickCount, true);
    }

    public PendingIntent createContentIntent(boolean isLaunchEnabled) {
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            // The activity class is resolved from the route through ARouter's LogisticsCenter, so
            // the Intent can name its destination class directly.
            Postcard postcard = ARouter.getInstance().build("/launch/LaunchAdActivity");
            LogisticsCenter.completion(postcard);
            Intent intent2 = new Intent(applicationContext, postcard.getDestination());
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("targetUrl", "/launch/mainActivity");
            intent2.putExtra("fromNotification", "常驻通知");
            PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code 0 with FLAG_UPDATE_CURRENT means each call reuses the same
            // PendingIntent and replaces its extras. The PushAutoTrackHelper calls before and
            // after report it to the analytics SDK.
            PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, applicationContext, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            return pendingIntent;
        } else {
            return null;
        }
    }

    /**
     * Requests sources for one category: the first non-null one named "精选", or the last entry if
     * no earlier match is found. Example: [A, "精选", C] picks index 1, and [A, B] picks B. It
     * always returns null; its result arrives through the callback.
     */
    private UnitResult loadRecords(int id, List<? extends WallPaperCategoryBean> wallPaperCategorys) {
        if (wallPaperCategorys == null) {
            return null;
        }
        for (int i = 0; i < wallPaperCategorys.size(); i++) {
            WallPaperCategoryBean item11 = wallPaperCategorys.get(i);
            if (item11 != null) {
                if (("精选".equals(item11.getName())) || (i == wallPaperCategorys.size() - 1)) {
                    wallPaperRepository.getSourceWithExtra(false, item11.getId() + "", 0,
                            1, 1, 1, 4,
                            new IResponse<WallPaperSourceBean>() {
                                @Override
                                public void onSuccess(WallPaperSourceBean data) {
                                    // Stores the fetched list before the views are rebuilt;
                                    // onFailure does nothing, so the cached records and the
                                    // current notification stay as they were.
                                    records = data.getRecords();
                                    refreshRemoteViews(WallPaperNotificationManager.this, id);
                                }

                                @Override
                                public void onFailure(String desc, String code) {
                                }
                            });
                    // Only one request is issued per call.
                    break;
                }
            }
        }
        return null;
    }

    private void show(Notification.Builder builder, ChannelConfig channelConfig, int id) {
        // Channels exist only from API 26, so only there is the channel ensured and set on the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelConfig, true, false);
            builder.setChannelId(channelConfig.channelId);
        }

        Notification notification = builder.build();

        if (DeviceInfo.getRootStatus() == 4) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        }

        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        Notification postedNotification = builder.build();
        notificationManager.notify(notificationTag, id, postedNotification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationTag, id, postedNotification);
    }

    private void updateRemoteViews(int id) {
        // A new builder and RemoteViews are made on every refresh from the builder's layout.
        // Posting happens only when bindViews invokes the callback, not when this method returns.
        viewBuilder = new DefaultRemoteViewsBuilder();
        remoteViews = new RemoteViews(context.getPackageName(), viewBuilder.getLayoutId());
        viewBuilder.bindViews(remoteViews, records, () -> {
            showNotificationWithRemoteViews(id);
        });
    }

    private int findTextColor(ViewGroup root) {
        // Breadth-first walk over the view tree, using the list as a queue: the head is read, its
        // child groups are appended, and then the head is removed.
        LinkedList<ViewGroup> list = new LinkedList<>();
        list.add(root);
        int color = 0;
        while (list.size() > 0) {
            ViewGroup poll = list.getFirst();
            for (int i = 0; i < poll.getChildCount(); i++) {
                if (poll.getChildAt(i) instanceof ViewGroup) {
                    list.add((ViewGroup) poll.getChildAt(i));
                } else if (poll.getChildAt(i) instanceof TextView) {
                    TextView label = (TextView) poll.getChildAt(i);
                    // Opaque white text is skipped; of the rest, the last TextView visited sets
                    // the colour, and 0 is returned if none is found.
                    if (label.getCurrentTextColor() != 0xffffffff) {
                        color = label.getCurrentTextColor();
                    }
                }
            }
            list.remove(poll);
        }
        return color;
    }

    public void cancelNotification(String tag, int id) {
        String notificationLog = "取消当前id的通知:" + id;
        // Skipped when the system service could not be obtained.
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public static List<WallPaperSourceBean.RecordsBean> setRecords(WallPaperNotificationManager wallPaperNotificationManager, List<WallPaperSourceBean.RecordsBean> records) {
        wallPaperNotificationManager.records = records;
        return records;
    }

    /**
     * Static entry point so the anonymous IResponse in loadRecords can rebuild the views for a
     * given id.
     */
    public static void refreshRemoteViews(WallPaperNotificationManager notificationManager, int id) {
        notificationManager.updateRemoteViews(id);
    }

    private boolean isSimilarColor(int colorA, int colorB) {
        // Alpha is forced to opaque so only the RGB channels affect the distance.
        colorA |= 0xff000000; //添加 alpha
        colorB |= 0xff000000; //添加 alpha
        int diffRed = Color.red(colorA) - Color.red(colorB);
        int diffGreen = Color.green(colorA) - Color.green(colorB);
        int diffBlue = Color.blue(colorA) - Color.blue(colorB);
        // Euclidean RGB distance, at most about 441.7. Example against black: grey 0x808080 gives
        // sqrt(3 * 128²) ≈ 221.7, so it is not similar; 0x555555 gives sqrt(3 * 85²) ≈ 147.2, so
        // it is similar.
        double distance = Math.sqrt((diffRed * diffRed +
                diffGreen * diffGreen + diffBlue * diffBlue));
        return distance < 180;
    }

    private void onTick(Long second) throws Exception {
        // Example: with base 100123 the first tick posts id 100124, and postNotification then
        // cancels 100123.
        tickCount++;
        showNotification(tickCount, true);
    }

    public void showNotification(int id, boolean fetchRecords) {
        // Returns silently without notification permission, so no fetch or post happens.
        if (!NotificationPermissionChecker.hasPermission(context)) return;
        if (wallPaperRepository == null) {
            wallPaperRepository = new WallPaperApi();
        }
        if (records == null || fetchRecords) {
            // The callback is a Kotlin function type, so it must return Unit; the error callback
            // returns null and errors are otherwise ignored.
            wallPaperRepository.getCategories(1, wallPaperCategorys -> {
                loadRecords(id, wallPaperCategorys);
                return kotlin.Unit.INSTANCE;
            }, error -> null);
        } else {
            updateRemoteViews(id);
        }
    }

    private NotificationCompat.Builder buildNotification(Context context, RemoteViewsBuilder builder) {
        NotificationCompat.Builder mBuilder;
        // Runs on every build, which happens once per post.
        AdManager.getInstance().prepareAd();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the group and the "weather" channel are created again on each build.
            // postNotification later sets the builder's channel id to channelConfig's, which
            // replaces "weather" there.
            NotificationChannelGroup groupWeather = new NotificationChannelGroup(
                    "group_nor", "group_nor_n");
            notificationManager.createNotificationChannelGroup(groupWeather);
            NotificationChannel channelWeather = new NotificationChannel("weather",
                    "notification_nor" + "weather", NotificationManager.IMPORTANCE_LOW);
            channelWeather.setImportance(NotificationManager.IMPORTANCE_LOW);
            channelWeather.enableVibration(false);
            channelWeather.setDescription("");
            channelWeather.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channelWeather.enableLights(false);
            channelWeather.setShowBadge(false);
            channelWeather.setBypassDnd(false);
            channelWeather.setGroup("group_nor");
            channelWeather.setSound(null, null);
            notificationManager.createNotificationChannel(channelWeather);
        }
        mBuilder = new NotificationCompat.Builder(context, "weather")
                .setContentIntent(createContentIntent(builder.isLaunchEnabled()))
                .setOngoing(true)//此方法将设置通知是否不可以清除，true则不可以清除。
                .setTicker("")//设置显示通知时，状态栏中的消息。
                .setContentTitle("")
                .setDefaults(8)
                .setAutoCancel(false)//此方法将设置为了true，则在通知被点击后会自动消失。
                .setVibrate(null)
                .setSound(null)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher);
        // Group summary is set on every device except where the RomUtils check returns true.
        if (!RomUtils.isXiaomi()) {
            mBuilder.setGroup("group_nor").setGroupSummary(true);
        }
        // Before API 26 there are no channels, so low priority is set on the notification itself.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        return mBuilder;
    }

    private void showNotificationWithRemoteViews(int id) {
        NotificationCompat.Builder builder = buildNotification(context, viewBuilder);
        if (remoteViews != null) {
            // On API 26+ the same views serve as both the collapsed and expanded layout; older
            // platforms take them through setContent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setCustomContentView(remoteViews);
                builder.setCustomBigContentView(remoteViews);
            } else {
                builder.setContent(remoteViews);
            }
        }
        NotificationPermissionChecker.hasPermission(context);
        // Records a display event before each post.
        EventTracker.track("常驻通知栏", "常驻通知栏_展示");
        postNotification(builder, channelConfig, id);
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public void startTimer() {
        try {
            // The static flag allows one timer per process; the first emission comes ten minutes
            // after subscribing and runs on the main thread.
            if (!timerStarted) {
                timerStarted = true;
                timerDisposable = Observable.interval(10, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                        .subscribe(second -> onTick(second));
            }
        } catch (Exception e) {
            // Resetting the flag lets a later call try to start the timer again.
            timerStarted = false;
        }
    }

    public void destroy() {
        // The cancel tag is the app id, the same value as notificationTag, and the id is the
        // current tickCount.
        notificationManager.cancel(AdManager.getInstance().getAppId(), tickCount);
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
            timerStarted = false;
        }
        try {
            // Wrapped because unregistering a receiver that is not registered throws
            // IllegalArgumentException, which would happen on a second destroy call.
            Utils.getApp().unregisterReceiver(notificationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh(boolean fetchRecords) {
        showNotification(tickCount, fetchRecords);
    }

    private void postNotification(NotificationCompat.Builder builder, ChannelConfig channelConfig, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelConfig, true, false);
            builder.setChannelId(channelConfig.channelId);
        }

        Notification notification = builder.build();

        if (DeviceInfo.getRootStatus() == 4) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        }

        // Both flags are ORed in after the optional reassignment above, so the posted notification
        // is always ongoing and cannot be cleared.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        Notification postedNotification = notification;
        // The new id is posted before the old one is cancelled, so there is no moment without a
        // visible notification.
        notificationManager.notify(notificationTag, id, postedNotification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationTag, id, postedNotification);
        // Cancels only when an earlier post exists under a different id; reposting under the same
        // id just updates it.
        if (postedId != -1 && postedId != id) {
            cancelNotification(notificationTag, postedId);
        }
        postedId = id;
    }

    /**
     * Unlike postNotification, this cancels the previous id before posting and tracks it in
     * currentId instead of postedId.
     */
    private void replaceNotification(Notification.Builder builder, ChannelConfig channelConfig, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelConfig, true, false);
            builder.setChannelId(channelConfig.channelId);
        }

        Notification notification = builder.build();
        if (RomUtils.isOppo()) {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // 取消当前正在显示的通知
        getInstance().notificationManager.cancel(notificationTag, currentId);
        currentId = id;
        Notification postedNotification = builder.build();
        notificationManager.notify(notificationTag, id, postedNotification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationTag, id, postedNotification);
    }

    public void onEvent(String channelId, String notificationId, boolean fetchRecords) {
    }
}
