package unnamed;

public class RequestBuilder2 {
    public String title;
    public boolean enabled = true;
    public String url;


    public RequestBuilder2 setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RequestBuilder2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder2 setTitle(String string) {
        title = string;
        return this;
    }
    public String getUrl() {
        return url;
    }
    public String getTitle() {
        return title;
    }

}
