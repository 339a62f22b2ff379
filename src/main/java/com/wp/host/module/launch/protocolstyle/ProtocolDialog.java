/*
 * Base for the launch agreement dialogs: it holds the callback that subclasses notify from their
 * agree and disagree buttons, and create2 chooses which dialog style to build.
 */
package com.wp.host.module.launch.protocolstyle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiang.yun.common.base.dialog.AnimationDialog;

import unnamed.StringDecryptor;

public abstract class ProtocolDialog extends AnimationDialog {
    /**
     * Null until setCallback runs; subclasses check for null, so without a callback the buttons
     * only close the dialog.
     */
    public ProtocolCallback callback;

    public ProtocolDialog(@NonNull Context context) {
        super(context);
    }

    public ProtocolDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Tests the string pairs in a fixed order and returns the first match; if none match it falls
     * back to HZXProtocolDialog, so the result is never null.
     */
    public static ProtocolDialog create2(Context context) {
        // Picks the dialog style whose key matches the configured style key
        if (StringDecryptor.decrypt("").equals(StringDecryptor.decrypt(""))) {
            return new HZXProtocolDialog(context);
        } else if (StringDecryptor.decrypt("").equals(StringDecryptor.decrypt(""))) {
            return new TFProtocolDialog(context);
        } else if (StringDecryptor.decrypt("").equals(StringDecryptor.decrypt(""))) {
            return new HYProtocolDialog(context);
        } else if (StringDecryptor.decrypt("").equals(StringDecryptor.decrypt(""))) {
            return new ZhenzhenProtocolDialog(context);
        } else if (StringDecryptor.decrypt("").equals(StringDecryptor.decrypt(""))) {
            return new LongLongProtocolDialog(context);
        } else if (StringDecryptor.decrypt("").equals(StringDecryptor.decrypt(""))) {
            return new ShuHongProtocolDialog(context);
        } else if (StringDecryptor.decrypt("").equals(StringDecryptor.decrypt(""))) {
            return new BoDianProtocolDialog(context);
        } else
            return new HZXProtocolDialog(context);
    }

    /**
     * Replaces any earlier callback; passing null leaves both buttons only closing the dialog.
     */
    public void setCallback(ProtocolCallback callback) {
        this.callback = callback;
    }


    /**
     * 协议回调
     */
    public interface ProtocolCallback {
        //同意协议回调
        void onAgree();

        //不同意协议回调
        void onDisagree();
    }


}
