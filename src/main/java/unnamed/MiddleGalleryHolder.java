/*
 * Middle-size variant of LargeGalleryHolder that supplies its own layout and sizes. The frame
 * width and height return fixed floats of 338 and 158, and the text size base returns 25. The big
 * width and height are read in pixels from dimension resources.
 */
package unnamed;

import android.content.Context;

import com.calderio.balalaper.widget.widgets.p394a.LargeGalleryHolder;

public class MiddleGalleryHolder extends LargeGalleryHolder {

    private final float expandedWidth = 338f;
    private final float expandedHeight = 158f;
    private final float margin = 20;
    private final float spacing2 = 25;

    public MiddleGalleryHolder(Context context, String typeName) {
        super(context, typeName);
    }


    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_gallery_middle;
    }

    @Override
    public float getFrameWidth() {
        return expandedWidth;
    }

    @Override
    public int getBigHeightPx() {
        // getDimensionPixelOffset converts the dimension to pixels and truncates it to a whole
        // number.
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_height);
    }

    @Override
    public float getTextSizeBase() {
        return spacing2;
    }

    @Override
    public int getBigWidthPx() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_width);
    }

    @Override
    public float getFrameHeight() {
        return expandedHeight;
    }
}
