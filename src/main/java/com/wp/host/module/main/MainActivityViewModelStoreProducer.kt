/*
 * Adapts an activity into a function that returns its ViewModelStore, looked up afresh on every
 * invocation.
 */
package com.wp.host.module.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProducer(val activity: ComponentActivity) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
