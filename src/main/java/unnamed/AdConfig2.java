package unnamed;

import android.view.ViewGroup;

/**
 * Parameters of one ad load: the container the ad is shown in.
 */
public class AdConfig2 {
    private ViewGroup container;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
