package unnamed;

/**
 * What the user did with a dialog: its confirm button, its cancel button, or closing it some
 * other way (back key, outside touch, close icon).
 */
public interface DialogCallback {

    void onConfirm();

    void onCancel();

    void onDismiss();
}
