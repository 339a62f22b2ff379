package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ImageLabelViewHolder extends BaseCardHolder<ImageLabelItem> {

    public ImageLabelViewHolder(ImageLabelItem item, @Nullable AdEventListener listener) {
        super(item, listener);
    }

    @Override
    public String getId() {
        return item.getLabel(); // 使用 label 作为唯一标识
    }

    @Override
    public String getTitle() {
        return item.getLabel(); // 使用 label 作为标题
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getCardType() {
        return StringCipher.decode("");
    }

    @Override
    public String getImageUrl() {
        return item.getImage(); // 获取卡片图像 URL
    }

    @Override
    public void clearState() {}

    @Override
    public String getBadge() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        urls.add(item.getImage()); // 单张图片列表
        return urls;
    }

    @Override
    public int getSpanSize() {
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public View getOverlayView() {
        return null;
    }

    @Override
    public void bindView(@NonNull ViewGroup parent, @NonNull View view) {
        item.bindView(view);
        notifyListener();
    }
}
