/*
 * Shows two gallery items' images in a small gallery widget. addItemLoaders queues one loader per
 * image, keyed by image URL. setPairImages later looks the loaded bitmaps up by the same URLs and
 * binds them to the top and bottom ImageViews of the layout from getLayoutId.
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
 * Small gallery holder showing two images, one above the other.
 */

public final class TwoImageGalleryHolder extends SmallGalleryType4Holder {
    public TwoImageGalleryHolder(final Context context, final String s) {
        super(context, s);
    }

    @Override
    public void setPairImages(final View view, final Map<String, Bitmap> bitmapHashMap) {
        // Bitmaps are looked up by item 0's and item 1's image URLs, matching the loaders' keys,
        // so at least two items are required; a view missing from the layout is skipped.
        final ImageView imageView = view.findViewById(com.wk.theme.R.id.imageViewTop);
        if (imageView != null) {
            imageView.setImageBitmap(bitmapHashMap.get(((GalleryItem) this.getItems().get(0)).getImageUrl()));
        }
        final ImageView imageView2 = view.findViewById(com.wk.theme.R.id.imageViewBottom);
        if (imageView2 != null) {
            imageView2.setImageBitmap(bitmapHashMap.get(((GalleryItem) this.getItems().get(1)).getImageUrl()));
        }
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_gallery_small_type6;
    }

    @Override
    public void addItemLoaders(final List<WidgetImageLoader> list, final List<GalleryItem> list2) {
        // Each loader gets getBigHeightPx() and half of getWidthPx() with integer division (e.g.
        // 401 px gives 200), plus the corner radius; list2 must hold at least two items.
        list.add(new WidgetImageLoader(list2.get(0).getImageUrl(),
                this.getBigHeightPx(), this.getWidthPx() / 2, this.getCornerRadius(), true));
        list.add(new WidgetImageLoader(list2.get(1).getImageUrl(),
                this.getBigHeightPx(), this.getWidthPx() / 2, this.getCornerRadius(), true));
    }
}
