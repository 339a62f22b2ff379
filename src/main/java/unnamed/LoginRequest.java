package unnamed;

public class LoginRequest {

    // 预览图地址
    private String previewUrl;
    // 分享地址
    private String shareUrl;

    private String thumbnailUrl;
    private String downloadUrl;

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

}
