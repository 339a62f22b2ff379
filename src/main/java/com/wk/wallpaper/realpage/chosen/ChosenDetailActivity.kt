package com.wk.wallpaper.realpage.chosen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.realpage.chosen.fragment.ChosenDetailFragment

/**
 * The page of one curated collection (ChosenDetailFragment, whose back button closes the page).
 */
class ChosenDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.page_container })
        if (savedInstanceState == null) {
            val item = JSON.parseObject(intent.getStringExtra(EXTRA_COLLECTION), CollectionBean::class.java)
            supportFragmentManager.beginTransaction()
                .replace(R.id.page_container, ChosenDetailFragment.newInstance(
                    item.name.orEmpty(), item.id, item.sourceType, item.sortKey.orEmpty(),
                    item.cover.orEmpty(), item.title.orEmpty(), item.subtitle.orEmpty()))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_COLLECTION = "collection"

        fun start(context: Context, collection: CollectionBean) {
            context.startActivity(Intent(context, ChosenDetailActivity::class.java)
                .putExtra(EXTRA_COLLECTION, JSON.toJSONString(collection)))
        }
    }
}
