package com.wk.wallpaper.realpage.wallpaper4d.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The owner of a 4D list's view model: the list's own fragment. */
class Lazy4DItemFrgOwnerProducer(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
