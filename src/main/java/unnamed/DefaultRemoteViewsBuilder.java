package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

import cn.wallpaper.notification.R;

/**
 * The resident notification's view: up to four wallpaper thumbnails (a tap on one sends
 * KEY_CLICK_WALLPAPER with its index) and a refresh button (KEY_CLICK_REFRESH). The thumbnails are
 * fetched off the main thread; done runs on the main thread once all are in.
 */
public class DefaultRemoteViewsBuilder extends RemoteViewsBuilder {

    private static final int[] IMAGE_IDS = {R.id.iv_wallpaper1, R.id.iv_wallpaper2, R.id.iv_wallpaper3, R.id.iv_wallpaper4};

    @Override
    public int getLayoutId() {
        return R.layout.notification_wallpaper;
    }

    @Override
    public void bindViews(RemoteViews views, List<WallPaperSourceBean.RecordsBean> records, Runnable done) {
        Context context = Utils.getApp();
        views.setOnClickPendingIntent(R.id.iv_refresh, broadcast(context, "com.xm.wallpaper.notification.KEY_CLICK_REFRESH", -1));
        TaskScheduler.execute(() -> {
            for (int i = 0; i < IMAGE_IDS.length && records != null && i < records.size(); i++) {
                try {
                    Bitmap thumbnail = Glide.with(context).asBitmap().load(records.get(i).getSourceUrlSmall())
                            .submit(120, 200).get();
                    views.setImageViewBitmap(IMAGE_IDS[i], thumbnail);
                } catch (Exception e) {
                    // a thumbnail that can't be had leaves its place empty
                }
                views.setOnClickPendingIntent(IMAGE_IDS[i], broadcast(context, "com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER", i));
            }
            TaskScheduler.runOnMainThread(done);
        });
    }

    private static PendingIntent broadcast(Context context, String action, int index) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra("index", index);
        return PendingIntent.getBroadcast(context, action.hashCode() + index, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
