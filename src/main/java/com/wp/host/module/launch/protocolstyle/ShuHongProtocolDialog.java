package com.wp.host.module.launch.protocolstyle;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The ShuHong consent dialog style: the layout and texts of the default (HZX) style.
 */
public class ShuHongProtocolDialog extends HZXProtocolDialog {

    public ShuHongProtocolDialog(@NonNull Context context) {
        super(context);
    }
}
