/*
 * Builds a settings screen of on/off switches for wallpaper sound, charging features, charging
 * sound, lock-screen sound and a household option, plus a button that clears the wallpaper after a
 * confirmation dialog. initView reads each stored value from MuteSettings or MMVK, sets the
 * matching CheckBox and its label, then attaches a listener that writes the new value back and in
 * most cases reports it through EventTracker3. onResume calls initView again, so the switches are
 * re-read from storage each time the screen returns to the foreground. Clearing the wallpaper and
 * turning charging off both wait for a NormalDialog before anything is stored.
 */
package com.wk.wallpaper.realpage.setting

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.ActivityFunctionSwitchSettingRealBinding
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.wk.wallpaper.utils.MMVK
import unnamed.DeviceUtils
import unnamed.DialogCallback
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.FeatureFlags
import unnamed.LiveWallpaperHelper
import unnamed.MuteSettings
import unnamed.StatusBarHelper
import unnamed.StringDecryptor
import unnamed.TaskScheduler

@Route(path = "/wallpaper/FunctionSwitchSettingActivity")
class FunctionSwitchSettingActivity : AbstractActivity<ActivityFunctionSwitchSettingRealBinding>() {

    /**
     * Set on the first initView run and never reset, so the repeated initView calls from onResume
     * register the EventTracker2 observer only once per activity instance.
     */
    private var voiceObserverRegistered = false

    override fun createBinding(inflater: LayoutInflater): ActivityFunctionSwitchSettingRealBinding {
        return ActivityFunctionSwitchSettingRealBinding.inflate(inflater)
    }

    /**
     * Left empty; all setup lives in initView so that it can be rerun on every resume.
     */
    override fun initData() {
    }

    override fun initView() {
        StatusBarHelper.setDarkMode(this, false)
        // The header background is hidden only when FeatureFlags is off and the device uses the
        // nature style; the back icon swap below tests the same two conditions.
        if (!FeatureFlags.isEnabled() && DeviceUtils.useNatureStyle()) {
            binding.headerBackground.visibility = View.GONE
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        if (!FeatureFlags.isEnabled() && DeviceUtils.useNatureStyle()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
        }
        binding.clearWallpaperButton.setOnClickListener {
            // A new dialog is built on every tap, so no dialog state carries over between taps.
            val dialog = NormalDialog(this, StringDecryptor.decrypt(""))
            dialog.setTitle(StringDecryptor.decrypt(""))
            dialog.setCloseVisible(false)
            dialog.setPositiveText(StringDecryptor.decrypt(""))
            dialog.setNegativeText(StringDecryptor.decrypt(""))
            dialog.setCallback(object : DialogCallback {
                override fun onConfirm() {
                    // Clearing, disabling the live wallpaper and writing the MMVK flag all run
                    // inside one TaskScheduler.runOnIoThread block, off the click's UI thread, and
                    // only after the user confirms.
                    TaskScheduler.runOnIoThread {
                        clearWallpaper()
                        LiveWallpaperHelper.disableLiveWallpaper(this@FunctionSwitchSettingActivity)
                        MMVK.instance.putBoolean(StringDecryptor.decrypt(""), true)
                        ToastUtils.showShort(StringDecryptor.decrypt(""))
                        EventTracker3.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    }
                }

                override fun onCancel() {

                }

                override fun onDismiss() {

                }
            })
            dialog.show()
        }
        // Keeps the wallpaper voice switch in sync when the mute state changes elsewhere
        if (!voiceObserverRegistered) {
        voiceObserverRegistered = true
        // The observer is owned by this activity and takes no payload, so on each event it
        // re-reads MuteSettings and applies the same mapping as the initial setup below.
        EventTracker2.observe(StringDecryptor.decrypt(""), this
        ) {
            if (MuteSettings.isWallpaperMuted(this@FunctionSwitchSettingActivity)) {
                findViewById<CheckBox>(R.id.cb_wallpaper_voice).isChecked = false
                findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringDecryptor.decrypt("")
            } else {
                findViewById<CheckBox>(R.id.cb_wallpaper_voice).isChecked = true
                findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringDecryptor.decrypt("")
            }

        }
        }
        // The checkbox shows sound on, which is the inverse of the stored mute flag: muted gives
        // unchecked and unmuted gives checked.
        if (MuteSettings.isWallpaperMuted(this)) {
            findViewById<CheckBox>(R.id.cb_wallpaper_voice).isChecked = false
            findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringDecryptor.decrypt("")
        } else {
            findViewById<CheckBox>(R.id.cb_wallpaper_voice).isChecked = true
            findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringDecryptor.decrypt("")
        }

        // Checking turns sound on by passing false to both the live-wallpaper flag and the mute
        // setting; unchecking passes true to both.
        findViewById<CheckBox>(R.id.cb_wallpaper_voice).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                LiveWallpaperHelper.setLiveWallpaperFlag(false, this)
                MuteSettings.setWallpaperMuted(false, this)
                findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringDecryptor.decrypt("")
            } else {
                LiveWallpaperHelper.setLiveWallpaperFlag(true, this)
                MuteSettings.setWallpaperMuted(true, this)
                findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringDecryptor.decrypt("")
            }
            // A broadcast carrying only an action is sent after every toggle, in both directions,
            // after the new values have been stored.
            val lockscreenIntent = Intent()
            lockscreenIntent.setAction(StringDecryptor.decrypt(""))
            sendBroadcast(lockscreenIntent)
            EventTracker3.track(StringDecryptor.decrypt(""), if (isChecked) StringDecryptor.decrypt("") else StringDecryptor.decrypt(""))
        }


