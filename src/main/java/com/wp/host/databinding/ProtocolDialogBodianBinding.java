/*
 * Binds the protocol_dialog_bodian layout: a BLRelativeLayout root with agree and disagree
 * BLTextView buttons, a ScrollView, and three TextViews for the title, description and detail.
 * Dialog code reaches these through the public fields after calling inflate or bind. bind checks
 * the six children in order and throws a NullPointerException naming the first missing one.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.wp.host.R;

import unnamed.StringDecryptor;

public final class ProtocolDialogBodianBinding implements ViewBinding {
    @NonNull
    private final BLRelativeLayout rootLayout;

    @NonNull
    public final BLTextView agreeButton;

    @NonNull
    public final BLTextView disagreeButton;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView titleText;

    /**
     * Called only from bind once all six lookups have succeeded, so every public field is
     * non-null.
     */
    private ProtocolDialogBodianBinding(@NonNull BLRelativeLayout root, @NonNull BLTextView agreeButton, @NonNull BLTextView disagreeButton, @NonNull ScrollView contentScroll, @NonNull TextView descText, @NonNull TextView detailText, @NonNull TextView titleText) {
        this.rootLayout = root;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.contentScroll = contentScroll;
        this.descText = descText;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public BLRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProtocolDialogBodianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent itself only when attachToParent is true, which then requires parent
     * to be non-null.
     */
    @NonNull
    public static ProtocolDialogBodianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.protocol_dialog_bodian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to BLRelativeLayout only at construction, so a root of any type passes the
     * lookups, and a root of another type then throws ClassCastException.
     */
    @NonNull
    public static ProtocolDialogBodianBinding bind(@NonNull View rootView) {
        // Leaves the block as soon as a required child view is missing; id then names it.
        int id;
        missingId: {
            id = R.id.agree;
            BLTextView agreeButton = rootView.findViewById(id);
            if (agreeButton == null) {
                break missingId;
            }
            id = R.id.disagree;
            BLTextView disagreeButton = rootView.findViewById(id);
            if (disagreeButton == null) {
                break missingId;
            }
            // findViewById searches the whole tree under rootView, so the text views are found
            // whether they sit inside this ScrollView or beside it.
            id = R.id.sv_content;
            ScrollView contentScroll = rootView.findViewById(id);
            if (contentScroll == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }
            id = R.id.tv_detail;
            TextView detailText = rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ProtocolDialogBodianBinding((BLRelativeLayout) rootView, agreeButton, disagreeButton,
                    contentScroll, descText, detailText, titleText);
        }
        // For example, if tv_detail is absent, id still holds tv_detail when the block is left,
        // the message ends with its resource name, and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

}
