/*
 * Gallery widget holder for a two-image small layout. It queues two square image loads whose size
 * comes from a dimension resource. It then sets both loaded bitmaps, after applying the same mask
 * drawable, into the left and right image views. Bitmaps are looked up by each item's image URL,
 * so addItemLoaders and setPairImages both rely on the items at indexes 0 and 1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.calderio.balalaper.widget.p393a.WidgetImageLoader;
import com.calderio.balalaper.widget.widgets.data.GalleryItem;
import com.calderio.balalaper.widget.widgets.p394a.SmallGalleryType4Holder;
import com.wk.theme.R;

import java.util.List;
import java.util.Map;

public final class SmallGalleryType10Holder extends SmallGalleryType4Holder {
    private int itemWidth;

    public SmallGalleryType10Holder(Context context, String tuuid) {
        super(context, tuuid);
        // This pixel size is used for both the width and height of each load, so the requested
        // images are square.
        this.itemWidth = context.getResources().getDimensionPixelSize(R.dimen.cf_wallpaper_gallery_type10_view_width);
    }

    @Override
    public void setPairImages(View itemView, Map<String, Bitmap> loaded) {
        ImageView leftView = (ImageView) itemView.findViewById(R.id.imageViewLeft);
        if (leftView != null) {
            leftView.setImageBitmap(BitmapProcessor.INSTANCE.applyMask(leftView.getContext(),
                    loaded.get(((GalleryItem) this.getItems().get(0)).getImageUrl()), R.drawable.cf_wallpaper_gallery9_mask));
        }

        ImageView rightView = (ImageView) itemView.findViewById(R.id.imageViewRight);
        // A missing right view ends the method after the left image is set.
        if (rightView == null) {
            return;
        }
        rightView.setImageBitmap(BitmapProcessor.INSTANCE.applyMask(rightView.getContext(),
                loaded.get(((GalleryItem) this.getItems().get(1)).getImageUrl()), R.drawable.cf_wallpaper_gallery9_mask));
    }

    @Override
    public int getLayoutId() {
        return R.layout.cf_wallpaper_gallery_small_type10;
    }

    @Override
    public void addItemLoaders(List<WidgetImageLoader> list, List<GalleryItem> items) {
        // Requires at least two items; with fewer, get(1) throws IndexOutOfBoundsException.
        WidgetImageLoader loader = new WidgetImageLoader(items.get(0).getImageUrl(), this.itemWidth, this.itemWidth, 1, true);
        list.add(loader);
        loader = new WidgetImageLoader(items.get(1).getImageUrl(), this.itemWidth, this.itemWidth, 1, true);
        list.add(loader);
    }


}
