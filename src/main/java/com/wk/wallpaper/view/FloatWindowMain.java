/*
 * One static LiveData Boolean, shared across the app, that observers watch for window visibility.
 */
package com.wk.wallpaper.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FloatWindowMain extends ViewModel {
    public static MutableLiveData<Boolean> windowVisible = new MutableLiveData<>();
}
