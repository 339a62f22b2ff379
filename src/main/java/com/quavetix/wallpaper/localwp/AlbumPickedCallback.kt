package com.quavetix.wallpaper.localwp

import com.syteza.server.ctseligib.a.databinding.ActivityAlbumFakeBinding

// Shows the album picked in the popup and puts its name into the title.
class AlbumPickedCallback(private val activity: AlbumActivity) : (Int) -> Unit {
    override fun invoke(categoryIndex: Int) {
        activity.currentCategoryIndex = categoryIndex
        activity.adapter.setList(activity.categoryEntries[categoryIndex].value)
        (activity.getBinding() as ActivityAlbumFakeBinding).tvAlbumName.text =
            activity.categoryEntries[categoryIndex].key
    }
}
