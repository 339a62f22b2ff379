package unnamed;

/**
 * What the user did with a dialog: its confirm button, its cancel button, its third (extra)
 * button, or closing it some other way (back key, outside touch, close icon). Dialogs call
 * onConfirm, onCancel, onExtraClick and onDismiss; callers implement them or, under their other
 * names, onRightClick (onWatchAd), onLeftClick, onClose and onBuyVip (onOther).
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
        onWatchAd();
    }

    default void onLeftClick() {
    }

    default void onClose() {
    }

    default void onExtraClick() {
        onBuyVip();
    }

    /** The confirm button of an ad offer: watch the ad. */
    default void onWatchAd() {
    }

    /** The extra button of an ad offer: become VIP instead. */
    default void onBuyVip() {
        onOther();
    }

    default void onOther() {
    }
}
