/*
 * Fills a three-image layout, a top image above a left and right pair, from the first three
 * gallery items. addItemLoaders queues one loader per item with sizes derived from the parent's
 * dimensions. With a big height of 400 and a width of 300, the top loader gets 400 and 150 and
 * each side loader gets 200 and 150. setPairImages later looks up each item's bitmap in the result
 * map by its image URL. Both methods need at least three items, or get throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.calderio.balalaper.widget.p393a.WidgetImageLoader;
import com.calderio.balalaper.widget.widgets.data.GalleryItem;
import com.calderio.balalaper.widget.widgets.p394a.SmallGalleryType4Holder;

import java.util.List;
import java.util.Map;

/**
 * 小型画廊类型5持有者
 * <p>
 * 实现三图布局：顶部图 + 左右两个图
 */
public final class SmallGalleryType5Holder extends SmallGalleryType4Holder {

    /**
     * 构造小型画廊类型5持有者
     *
     * @param context     Android上下文
     * @param widgetUrl   传给父类的字符串参数
     */
    public SmallGalleryType5Holder(Context context, String widgetUrl) {
        super(context, widgetUrl);
    }

    /**
     * 设置三图视图
     *
     * 将顶部、左、右三个图像视图绑定到对应的图像数据
     *
     * @param root 根视图
     * @param images 图片加载结果映射
     */
    @Override
    public void setPairImages(View root, Map<String, Bitmap> images) {
        // 设置顶部图像
        ImageView top = root.findViewById(com.wk.theme.R.id.imageViewTop);
        if (top != null) {
            // A URL missing from the map gives null, which clears the image view.
            top.setImageBitmap(images.get(getItems().get(0).getImageUrl()));
        }

        // 设置左侧图像
        ImageView left = root.findViewById(com.wk.theme.R.id.imageViewLeft);
        if (left != null) {
            // The left view always shows the second item.
            left.setImageBitmap(images.get(getItems().get(1).getImageUrl()));
        }

        // 设置右侧图像
        ImageView right = root.findViewById(com.wk.theme.R.id.imageViewRight);
        // A missing right view ends the method after the top and left views are already set.
        if (right == null) return;

        // The right view takes the third item, matching the third loader queued by addItemLoaders.
        right.setImageBitmap(images.get(getItems().get(2).getImageUrl()));
    }

    /**
     * 获取布局资源ID
     *
     * 返回类型5的小型布局
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_gallery_small_type5;
    }

    /**
     * 添加项目加载器
     *
     * 为每个项目创建对应的加载器
     *
     * @param widgetLoaders 加载器列表
     * @param widgetItems 画廊项目列表
     */
    @Override
    public void addItemLoaders(List<WidgetImageLoader> widgetLoaders, List<GalleryItem> widgetItems) {
        // 第一项：顶部图
        widgetLoaders.add(new WidgetImageLoader(widgetItems.get(0).getImageUrl(), getBigHeightPx(), getWidthPx() / 2, getCornerRadius(), true));
        // 第二项：左侧图
        widgetLoaders.add(new WidgetImageLoader(widgetItems.get(1).getImageUrl(), getBigHeightPx() / 2, getWidthPx() / 2, getCornerRadius(), true));
        // 第三项：右侧图
        widgetLoaders.add(new WidgetImageLoader(widgetItems.get(2).getImageUrl(), getBigHeightPx() / 2, getWidthPx() / 2, getCornerRadius(), true));
    }
}
