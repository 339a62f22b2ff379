/*
 * Builds a prompt screen for text-to-image generation: a text box with a live character count,
 * tappable keyword chips that append to the prompt, and three-column grids for picking a style and
 * an output size. AIViewModel supplies the keywords and the style and size config through LiveData
 * observed in initData. Each observer refills a backing list and redraws its adapter. Those
 * observers use the lateinit adapters, so initView must have built them before any data arrives.
 * The chosen style and size are kept only as list indices. The adapters read them to highlight a
 * cell, and navigateToResult reads them to fill the route extras. Tapping generate checks the
 * input, then opens the result page at once or after an ad shown through XYAdHandler.
 */
package com.quavetix.wallpaper.ai

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FakeFragmentText2ImgBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.ext.setRoundBackground
import com.blizzard.tool.base.fragment.AbstractFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.tools.base.ui.GridSpaceDecoration
import com.wk.ai.model.AIViewModel
import com.wk.ai.model.bean.ResolutionBean
import com.wk.ai.model.bean.StyleBean
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.AdConfig2
import unnamed.AdListener2
import unnamed.DialogCallback
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.Logger
import unnamed.NetworkUtil

/**
 * 文生图
 */
@Route(path = "/fake/text2Img")
class FakeText2ImgFragment : AbstractFragment<FakeFragmentText2ImgBinding>() {

    /**
     * Fragment-scoped view model. getViewModel below only returns this delegate, so every call
     * reaches the same instance.
     */
    private val viewModelLazy by viewModels<AIViewModel>()
    private fun getViewModel() = viewModelLazy

    /**
     * Backing list owned by keywordAdapter. initData clears and refills it in place, so the
     * adapter keeps its reference and only needs notifyDataSetChanged.
     */
    private val keywords = ArrayList<String>()
    private lateinit var keywordAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private val resolutions = ArrayList<ResolutionBean>()
    private lateinit var sizeAdapter: BaseQuickAdapter<ResolutionBean, BaseViewHolder>
    /**
     * Index into resolutions of the highlighted size. It starts at 0 and is reset to 0 after a
     * create event carrying 1. It is not checked against the list length.
     */
    private var resolutionPosition = 0
    private val styles = ArrayList<StyleBean>()
    private lateinit var styleAdapter: BaseQuickAdapter<StyleBean, BaseViewHolder>
    /**
     * Index into styles of the highlighted style, with the same rules as resolutionPosition.
     */
    private var stylePosition = 0

