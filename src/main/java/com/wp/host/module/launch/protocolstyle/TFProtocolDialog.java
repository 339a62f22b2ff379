package com.wp.host.module.launch.protocolstyle;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The TF consent dialog style: the layout and texts of the default (HZX) style.
 */
public class TFProtocolDialog extends HZXProtocolDialog {

    public TFProtocolDialog(@NonNull Context context) {
        super(context);
    }
}
