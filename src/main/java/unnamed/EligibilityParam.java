package unnamed;

/**
 * Event bus message: the detail page's set button was tapped. type: the setting asked for (the
 * wallpaper's type: 1 video, 2 static; 4 the charge / lock-screen setting).
 */
public class EligibilityParam {

    public final int type;

    public EligibilityParam(int type) {
        this.type = type;
    }
}
