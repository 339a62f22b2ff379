package unnamed;

/** Passes the launcher's confirmation that a shortcut was pinned on to ShortcutManager's callbacks. */
public final class ShortcutResultNotifier {

    private static final ShortcutResultNotifier INSTANCE = new ShortcutResultNotifier();

    private ShortcutResultNotifier() {
    }

    public static ShortcutResultNotifier getInstance() {
        return INSTANCE;
    }

    public void onShortcutCreated(String id, String label) {
        ShortcutManager.getInstance().dispatchResult(id, label);
    }
}
