/*
 * Turns a lambda that supplies a ViewModelStoreOwner into a lambda that supplies a ViewModelStore.
 */
package com.wk.wallpaper.realpage.mine.newmine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MineFrgViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved on each call, not when the producer is built.
        return ownerProducer().viewModelStore
    }
}
