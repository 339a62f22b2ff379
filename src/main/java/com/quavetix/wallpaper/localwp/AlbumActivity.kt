/*
 * Shows local media grouped into categories in a four-column grid, lets the user mark at most one
 * item, previews it in a panel that overlays the grid, and then either hands the file path back or
 * opens another route. initData observes the view model's category list and calls
 * loadData(albumType). On each emission the grid is either replaced, when the category index
 * changed, or extended with the newly added tail. The selection lives both in selectedRecord and
 * in each record's isSelected flag, and it is toggled from the grid checkbox or from the preview
 * thumbnail. The VideoPlayView is created lazily for each preview and released on pause, on back
 * and on close.
 */
package com.quavetix.wallpaper.localwp

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.ActivityAlbumFakeBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tools.base.ui.GridSpaceDecoration
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import java.io.File
import unnamed.AppLogger
import unnamed.CenterCropTransform
import unnamed.CenterCropTransformation
import unnamed.DeviceUtils
import unnamed.DimenUtils
import unnamed.EventTracker2
import unnamed.FeatureFlags
import unnamed.ImageLoader
import unnamed.RoundCornerTransform
import unnamed.StatusBarHelper

@Route(path = "/fake/album")
// 本地文件
class AlbumActivity : AbstractActivity<ActivityAlbumFakeBinding>() {

    //是不是上传模式
    @Autowired
    @JvmField
    var uploadMode: Boolean = false

    private val viewModel by viewModels<AlbumViewModel>()

    /**
     * A value of 2 hides the duration badge and previews the full-size sourceUrl as a still image;
     * any other value shows durations and plays a video over a small cover.
     */
    @Autowired
    @JvmField
    var albumType: Int = 1

    /**
     * Bytes, compared with File.length() only in upload mode. The toast reports it in whole
     * megabytes, so 5242880 shows "5M".
     */
    @Autowired
    @JvmField
    var maxFileSize: Long = Long.MAX_VALUE

    /**
     * The only record treated as chosen; each toggle first clears the previous one's isSelected
     * flag, so at most one flag is tracked as true.
     */
    internal var selectedRecord: WallPaperSourceBean.RecordsBean? = null

    /**
     * Must be assigned by setupAdapter before the data observer in initData fires, because that
     * observer calls setList and addData on it.
     */
    internal lateinit var adapter: BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>

    /**
     * Null means no live player; showVideoPreview creates one and pause, back and close release
     * it.
     */
    private var videoPlayView: VideoPlayView? = null

    private var popupView: AlbumPopupView? = null

    /**
     * Latest snapshot of the view model's data: each key is a category label shown in tvCategory
     * and each value holds its records. It is handed to the category popup.
     */
    internal var categoryEntries = mutableListOf<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>()
    /**
     * The observer compares this with currentCategoryIndex to decide between replacing the grid
     * and appending to it.
     */
    private var lastCategoryIndex = 0
    internal var currentCategoryIndex = 0

    override fun createBinding(inflater: LayoutInflater): ActivityAlbumFakeBinding {
        return ActivityAlbumFakeBinding.inflate(inflater)
    }

    override fun initViews() {
        StatusBarHelper.setStatusBarLightMode(this, false)
        if (!FeatureFlags.isEnabled() && DeviceUtils.isTargetDevice()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
            binding.ivClose.setImageResource(R.drawable.ic_sys_back_nature)
        }

        binding.ivBack.setOnClickListener {
            onBackClick()
        }


        setupAdapter()
        setupCategoryButton()

        binding.tvNext.setOnClickListener(clickListener)
        binding.btnPreview.setOnClickListener {
            onPreviewClick()
        }

        // Starts with the empty-selection label because nothing is selected yet.
        updateNextButton(false)
    }

