/*
 * Wraps a lambda yielding a ViewModelStoreOwner as a function returning that owner's
 * ViewModelStore.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class Lazy4DItemFrgViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * The owner is looked up again on every call, not when the object is built.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
