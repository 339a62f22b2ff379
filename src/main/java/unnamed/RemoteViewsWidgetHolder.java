package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.calderio.balalaper.widget.provider.WidgetType;
import com.cf.balalaper.widget.widgets.BaseWidgetConfig;
import com.cf.balalaper.widget.widgets.BaseWidgetHolder;

import java.util.Map;

public abstract class RemoteViewsWidgetHolder<T extends BaseWidgetConfig> extends BaseWidgetHolder<T> {

    /**
     * 获取RemoteViews
     */
    public final RemoteViews getRemoteViews() {
        return this.remoteViews;
    }
    /**
     * 设置RemoteViews
     */
    public final void setRemoteViews(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
    }
    /**
     * RemoteViews对象，在子类中可以获取到并且操作RemoteViews对象
     */
    private RemoteViews remoteViews;

    public RemoteViewsWidgetHolder(Context context, String widgetKey) {
        super(context, widgetKey);
    }

    @Override
    public void onLoadWidget(
            String widgetKey,
            boolean isLocked,
            Integer secondLineCount,
            WidgetType widgetType,
            TriConsumer<Integer,Long,RemoteViews> callback) {
    }

    /**
     * @param map 图片的 key-bitmap 对
     */
    public abstract void updateRemoteViews( T config,
                                            RemoteViews remoteViews,
                                            Map<String, Bitmap> map);

    @Override
    public void bindViews(T config, View view, Map<String, Bitmap> map) {

    }
}