    override fun onBackPressed() {
        // Back first closes an open preview and frees its player; only from the grid does it leave
        // the activity.
        if (binding.clPreview.visibility == View.VISIBLE) {
            binding.clPreview.visibility = View.GONE
            binding.clSelect.visibility = View.VISIBLE
            videoPlayView?.releasePlayer()
            videoPlayView = null
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is dropped on pause; onResume rebuilds it if the preview panel is still
        // showing.
        videoPlayView?.releasePlayer()
        videoPlayView = null
    }

    override fun onResume() {
        super.onResume()

        // Reopens selectedRecord rather than whatever item was being previewed, and only when the
        // preview panel is still visible.
        selectedRecord?.takeIf { binding.clPreview.visibility == View.VISIBLE }?.let {
            showVideoPreview(it)
        }

    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun playVideo(it: VideoPlayView) {
        it.resumePlayback()
    }

    private fun setupAdapter() {
        val layoutRes = R.layout.adapter_lazy_location

        adapter = object : BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>(layoutRes) {
            override fun convert(holder: BaseViewHolder, item: WallPaperSourceBean.RecordsBean) {
                if (albumType == 2) {
                    holder.setGone(R.id.ll_video_duration, true)
                } else {
                    holder.setText(R.id.tv_duration, formatDuration(item.duration))
                }
                // setImageResource returns the holder, so the checkbox click listener is attached
                // in the same chain.
                holder.setImageResource(R.id.iv_select, if (item.isSelected) R.drawable.fake_selfmade_pic_sel else R.drawable.selfmade_pic_unsel)
                    .getView<View>(R.id.iv_select).setOnClickListener {
                        onItemSelectClick(holder)
                    }

                // Thumbnails use the small URL, center-cropped and then rounded by 16dp, with the
                // launcher icon on error.
                ImageLoader.with(this@AlbumActivity)
                    .load(item.sourceUrlSmall)
                    .error(R.mipmap.ic_launcher)
                    .applyOptions(
                        CenterCropTransformation()
                            .transform(CenterCropTransform(), RoundCornerTransform(DimenUtils.dpToPx(16f)))
                    )
                    .into(holder.getView<ImageView>(R.id.iv_item_img))
            }
        }

        binding.recyclerView.apply {
            // Four columns, matching the span count given to GridSpaceDecoration.
            layoutManager = GridLayoutManager(this@AlbumActivity, 4)
            addItemDecoration(
                GridSpaceDecoration(
                    4,
                    context.resources.getDimension(R.dimen.base_dp_4).toInt(),
                    context.resources.getDimension(R.dimen.base_dp_6).toInt(),
                    context.resources.getDimension(R.dimen.base_dp_12).toInt(),
                )
            )
            adapter = this@AlbumActivity.adapter
        }

        // Tapping a cell opens the preview without changing the selection; only the checkbox
        // toggles it.
        adapter.setOnItemClickListener { _, _, position ->
            val record = adapter.data[position]
            showVideoPreview(record)
        }
    }

    // 列表中勾选按钮的点击：切换选中项并刷新列表
    private fun onItemSelectClick(holder: BaseViewHolder) {
        val record = adapter.data[holder.adapterPosition]
        // The new state is read before the old selection is cleared. Tapping the selected cell
        // yields false and sets selectedRecord to null; tapping another cell unmarks the old
        // record and marks this one.
        val isSelected = record.isSelected.not()
        selectedRecord?.isSelected = false
        record.isSelected = isSelected

        if (isSelected) {
            selectedRecord = record
        } else {
            selectedRecord = null
        }

        // A full refresh is used because the previously selected cell can be anywhere in the list.
        adapter.notifyDataSetChanged()

        updateNextButton(selectedRecord?.isSelected == true)
    }

    /**
     * Same toggle as the grid checkbox, but triggered from the preview thumbnail, so the preview
     * labels are refreshed too.
     */
    private fun onThumbnailSelect(entity: WallPaperSourceBean.RecordsBean) {
        val wasSelected = entity.isSelected
        selectedRecord?.isSelected = false
        entity.isSelected = wasSelected.not()

        if (entity.isSelected) {
            selectedRecord = entity
        } else {
            selectedRecord = null
        }

        updatePreview(entity.isSelected)

        updateNextButton(selectedRecord?.isSelected == true)

        adapter.notifyDataSetChanged()
    }

    private fun updatePreview(isSelected: Boolean) {
        if (isSelected) {
            Color.parseColor("#000000")
            binding.ivPreview.setImageResource(R.drawable.fake_selfmade_preview_sel)
            binding.tvUpload.text = "下一步"
        } else {
            binding.ivPreview.setImageResource(R.drawable.fake_selfmade_preview_unsel)
            binding.tvUpload.text = "请选择素材"
        }
    }

    /**
     * Only the label changes; the button stays clickable and onUploadClick checks the selection
     * again.
     */
    internal fun updateNextButton(isEnable: Boolean) {
        if (isEnable) {
            binding.tvNext.text = "下一步"
        } else {
            binding.tvNext.text = "请选择素材"
        }
    }


    /**
     * A null bean throws at the !! below, after the panels have already been switched.
     */
    private fun showVideoPreview(bean: WallPaperSourceBean.RecordsBean?) {
        if (videoPlayView == null) {
            videoPlayView = VideoPlayView(this)
        }

        binding.clPreview.visibility = View.VISIBLE
        binding.clSelect.visibility = View.INVISIBLE
        binding.tvTitle.text = bean?.title

        updatePreview(bean!!.isSelected)
        // Listeners are rebound on every preview so they capture the current bean.
        binding.ivClose.setOnClickListener {
            onCloseVideoClick()
        }
        binding.ivPreview.setOnClickListener {
            onThumbnailSelect(bean)
        }
        binding.tvUpload.setOnClickListener(clickListener)
        showPreview(bean)
    }

    fun showPreview(entity: WallPaperSourceBean.RecordsBean) {
        // Image mode loads the full-size file; the other branch shows the small image in ivLoading
        // as a cover until the video draws its first frame.
        if (albumType == 2) {
            binding.ivPreviewLarge.visibility = View.VISIBLE
            binding.ivPreviewSmall.visibility = View.GONE

            ImageLoader.with(this)
                .load(entity.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivPreviewLarge)
        } else {
            binding.ivPreviewSmall.visibility = View.VISIBLE
            binding.ivPreviewLarge.visibility = View.GONE
            binding.ivLoading.visibility = View.VISIBLE

            ImageLoader.with(this)
                .load(entity.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivLoading)
        }


        // Video setup runs only when a player exists, so calling showPreview without
        // showVideoPreview gives only the still image.
        videoPlayView?.apply {
            setOnVideoStateListener(object : VideoPlayView.VideoStateListener {
                override fun onPauseRequested() {

                }

                override fun onResumeRequested() {

                }

                override fun onError(errCode: Int, errMsg: String) {
                    AppLogger.log("$errMsg:$errCode")
                    binding.progressBar.visibility = View.GONE
                }

                // The cover is hidden once the first video frame is rendered.
                override fun onVideoRendered(width: Int) {
                    binding.ivLoading.visibility = View.GONE
                }

                override fun onVideoRotationChanged(degree: Int) {
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun onBufferingStart(code: Int) {
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun onBufferingEnd(code: Int) {
                    binding.ivLoading.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                }

                override fun onAudioStart(code: Int) {
                    binding.progressBar.visibility = View.GONE
                }

            })

            // Moves the player view into the container, dropping any previous child.
            binding.viewVideoItemVideoParent.run {
                removeAllViews()
                addView(this@apply)
            }

            // Playback resumes only after the load-complete callback fires.
            this.setLoadCompleteListener {
                playVideo(this@apply)
            }
            playRecordAt(entity, 0)
        }
    }

    private fun formatDuration(duration: Long): String {
        // Input is in milliseconds. For example, 3725000 gives 3725 s, which is 1 h, 2 min and 5
        // s, so the result is "01:02:05"; 65000 gives "01:05".
        val totalSeconds = duration.toInt() / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            "${if (hours < 10) "0$hours" else hours.toString()}:${if (minutes < 10) "0$minutes" else minutes.toString()}:${if (seconds < 10) "0$seconds" else seconds.toString()}"
        } else {
            "${if (minutes < 10) "0$minutes" else minutes.toString()}:${if (seconds < 10) "0$seconds" else seconds.toString()}"
        }
    }

    /**
     * Shared by tvNext and tvUpload, so onUploadClick tells them apart by the view it receives.
     */
    private val clickListener = View.OnClickListener { view ->
        onUploadClick(view)
    }

    private fun onCloseVideoClick() {
        binding.clPreview.visibility = View.GONE
        binding.clSelect.visibility = View.VISIBLE
        videoPlayView?.releasePlayer()
        videoPlayView = null
    }

    private fun onUploadClick(view: View) {
        // With no selection this toast appears, and the apply block below is skipped because
        // selectedRecord is null.
        if (selectedRecord == null) {
            ToastUtils.showShort("请选择素材")
        }
        // The upload button is gated on its own label text, which updatePreview sets.
        if (view == binding.tvUpload && binding.tvUpload.text.contains("请选择素材")){
            ToastUtils.showShort("请选择素材")
            return
        }
        selectedRecord?.apply {
            if (!isSelected) {
                ToastUtils.showShort("请选择素材")
            } else {
                if (uploadMode) {
                    // sourceUrl is used as a local file path; if the file is missing, nothing else
                    // happens.
                    val file = File(sourceUrl)
                    if (file.exists()) {
                        if (file.length() > maxFileSize) {
                            ToastUtils.showShort("图片超过${maxFileSize / 1024 / 1024}M无法上传")
                            return
                        }
                        // The path is posted under the "filePath" key and the activity closes.
                        EventTracker2.post("filePath", sourceUrl)
                        finish()
                    }
                } else {
                    // The picked record travels as a Serializable extra, together with albumType.
                    ARouter.getInstance()
                        .build("/fake/localSet")
                        .withInt("albumType", albumType)
                        .withSerializable("entity", this)
                        .navigation()
                }
                
            }
        }
    }

    override fun initData() {
        viewModel.data.observe(this) {
            // A changed index means a different category was picked, so the grid is replaced with
            // that category's records.
            if (currentCategoryIndex != lastCategoryIndex) {
                // Guards against an index beyond the emitted list; in that case the grid keeps its
                // old content.
                if (it.size > currentCategoryIndex) {
                    binding.tvCategory.text = it[currentCategoryIndex].key

                    adapter.setList(it[currentCategoryIndex].value)
                }
                categoryEntries.clear()
                categoryEntries.addAll(it)

                lastCategoryIndex = currentCategoryIndex
            } else {
                // Same category: only records past the adapter's current count are appended. For
                // example, if the adapter has 40 items and the category now has 60, 20 are added.
                // subList throws if the category has fewer records than the adapter.
                if (it.size > currentCategoryIndex) {
                    val data = it[currentCategoryIndex].value
                    val start = adapter.data.size
                    val newData = data.subList(start, data.size)
                    adapter.addData(newData)
                }
                categoryEntries.clear()
                categoryEntries.addAll(it)

            }
        }
        // Loading starts after the observer is registered.
        viewModel.loadData(albumType)
    }


    private fun setupCategoryButton() {
        binding.tvCategory.setOnClickListener {
            onCategoryClick()
        }
    }

    private fun onCategoryClick() {
        // Ignored until data has arrived, or while a popup is already showing.
        if (categoryEntries.isEmpty()) {
            return
        }

        if (popupView?.isShowing == true) {
            return
        }

        // A new popup is built each time with the current entries and a callback holding this
        // activity.
        popupView = AlbumPopupView(this, categoryEntries, AlbumPickedCallback(this))

        popupView?.showAsDropDown(binding.rlToolbar)
    }

    private fun onPreviewClick() {
        // Opens the preview for the current selection, or shows a toast when nothing is chosen.
        selectedRecord?.let {
            showVideoPreview(it)
        } ?: run {

            ToastUtils.showShort("请选择素材")
        }
    }
}
