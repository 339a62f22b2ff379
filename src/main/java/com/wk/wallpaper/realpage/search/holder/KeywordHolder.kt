/*
 * Binds one search keyword string into a list row, styles the row by its adapter position, and
 * reports a tracking event when the row is tapped. The position-based when chooses one of three
 * sets of background shape, top-mark visibility and text colour.
 */
package com.wk.wallpaper.realpage.search.holder

import android.graphics.Color
import android.view.View
import com.blizzard.tool.base.ext.onSingleClick
import com.blizzard.tool.base.ext.setShapeBackground
import com.wk.wallpaper.databinding.AdapterHolderSearchKeywordItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.BaseHolder
import unnamed.EventTracker2
import unnamed.StringDecryptor

class KeywordHolder(val binding: AdapterHolderSearchKeywordItemBinding) :
  BaseHolder(binding.root) {
  override fun bind(data: AdapterData<*>) {
    // The cast throws if a holder of this type is given AdapterData whose data is not a String.
    val item = data.data as String
    binding.tvKeyword.text = item
    // The first position and the next two get their own highlight styles
    when (adapterPosition) {
      0 -> {
        binding.llKeyword.setShapeBackground(
          StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
          StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
          StringDecryptor.decrypt(""))
        // Only row 0 shows the top mark; the other branches hide it explicitly because a recycled
        // row may still carry the visibility from an earlier bind.
        binding.topMark.visibility = View.VISIBLE
        binding.tvKeyword.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
      }

      1, 2 -> {
        binding.llKeyword.setShapeBackground(
          StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
          StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
          StringDecryptor.decrypt(""))
        binding.topMark.visibility = View.GONE
        binding.tvKeyword.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
      }

      else -> {
        binding.llKeyword.setShapeBackground(
          StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
          StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
          StringDecryptor.decrypt(""))
        binding.topMark.visibility = View.GONE
        binding.tvKeyword.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
      }
    }
    // The click handler is registered again on each bind and captures this row's item, so the
    // event reports the keyword currently shown.
    itemView.onSingleClick {
      EventTracker2.report(StringDecryptor.decrypt(""), item)
    }
  }
}
