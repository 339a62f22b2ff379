package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class ViewSettings {
    public abstract boolean isVisible();

    public abstract boolean isEnabled();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract boolean isSupported(int features);

    public abstract String formatLabel(String pattern);
}
