package com.wp.host.module.launch.protocolstyle;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The Zhenzhen consent dialog style: the layout and texts of the default (HZX) style.
 */
public class ZhenzhenProtocolDialog extends HZXProtocolDialog {

    public ZhenzhenProtocolDialog(@NonNull Context context) {
        super(context);
    }
}
