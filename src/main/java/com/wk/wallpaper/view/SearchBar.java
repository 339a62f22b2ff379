/*
 * A search input bar whose layout is chosen from a chain of feature flags at construction, and
 * which forwards user actions to one SearchListener. Every constructor runs initView, which
 * inflates the chosen layout into this view, looks up the edit field, clear icon and cancel label,
 * and wires their listeners. Typing shows or hides the clear icon, the keyboard's search action
 * sends the typed text (or a non-default hint) to onSearch, and taps on cancel or on the field
 * raise onCancel and onClick. The listener can be set at any time, because each callback checks it
 * for null when it fires.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.FeatureFlags;
import unnamed.KeyboardUtils2;

public class SearchBar extends FrameLayout implements TextView.OnEditorActionListener {
    public EditText editText;
    private ImageView clearView;
    private TextView cancelView;
    private SearchListener listener;

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public SearchBar(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public SearchBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String editStr = editText.getText().toString().trim();
            // An empty field falls back to the hint, so a hint of "sunset" searches "sunset". A
            // hint equal to the search_bar_hint_text resource returns false and sends nothing.
            if (editStr.length() == 0) {
                // Fall back to the hint unless it is only the default placeholder
                editStr = editText.getHint().toString().trim();
                if (getResources().getString(R.string.search_bar_hint_text).equals(editStr)) {
                    return false;
                } else {
                    if (listener != null) {
                        // Both branches report the search with type 2, so the listener cannot tell
                        // a typed query from a hint query by this argument.
                        listener.onSearch(editStr, 2);
                    }
                    return true;
                }
            } else {
                if (listener != null) {
                    listener.onSearch(editStr, 2);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * The default layout is replaced by the first flag that returns true, and the order of these
     * checks decides which layout wins when more than one flag is on. Every layout must contain
     * iv_search_clear, ed_search and tv_cancel, because they are looked up and used without null
     * checks.
     */
    private void initView(Context context) {
        int layoutId = R.layout.layout_search_bar;
        if (FeatureFlags.blocksVersion110725()) {
            layoutId = R.layout.layout_search_bar_grass;
        } else if (FeatureFlags.blocksVersion110758()) {
            layoutId = R.layout.layout_search_bar_planet;
        } else if (FeatureFlags.blocksVersion110734()) {
            layoutId = R.layout.layout_search_bar_playhouse;
        } else if (FeatureFlags.blocksVersion110742()) {
            layoutId = R.layout.layout_search_bar_endless;
        } else if (FeatureFlags.blocksVersion110735()) {
            layoutId = R.layout.layout_search_bar_moonlight;
        } else if (FeatureFlags.blocksVersion110747()) {
            layoutId = R.layout.layout_search_bar_cool;
        } else if (FeatureFlags.blocksVersion110738()) {
            layoutId = R.layout.layout_search_bar_colorful;
        }
        // With this view as root, inflate attaches the layout to this view and returns this view,
        // so the cast holds and the lookups below search this view's own children.
        SearchBar view = (SearchBar) inflate(context, layoutId, this);


        clearView = view.findViewById(R.id.iv_search_clear);
        editText = view.findViewById(R.id.ed_search);
        cancelView = view.findViewById(R.id.tv_cancel);


        // The soft keyboard is requested as soon as the bar is built.
        KeyboardUtils.showSoftInput(editText);
        editText.setOnEditorActionListener(this);
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Clearing the text also fires afterTextChanged with empty text, so onTextCleared is
        // raised and the clear icon hides as a side effect.
        clearView.setOnClickListener(v -> {
            editText.setText("");
            KeyboardUtils2.showKeyboard(context,editText);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including programmatic setText calls, so setEditText("")
                // also triggers onTextCleared.
                if (s.toString().length() == 0) {
                    if (listener != null) {
                        listener.onTextCleared();
                    }
                    clearView.setVisibility(GONE);
                } else {
                    clearView.setVisibility(VISIBLE);
                }

            }
        });
        editText.setOnClickListener(v ->{
            KeyboardUtils2.showKeyboard(context,editText);
            if (listener != null) {
                listener.onClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setEditBackground(int bg) {
        editText.setBackgroundResource(bg);
    }

    public void setEditText(String text) {
        // The cursor is moved to the end of the new text. setText fires the TextWatcher first, so
        // the clear icon's visibility follows the new text.
        editText.setText(text);
        editText.setSelection(text.length());
    }

    /**
     * The type passed to onSearch is 2 for every call shown here.
     */
    public interface SearchListener {
        public void onSearch(String key, int type);

        public void onTextCleared();

        public void onClick();

        public void onCancel();
    }


}
