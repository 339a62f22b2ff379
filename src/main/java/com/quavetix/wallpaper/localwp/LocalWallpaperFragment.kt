/*
 * Lets the user open a dynamic or static album once storage permission is sorted out, and shows
 * three wallpaper previews. Each entry point sets albumType, then calls checkStoragePermission. If
 * permission is granted, openAlbum navigates to the album route with that type. If permission was
 * asked for before, a dialog points to app settings; on a first request, an explanation dialog
 * hands off to PermissionCallback, which calls openAlbum or showSettingDialog later. initData
 * separately asks the view model for wallpapers and fills the three preview images.
 */
package com.quavetix.wallpaper.localwp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentLocalWallpaperBinding
import com.blankj.utilcode.util.IntentUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.quavetix.wallpaper.dialog.FakeConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.setting.LazySettingActivity

import unnamed.CenterCropTransform
import unnamed.CenterCropTransformation
import unnamed.DimenUtils
import unnamed.EventTracker3 as EventTracker
import unnamed.ImageLoader
import unnamed.PermissionChecker
import unnamed.PermissionHelper2
import unnamed.RoundCornerTransform

@Route(path = "/fake/localWP")
class LocalWallpaperFragment : AbstractFragment<FragmentLocalWallpaperBinding>() {

    /**
     * Passed with the app-details settings launch in showSettingDialog; nothing in this class
     * reads a result back with it.
     */
    private val requestCode = 666
    /**
     * Album kind sent to the album route: 1 for the dynamic tile, 2 for the static tile and banner
     * items. It is read only when openAlbum runs, so a grant that arrives later uses whatever
     * value was set last.
     */
    private var albumType = 1

    private val viewModel: WallPaperCommonViewModel by viewModels()

    /**
     * Three outcomes: already granted opens the album; a stored request time shows the settings
     * dialog; otherwise an explanation dialog comes first.
     */
    private fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openAlbum()
        } else {
            // Asked before: point the user to the app settings instead
            if (PermissionHelper2.getRequestTime(Manifest.permission.WRITE_EXTERNAL_STORAGE) > 0) {
                showSettingDialog()
            } else {
                // Cancelling this dialog records nothing here, so the same first-time dialog
                // appears on the next click.
                val confirmDialog = FakeConfirmDialog(requireActivity(), "存储权限")
                confirmDialog.setTitle("该功能需要你允许访问\n照片和视频权限")
                confirmDialog.setConfirmText("确定")
                confirmDialog.setConfirmListener(object : FakeConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        EventTracker.track("获取存储权限", "触发获取")
                        // The callback keeps a reference to this fragment and routes the grant or
                        // denial back to openAlbum or showSettingDialog.
                        PermissionChecker.requestPermission(PermissionCallback(this@LocalWallpaperFragment))
                    }

                    override fun onCancel() {}

                })
                confirmDialog.show()
            }
        }
    }

    /**
     * Internal so PermissionCallback can call it after a grant.
     */
    internal fun openAlbum() {
        ARouter.getInstance()
            .build("/fake/album")
            .withInt("albumType", albumType)
            .navigation()
    }

    /**
     * Shown for a denial or for any click after an earlier request, because the system prompt may
     * no longer appear.
     */
    internal fun showSettingDialog() {
        val confirmDialog = FakeConfirmDialog(requireActivity(), "存储权限")

        confirmDialog.setCancelText("暂不授权")
        confirmDialog.setConfirmText("重新授权")
        confirmDialog.setIconResource(R.drawable.fake_icon_permission_2)
        // The HTML markup colours the settings label and breaks the line inside the dialog title.
        confirmDialog.setTitle(Html.fromHtml("请在<font color=\"#FE3C03\">[设置]</font>的 <br/>应用管理允许“访问相册权限“"))
        confirmDialog.setConfirmListener(object : FakeConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                var intent = IntentUtils.getLaunchAppDetailsSettingsIntent(
                    requireActivity().packageName
                )
                // Started from the activity, so any result goes to the host activity's
                // onActivityResult, not to this fragment.
                requireActivity().startActivityForResult(intent, requestCode)
            }

            override fun onCancel() {}
        })

        confirmDialog.show()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLocalWallpaperBinding {
        return FragmentLocalWallpaperBinding.inflate(inflater, parent, false)
    }

    override fun initListeners() {
        initViews()

        // Both tiles share one permission flow and differ only in the album type they set first.
        binding.clDynamic.setOnClickListener {
            albumType = 1
            checkStoragePermission()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.clStatic.setOnClickListener {
            albumType = 2
            checkStoragePermission()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.tvSetting.setOnClickListener {
            startActivity(Intent(context, LazySettingActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        viewModel.loadWallpapers(3894, 0, 3, 1, "精选", 1)
        viewModel.getWallpaperLiveData().observe(this) {
            // Previews are filled only when at least three items arrive; null or shorter lists
            // leave the image views unchanged.
            if (!it.isNullOrEmpty() && it.size >= 3) {
                loadImage(binding.ivItemImg1, it[0].sourceUrlSmall)
                loadImage(binding.ivItemImg2, it[1].sourceUrlSmall)
                loadImage(binding.ivItemImg3, it[2].sourceUrlSmall)
            }
        }
    }

    override fun initViews() {
    }

    /**
     * Maps unbounded positions onto the data list; every item click acts like the static tile.
     */
    inner class BannerAdapter(val data: MutableList<Int>) :
        RecyclerView.Adapter<BannerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return BannerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.fake_banner_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            // Position modulo 4 picks the image, so position 9 shows data[1]; data needs at least
            // four entries.
            holder.view.findViewById<ImageView>(R.id.iv_icon)
                .setImageResource(data[position % 4])
            holder.itemView.setOnClickListener {
                albumType = 2
                checkStoragePermission()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        // Endless banner; the four images repeat
        override fun getItemCount(): Int {
            return Int.MAX_VALUE
        }

    }

    inner class BannerViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadImage(view: ImageView, url: String) {
        // Centre-crops, then rounds the corners by 16dp converted to pixels.
        val options = CenterCropTransformation().transform(
            CenterCropTransform(),
            RoundCornerTransform(DimenUtils.dp(16f))
        )
        ImageLoader.with(requireContext()).load(url).applyOptions(options).into(view)
    }
}
