package unnamed;

/**
 * What the user did with a dialog: its confirm button, its cancel button, its third (extra)
 * button, or closing it some other way (back key, outside touch, close icon). Dialogs call
 * onConfirm, onCancel, onExtraClick and onDismiss; callers implement them or, under their other
 * names, onRightClick, onLeftClick and onClose.
 */
public interface DialogCallback {

    default void onConfirm() {
        onRightClick();
    }

    default void onCancel() {
        onLeftClick();
    }

    default void onDismiss() {
        onClose();
    }

    default void onRightClick() {
    }

    default void onLeftClick() {
    }

    default void onClose() {
    }

    default void onExtraClick() {
    }
}
