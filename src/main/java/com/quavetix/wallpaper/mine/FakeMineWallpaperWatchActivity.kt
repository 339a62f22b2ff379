/*
 * Shows a two-page pager of MineWallpaperWatchListFragment lists under a header whose title is the
 * "from" extra passed at launch. initData reads that extra, sets the title, wires the tab clicks
 * and builds the pager, and every fragment gets the same from value plus a type code picked by its
 * title. Tab clicks, swipes and the first selection all go through updateTabStyle, which enlarges
 * the chosen label and shows its indicator. Separately, an "updateEmptyUI" event toggles the
 * llEmpty block.
 */
package com.quavetix.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FakeActivityCommonWallpaperWatchBinding
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.hide
import com.blizzard.tool.base.ext.show
import com.noober.background.drawable.DrawableCreator
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.mine.newmine.MineWallpaperWatchListFragment

import unnamed.DimenUtils
import unnamed.EventTracker2
import unnamed.ScreenTypeUtil
import unnamed.StatusBarHelper

@Route(path = "/fake/CommonWallpaperWatchActivity")
class FakeMineWallpaperWatchActivity : AbstractActivity<FakeActivityCommonWallpaperWatchBinding>() {

    /**
     * Set once in initData before setupViewPager reads it, so every fragment receives the same
     * value.
     */
    private var from = ""
    /**
     * Tab labels in page order: setupViewPager builds one fragment per entry, so a title's
     * position here is its page index.
     */
    var titles = arrayOf("动态壁纸", "静态壁纸")
    val fragments = ArrayList<MineWallpaperWatchListFragment>()

    override fun inflateBinding(
        layoutInflater: LayoutInflater
    ): FakeActivityCommonWallpaperWatchBinding  {
        return FakeActivityCommonWallpaperWatchBinding.inflate(layoutInflater)
    }

    override fun initData() {
        StatusBarHelper.applyStatusBar(this, false)
        binding.ivEmpty.setImageResource(R.drawable.img_no_record_nature)
        // A missing extra becomes the text "null", because toString() on a null String? returns
        // that text, and it then shows as the title and is passed to every fragment.
        from = intent.getStringExtra("from").toString()
        // Each branch, and the no-match case, leaves the same two titles, so the pager always has
        // two pages here.
        when (from) {
            "用过的壁纸", "我的喜欢" -> titles = arrayOf("动态壁纸", "静态壁纸")
            "我的下载" -> titles = arrayOf("动态壁纸", "静态壁纸")
        }
        binding.tvTitle.text = from
        bindClickListeners()
        setupViewPager()
    }

    override fun observeEmptyUi() {
        // A status of 1 calls updateLayoutVisibility(true), which shows llEmpty on non-tablet
        // screens; any other status hides it.
        EventTracker2.observe("updateEmptyUI", this) { status ->
            updateLayoutVisibility(status == 1)
        }
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { finish()
        }
        // Clicks move the pager and also set the style directly, and onPageSelected sets the style
        // again once the page changes.
        binding.tabDynamic.setOnClickListener {
            binding.viewPager.setCurrentItem(0)
            updateTabStyle(0)
        }
        binding.tabStatic.setOnClickListener {
            updateTabStyle(1)
            binding.viewPager.setCurrentItem(1)
        }
        binding.tab4d.setOnClickListener {
            updateTabStyle(2)
            binding.viewPager.setCurrentItem(2)
        }
    }

    private fun setupViewPager() {
        titles.forEach { title ->
            when (title) {
                "动态壁纸" -> {
                    fragments.add(
                        MineWallpaperWatchListFragment.newInstance(from, 1, 2)
                    )
                    binding.tvDynamic.text = title
                }

                "静态壁纸" -> {
                    fragments.add(
                        MineWallpaperWatchListFragment.newInstance(from, 2, 2)
                    )
                    binding.tvStatic.text = title
                }
                "4D壁纸" -> {
                    fragments.add(
                        MineWallpaperWatchListFragment.newInstance(from, 10, 2)
                    )
                    binding.tv4d.text = title
                    binding.tab4d.show()
                }
            }
        }
        // The adapter takes the list filled above, so fragments must be added before this line or
        // the pager starts empty.
        binding.viewPager.adapter = LazyCommonViewPageFrgAdapter(this, fragments)
        binding.viewPager.setCurrentItem(0)
        // Called by hand because the page callback is registered only afterward, so
        // setCurrentItem(0) above does not reach onPageSelected.
        updateTabStyle(0)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Keeps the tab styling in step with swipes as well as with clicks.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabStyle(position)
            }
        })
    }

    /**
     * Positions 0 and 1 swap text sizes 16 and 14 and the indicators between the first two labels;
     * for example, selecting page 1 shrinks tvDynamic to 14, hides its indicator and shows
     * indicatorStatic. Position 2 changes neither sizes nor indicators, and any other position
     * changes nothing.
     */
    private fun updateTabStyle(position: Int) {
        when (position) {
            0 -> {
                binding.tvDynamic.setTextSize(16f)
                binding.indicatorDynamic.show()
                binding.tvStatic.setTextSize(14f)
                binding.indicatorStatic.hide()
            }

            1 -> {
                binding.tvDynamic.setTextSize(14f)
                binding.indicatorDynamic.hide()
                binding.tvStatic.setTextSize(16f)
                binding.indicatorStatic.show()
            }
            // Gives tab4d a white background with four equal corners of DimenUtils.dp(48f),
            // removes the other two tabs' backgrounds, and sets all three labels to black.
            2 -> {
                // 创建背景 drawable
                val backgroundDrawable = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#ffffff")) // 设置背景颜色
                    .setCornersRadius(
                        DimenUtils.dp(48f), DimenUtils.dp(48f), DimenUtils.dp(48f), DimenUtils.dp(48f)
                    ) // 设置圆角
                    .build()
                binding.tabDynamic.background = null
                binding.tabStatic.background = null
                binding.tab4d.background = backgroundDrawable
                binding.tvDynamic.setTextColor(Color.parseColor("#000000"))
                binding.tvStatic.setTextColor(Color.parseColor("#000000"))
                binding.tv4d.setTextColor(Color.parseColor("#000000"))
            }

        }
    }

    fun updateLayoutVisibility(hasContent: Boolean) {
        // Tablets always hide llEmpty whatever hasContent is; on other screens it is visible only
        // when hasContent is true.
        binding?.llEmpty?.visibility = if (ScreenTypeUtil.isTablet()) {
            View.GONE
        } else {
            if (hasContent) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Stores the string under the "from" key, which initData reads back as the title and the
         * fragments' argument.
         */
        fun start(context: Context, from: String) {
            val intent = Intent(context, FakeMineWallpaperWatchActivity::class.java).apply {
                putExtra("from", from)
            }
            context.startActivity(intent)
        }
    }
}
