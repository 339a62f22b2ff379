package unnamed;

public interface OnToggleListener {
    void onToggle(boolean isEnabled, boolean isManual);
}
