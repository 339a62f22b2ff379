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

public final class SmallGalleryType8Holder extends SmallGalleryType4Holder {

    private int itemWidth;


    public SmallGalleryType8Holder(Context context, String category) {
        super(context, category);
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.cf_wallpaper_gallery_type8_view_width);
    }

    @Override
    public void setPairImages(View view, Map<String, Bitmap> drawables) {
        ImageView leftImageView = (ImageView) view.findViewById(R.id.imageViewLeft);
        if (leftImageView != null) {
            leftImageView.setImageBitmap(drawables.get(((GalleryItem) getItems().get(0)).getImageUrl()));
        }

        ImageView rightImageView = (ImageView) view.findViewById(R.id.imageViewRight);
        if (rightImageView != null) {
            rightImageView.setImageBitmap(drawables.get(((GalleryItem) getItems().get(1)).getImageUrl()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cf_wallpaper_gallery_small_type8;
    }

    @Override
    public void addItemLoaders(List<WidgetImageLoader> list, List<GalleryItem> list2) {
        list.add(new WidgetImageLoader(list2.get(0).getImageUrl(), itemWidth, itemWidth, 1, true));
        list.add(new WidgetImageLoader(list2.get(1).getImageUrl(), itemWidth, itemWidth, 1, true));
    }
}
