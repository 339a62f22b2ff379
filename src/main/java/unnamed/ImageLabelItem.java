package unnamed;

import android.view.View;

public interface ImageLabelItem {
    /**
     * 获取标签文字
     */
    String getLabel();

    /**
     * 获取副标题文字
     */
    String getSubtitle();

    /**
     * 获取卡片图片 URL
     */
    String getImage();

    /**
     * 绑定数据到卡片 UI
     *
     * @param view 卡片 UI 根视图
     */
    void bindView(View view);
}
