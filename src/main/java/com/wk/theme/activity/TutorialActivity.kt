package com.wk.theme.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.wk.theme.databinding.ActivityTutorialBinding
import unnamed.AppConfig

/** How to set a theme up: the server's tutorial page. */
class TutorialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val page = WebView(this)
        binding.contentLayout.addView(page)
        page.loadUrl(AppConfig.getUrl("theme/tutorial"))
    }
}