    private fun addTextWatcher() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the current text length into tvCount on every edit, including
                // programmatic setText calls from keyword taps and resets.
                binding.tvCount.text = binding.etContent.text!!.length.toString()
            }
        })
    }

    /**
     * Sets up keyword chips in a wrapping row layout. Tapping a chip appends its text to the
     * trimmed prompt.
     */
    private fun initKeyword() {
        keywordAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.fake_ai_item_keyword, keywords) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_keyword, item)
            }
        }.apply {
            setOnItemClickListener { _, _, position ->

                var content = binding.etContent.text!!.toString().trim()
                // An empty prompt takes the keyword alone; otherwise a full-width comma joins
                // them. For example, "a cat" plus "moon" becomes "a cat，moon".
                content = if (content.isEmpty()) {
                    "$content${keywords[position]}"
                } else {
                    "$content${"，"}${keywords[position]}"
                }
                // The joined prompt is cut to its first 90 characters, so a long keyword can be
                // partly or wholly dropped.
                if (content.length > 90) {
                    content = content.substring(0, 90)
                }

                binding.etContent.setText(content)

                // Moves the caret to the end, because setText would otherwise leave it at the
                // start.
                binding.etContent.setSelection(content.length)
            }
        }
        binding.rvKeyword.adapter = keywordAdapter
        // FlexboxLayoutManager with ROW and WRAP lets chips of different widths flow onto new
        // lines.
        binding.rvKeyword.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
    }

    /**
     * Sets up the three-column style grid. Each cell shows the style's desc and is highlighted
     * when its position equals stylePosition.
     */
    private fun initStyles() {
        styleAdapter =
            object : BaseQuickAdapter<StyleBean, BaseViewHolder>(R.layout.fake_ai_item_style, styles) {
                override fun convert(helper: BaseViewHolder, item: StyleBean) {
                    // Writes an icon back into the bean the first time it is bound, only while
                    // imageRes is still 0. Any unlisted type falls back to the wash-painting
                    // drawable. navigateToResult later passes this stored imageRes, so the value
                    // depends on this binding having run.
                    item.setImageRes(when {
                        item.imageRes != 0 -> item.imageRes
                        else -> {
                            when (item.type) {
                                "CONCEPT_ART" -> R.drawable.icon_ai_style_concept_art
                                "WATERCOLOUR" -> R.drawable.icon_ai_style_watercolour
                                "PAPER_CUT_STYLE" -> R.drawable.icon_ai_style_paper_cut_style
                                "ILLUSTRATION" -> R.drawable.icon_ai_style_illustration
                                "OIL_PAINTING" -> R.drawable.icon_ai_style_oil_painting
                                "THICK_PAINT_STYLE" -> R.drawable.icon_ai_style_thick_paint_style
                                "PORTRAITURE" -> R.drawable.icon_ai_style_portraiture
                                "MONSTER_STYLE" -> R.drawable.icon_ai_style_monster_style
                                "REALISTIC_STYLE" -> R.drawable.icon_ai_style_realistic_style
                                "DARK_STYLE" -> R.drawable.icon_ai_style_dark_style
                                "CYBERPUNK" -> R.drawable.icon_ai_style_cyberpunk
                                "JAPANESE_ANIME" -> R.drawable.icon_ai_style_japanese_anime
                                "STYLE_25D" -> R.drawable.icon_ai_style_style_25d
                                "BLACK_WHITE_SKETCH" -> R.drawable.icon_ai_style_black_white_sketch
                                "SCI_FI_STYLE" -> R.drawable.icon_ai_style_sci_fi_style
                                "IMPRESSIONISM" -> R.drawable.icon_ai_style_impressionism
                                "WASH_PAINTING" -> R.drawable.icon_ai_style_wash_painting
                                "GAME_CARTOON_DRAWING" -> R.drawable.icon_ai_style_game_cartoon_drawing
                                else -> R.drawable.icon_ai_style_wash_painting
                            }
                        }
                    })
                    helper.setText(R.id.tv_style, item.desc)
                    // The selected cell gets white text on an orange rounded background, and every
                    // other cell gets black text on light grey.
                    if (helper.adapterPosition == stylePosition) {
                        helper.setTextColor(R.id.tv_style, Color.parseColor("#ffffff"))
                        helper.itemView.setRoundBackground("#FE3C03",
                            "36", "36", "36", "36"
                        )
                    } else {
                        helper.setTextColor(R.id.tv_style, Color.parseColor("#000000"))
                        helper.itemView.setRoundBackground("#F3F3F3",
                            "36", "36", "36", "36"
                        )
                    }
                }
            }
        // Full redraw because both the old and the new selected cells must change their colours.
        styleAdapter.setOnItemClickListener { _, _, position ->
            stylePosition = position
            styleAdapter.notifyDataSetChanged()
        }
        binding.rvStyle.adapter = styleAdapter
        binding.rvStyle.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvStyle.addItemDecoration(
            GridSpaceDecoration(
                3,
                binding.rvStyle.context.resources.getDimension(R.dimen.base_dp_9).toInt(),
                binding.rvStyle.context.resources.getDimension(R.dimen.base_dp_9).toInt(),
                binding.rvStyle.context.resources.getDimension(R.dimen.base_dp_12).toInt()
            )
        )
    }


    /**
     * Sets up the three-column size grid, which follows the same select-and-highlight pattern as
     * the styles.
     */
    private fun initSizes() {
        sizeAdapter = object :
            BaseQuickAdapter<ResolutionBean, BaseViewHolder>(R.layout.ai_item_size, resolutions) {
            override fun convert(holder: BaseViewHolder, item: ResolutionBean) {
                // The ratio is assigned from the adapter position when a row is bound: position 0
                // gives 1, 1 gives 0.75 and 2 gives 1.34. Rows at position 3 or later keep
                // whatever ratio the bean already had, and this value is what navigateToResult
                // sends.
                when (holder.adapterPosition) {
                    0 -> item.setRatio(1f)
                    1 -> item.setRatio(0.75f)
                    2 -> item.setRatio(1.34f)
                }
                holder.setText(R.id.tv_size, item.desc)
                if (holder.adapterPosition == resolutionPosition) {
                    holder.setTextColor(R.id.tv_size, Color.parseColor("#ffffff"))
                    holder.getView<TextView>(R.id.tv_size)
                        .setRoundBackground("#FE3C03", "36", "36", "36", "36")
                } else {
                    holder.setTextColor(R.id.tv_size, Color.parseColor("#000000"))
                    holder.getView<TextView>(R.id.tv_size)
                        .setRoundBackground("#F3F3F3", "36", "36", "36", "36")
                }
            }
        }
        sizeAdapter.setOnItemClickListener { _, _, position ->
            resolutionPosition = position
            sizeAdapter.notifyDataSetChanged()
        }
        binding.rvSize.adapter = sizeAdapter
        binding.rvSize.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSize.addItemDecoration(
            GridSpaceDecoration(
                3,
                binding.rvSize.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                binding.rvSize.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                binding.rvSize.context.resources.getDimension(R.dimen.base_dp_12).toInt()
            )
        )
    }

    private var adHandler: XYAdHandler? = null
    /**
     * Replaces any earlier ad handler, then loads a new one. The result page opens when the ad is
     * closed or fails to load, so a failed ad does not block generation.
     */
    private fun showAd(prompt: String) {
        adHandler?.destroy()
        val adHandler2 = XYAdHandler(requireContext(), XYAdRequest("30029"), AdConfig2())
        adHandler = adHandler2
        adHandler2.setAdListener(object : AdListener2() {
            // Shows through the field rather than the local variable. A later showAd call would
            // have replaced the field by then.
            override fun onAdLoaded() {
                // 广告加载成功
                adHandler?.show(requireActivity())
            }

            override fun onAdClosed() {
                // 广告关闭
                navigateToResult(prompt)
            }

            override fun onAdFailed(msg: String?) {
                // 广告加载失败
                navigateToResult(prompt)

            }
        })
        adHandler?.load()
    }


    /**
     * Opens the result route with the prompt plus the type, icon and ratio of the selected style
     * and size. Both lists must be non-empty and the indices in range, which the generate click
     * checks only for emptiness.
     */
    private fun navigateToResult(s: String) {
        ARouter.getInstance()
            .build("/fake/aiResultActivity")
            .withString("text", s)
            .withString("styleType", styles[stylePosition].type)
            .withString("sizeType", resolutions[resolutionPosition].type)
            .withInt("imageRes", styles[stylePosition].imageRes)
            .withFloat("ratio", resolutions[resolutionPosition].ratio)
            .navigation()
    }

    /**
     * Sets the button label and click handler. It is called again whenever the VIP state or a
     * create-success event arrives, so the label follows the current VIP flag and the
     * COUNT_OF_AI_CREATE value.
     */
    private fun updateGenerateButton() {
        if (NetworkUtil.isVip()) {
            binding.tvGenerate.text = "一键生成"
        } else {
            // A count above 0 drops the free-trial suffix from the label, matching the click
            // branch below, which requires an ad in that case.
            if (Logger.getInt("COUNT_OF_AI_CREATE") > 0) {
                binding.tvGenerate.text = "一键生成"
            } else {
                binding.tvGenerate.text = "一键生成(免费试用1次)"
            }
        }
        binding.btnGenerate.setOnClickListener {
            EventTracker3.trackClick("AI创作", "一键生成")
            EventTracker3.trackEvent("AI创作", "文生图_点击生成")
            // Guards navigateToResult against empty lists before the config has loaded or when it
            // came back without entries.
            if (resolutions.isEmpty() || styles.isEmpty())
                ToastUtils.showShort("配置出错，请稍后再试")
            else {
                val prompt = binding.etContent.text!!.toString().trim()
                if (prompt.isEmpty()) {
                    ToastUtils.showShort("绘画描述内容不能为空")
                } else {
                    // The first creation is free; later ones need an ad unless the user is VIP
                    if (NetworkUtil.isVip() || Logger.getInt("COUNT_OF_AI_CREATE") <= 0) {
                        navigateToResult(prompt)
                    } else {
                        // Confirm starts the ad flow with the prompt captured at click time.
                        // Cancel and close do nothing, so the user stays on the page.
                        val dialog = NormalDialog(requireContext(), "")
                        dialog.setCancelText("残忍拒绝")
                        dialog.setTitle("你正在使用高级功能\n需要看广告才能继续生成哦")
                        dialog.setConfirmText("看广告生成")
                        dialog.setCallback(object : DialogCallback {
                            override fun onClose() {
                            }

                            override fun onConfirm() {
                                showAd(prompt)
                            }

                            override fun onCancel() {
                            }
                        })

                        dialog.show()
                    }
                }
            }

        }
    }

    /**
     * Inflates without attaching. The base fragment is expected to attach the returned view.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FakeFragmentText2ImgBinding {
        return FakeFragmentText2ImgBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the adapters before the text watcher and the button, so the data observers in
     * initData can refer to the adapters.
     */
    override fun initView() {
        initKeyword()
        initStyles()
        initSizes()
        addTextWatcher()
        updateGenerateButton()
    }

    /**
     * Releases the current ad handler with the view. The field is not cleared, so a later showAd
     * call destroys it again before replacing it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adHandler?.destroy()
    }

    override fun onResume() {
        super.onResume()
        EventTracker3.trackEvent("AI创作", "文生图_展示")
    }

    /**
     * Observers are registered before each load call, so the first emission is not missed.
     */
    override fun initData() {
        getViewModel().getKeywordLiveData().observe(this) {
            keywords.clear()
            keywords.addAll(it)
            keywordAdapter.notifyDataSetChanged()
        }
        getViewModel().loadKeywords()

        // Each list is replaced only when its part of the config is non-null. A missing list
        // leaves the previous entries and the selection indices untouched.
        getViewModel().getConfigLiveData().observe(this) {
            if (it.resolutionList != null) {
                resolutions.clear()
                resolutions.addAll(it.resolutionList)
                sizeAdapter.notifyDataSetChanged()
            }
            if (it.styleList != null) {
                styles.clear()
                styles.addAll(it.styleList)
                styleAdapter.notifyDataSetChanged()
            }
        }
        getViewModel().loadConfig()
        // A VIP state change only refreshes the button label and handler.
        EventTracker2.observeString(
            "KEY_VIP_STATE_CHANGED",
            this
        ) {
            updateGenerateButton()
        }
        // Every create-success event refreshes the button, because the free-trial count may have
        // changed.
        EventTracker2.observeInt(
            "EVENT_AI_CREATE_SUCCESS",
            this
        ) {
            updateGenerateButton()
            // When the event value is 1, the form is also reset: the prompt is cleared and both
            // selections return to the first entry.
            if (it == 1) {
                binding.etContent.setText("")
                stylePosition = 0
                resolutionPosition = 0
                styleAdapter.notifyDataSetChanged()
                sizeAdapter.notifyDataSetChanged()
            }
        }
    }
}