        // Charging uses an enabled flag directly, so unlike the sound switches the checkbox
        // matches the stored value without inversion.
        if (MuteSettings.isChargeEnabled(this)) {
            findViewById<CheckBox>(R.id.cb_charge).isChecked = true
            findViewById<TextView>(R.id.tv_charge).text = StringDecryptor.decrypt("")
        } else {
            findViewById<CheckBox>(R.id.cb_charge).isChecked = false
            findViewById<TextView>(R.id.tv_charge).text =
                StringDecryptor.decrypt("")
        }

        // Turning charging on is stored at once, but turning it off stores nothing until the
        // dialog's onConfirm runs; backing out sets the switch back to checked, which fires this
        // listener again through the checked branch.
        findViewById<CheckBox>(R.id.cb_charge).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_charge).text =
                    StringDecryptor.decrypt("")
                MuteSettings.setChargeEnabled(true, this)
                EventTracker3.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            } else {
                val dialog = NormalDialog(
                    this@FunctionSwitchSettingActivity,
                    StringDecryptor.decrypt("")
                )
                dialog.setCancelable(true)
                dialog.setTitle(StringDecryptor.decrypt(""))
                dialog.setCloseVisible(false)
                dialog.setPositiveText(StringDecryptor.decrypt(""))
                dialog.setNegativeText(StringDecryptor.decrypt(""))
                dialog.setCallback(object : DialogCallback {
                    override fun onConfirm() {
                        // The confirm work is posted to the UI thread because it touches the
                        // CheckBox; the stored value becomes false only here.
                        TaskScheduler.runOnUiThread {
                            findViewById<CheckBox>(R.id.cb_charge).isChecked = false
                            MuteSettings.setChargeEnabled(false, this@FunctionSwitchSettingActivity)
                            EventTracker3.track(
                                StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt("")
                            )
                        }
                    }

                    // Backing out of the dialog restores the switch
                    override fun onCancel() {
                        findViewById<CheckBox>(R.id.cb_charge).isChecked = true
                    }

                    override fun onDismiss() {
                        findViewById<CheckBox>(R.id.cb_charge).isChecked = true
                    }

                })
                dialog.show()
                // The label is changed right after show(), before the user has answered the
                // dialog.
                findViewById<TextView>(R.id.tv_charge).text =
                    StringDecryptor.decrypt("")
            }
        }

        // The charging sound is stored as a muted flag, so the checkbox is its inverse, as with
        // the wallpaper sound.
        if (!MuteSettings.isChargeVoiceMuted(this)) {
            findViewById<CheckBox>(R.id.cb_charge_voice).isChecked = true
            findViewById<TextView>(R.id.tv_charge_voice).text =
                StringDecryptor.decrypt("")
        } else {
            findViewById<CheckBox>(R.id.cb_charge_voice).isChecked = false
            findViewById<TextView>(R.id.tv_charge_voice).text =
                StringDecryptor.decrypt("")
        }

        findViewById<CheckBox>(R.id.cb_charge_voice).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_charge_voice).text =
                    StringDecryptor.decrypt("")
            } else {
                findViewById<TextView>(R.id.tv_charge_voice).text =
                    StringDecryptor.decrypt("")
            }
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                if (isChecked) StringDecryptor.decrypt("") else StringDecryptor.decrypt(
                    ""
                )
            )
            // The stored value is the inverse of the switch: checking the box (isChecked true)
            // saves muted as false.
            MuteSettings.setChargeVoiceMuted(!isChecked, this)
        }


        // The lock-screen sound state is read from MMVK rather than MuteSettings.
        findViewById<CheckBox>(R.id.cb_lockscreen_voice).isChecked =
            MMVK.instance.getBoolean(StringDecryptor.decrypt(""))
        // The MMVK value written always equals isChecked, while
        // LiveWallpaperHelper.setSoundEnabled always receives the opposite value.
        findViewById<CheckBox>(R.id.cb_lockscreen_voice).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                LiveWallpaperHelper.setSoundEnabled(false, this)
                MMVK.instance.putBoolean(StringDecryptor.decrypt(""), true)
            } else {
                LiveWallpaperHelper.setSoundEnabled(true, this)
                MMVK.instance.putBoolean(StringDecryptor.decrypt(""), false)
            }
        }
        // The extra settings section is hidden every time initView runs, though the household
        // listener below is still attached.
        binding.extraSettingLayout.visibility = View.GONE
        // A click listener reads isChecked after the tap, so only user taps store the household
        // setting; nothing in this screen sets that box from code.
        findViewById<CheckBox>(R.id.cb_household).setOnClickListener {
            val isOpen = findViewById<CheckBox>(R.id.cb_household).isChecked
            MuteSettings.setHouseholdEnabled(isOpen, this@FunctionSwitchSettingActivity)
            findViewById<TextView>(R.id.tv_household).text = if (isOpen) {
                StringDecryptor.decrypt("")
            } else {
                StringDecryptor.decrypt("")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rerunning initView re-reads every stored value and replaces each CheckBox listener,
        // since a view keeps only one checked-change listener at a time.
        initView()
    }

}
