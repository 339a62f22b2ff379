package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {

    private static Toast sToast;

    @SuppressLint("ShowToast")
    public static Toast makeToast(Context context, @StringRes int resId, int duration) {
        return createToast(context, context.getResources().getText(resId), duration);
    }

    public static Toast getToast() {
        return sToast;
    }

    public static void showToast(final Context context, final String text, final boolean isLong) {
        AsyncExecutor.postOnMain(new Runnable() {
            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtil.class) {
                        if (getToast() == null) {
                            setToast(Toast.makeText(context.getApplicationContext(), "",
                                    isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (25 == Build.VERSION.SDK_INT) {
                                CompatToast.hookToast(getToast());
                            }
                        }
                    }
                }
                getToast().setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                getToast().setText(text);
                getToast().show();
            }
        }, false);
    }

    public static void showLongToast(final Context context, final String text) {
        AsyncExecutor.postOnMain(new Runnable() {
            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtil.class) {
                        if (getToast() == null) {
                            setToast(Toast.makeText(context.getApplicationContext(), "",
                                    Toast.LENGTH_LONG));
                            if (25 == Build.VERSION.SDK_INT) {
                                CompatToast.hookToast(getToast());
                            }
                        }
                    }
                }
                getToast().setDuration(Toast.LENGTH_LONG);
                getToast().setText(text);
                getToast().show();
            }
        }, false);
    }

    public static Toast setToast(Toast toast) {
        ToastUtil.sToast = toast;
        return toast;
    }

    @SuppressLint("ShowToast")
    public static Toast createToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (25 == Build.VERSION.SDK_INT) {
            CompatToast.hookToast(toast);
        }
        return toast;
    }


    public static void showToast(Context context, String text) {
        showToast(context, text, false);
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void show(String text) {
        showToast(com.blankj.utilcode.util.Utils.getApp(), text, false);
    }

    public static void showTip(String text) {
        show(text);
    }

    public static void showSuccess(String text) {
        show(text);
    }
}
