/*
 * Shows a four-column grid of shortcut items and pins the selected ones that are not yet installed
 * to the launcher, one at a time. newInstance fills items before the view exists, and initView
 * binds the adapter, wires the select-all and install buttons and registers shortcutCallback. A
 * tap on install fills installQueue and pins its first entry. After that, installNext is the
 * single place that advances currentIndex, reached from both action.onPermissionFinished and
 * shortcutCallback.onResult.
 */
package com.wk.theme.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.noober.background.view.BLTextView
import com.tools.base.ui.GridSpaceDecoration
import com.wk.theme.R
import com.wk.theme.adapter.LogoAdapter
import com.wk.theme.databinding.FragmentLogoBinding
import com.wk.theme.dialog.ShortCutPermissionDialog
import com.wk.theme.shortcut.ShortcutNavigationActivity
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import unnamed.DimenUtils
import unnamed.EventReporter
import unnamed.PermissionGuide
import unnamed.PermissionRequest
import unnamed.ShortcutAction
import unnamed.ShortcutItem
import unnamed.ShortcutManager
import unnamed.StatTracker
import unnamed.setShortcutIcon
import unnamed.setShortcutIntent

class LogoFrg : AbstractFragment<FragmentLogoBinding>() {

    /**
     * Becomes true only in initView, so setUserVisibleHint skips the page-view report until the
     * view has been built.
     */
    private var initialized = false
    private lateinit var adapter: LogoAdapter
    private val items = mutableListOf<ShortcutItem>()
    /**
     * Starts true to match newInstance, which marks every item selected.
     */
    private var selected = true
    private val installQueue = mutableListOf<ShortcutItem>()
    /**
     * Index into installQueue of the item whose pin request is pending; installNext increments it
     * and resets it to 0 when the queue runs out.
     */
    private var currentIndex = 0

    /**
     * Lazy, so requireActivity is only called from inside the callbacks, after the fragment is
     * attached; pinShortcut hands this object to every requestPin call.
     */
    private val action by lazy {
        object : ShortcutAction() {
            override fun onPermissionNeeded(
                context: Context,
                code: Int,
                request: PermissionRequest
            ) {
                unnamed.StringDecryptor.decrypt("")
                unnamed.StringDecryptor.decrypt("")
                ShortCutPermissionDialog(requireActivity()) {
                    PermissionGuide(requireActivity()).show()
                }.show()
            }

            override fun onPermissionResult(success: Boolean, code: Int, request: PermissionRequest) {
                unnamed.StringDecryptor.decrypt("")
                unnamed.StringDecryptor.decrypt("") + code
                // The toast shows only when the request failed with code 2; other failures are
                // silent.
                if (!success && code == 2) {
                    ToastUtils.showShort(unnamed.StringDecryptor.decrypt(""))
                }
            }

            override fun onPermissionFinished(success: Boolean) {
                unnamed.StringDecryptor.decrypt("")
                unnamed.StringDecryptor.decrypt("") + success
                // The queue moves on whatever success is, so a run continues even after a refusal.
                installNext()
            }
        }
    }

    /**
     * Registered in initView and removed in onDetach; each result it receives moves the queue on
     * through installNext.
     */
    private val shortcutCallback by lazy {
        object : ShortcutManager.Callback {
            override fun onResult(name: String, value: String) {
                unnamed.StringDecryptor.decrypt("")
                unnamed.StringDecryptor.decrypt("") + name + unnamed.StringDecryptor.decrypt("") + value
                installNext()
            }
        }
    }

    companion object {
        /**
         * Sets selected on the caller's item objects themselves before adding them, so a list of
         * three items arrives with all three selected.
         */
        fun newInstance(list: List<ShortcutItem>): Fragment {
            val frg = LogoFrg()
            frg.items.clear()
            list.forEach { it.selected = true }
            frg.items.addAll(list)
            return frg
        }
    }

    override fun initView() {
        StatTracker.trackPageView(unnamed.StringDecryptor.decrypt(""))
        StatTracker.trackPageStart(unnamed.StringDecryptor.decrypt(""))
        initialized = true
        adapter = LogoAdapter()
        binding.rvLogo.adapter = adapter
        // Four columns; the decoration's last argument adds 12dp of spacing.
        binding.rvLogo.layoutManager = PaperStaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL, binding.rvLogo)
        binding.rvLogo.addItemDecoration(GridSpaceDecoration(4, 0, 0, DimenUtils.dp2px(12f)))
        // The toggle handler below changes these item objects in place and then calls
        // notifyDataSetChanged to redraw them.
        adapter.setItems(items)

        requireView().findViewById<LinearLayout>(R.id.ll_sel).setOnClickListener {
            // Selects or clears all items together, never just one.
            selected = !selected
            StatTracker.trackClick(unnamed.StringDecryptor.decrypt(""), unnamed.StringDecryptor.decrypt(if (selected) "" else ""))
            if (selected) {
                binding.ivSel.setImageResource(R.mipmap.icon_logo_sel)
                items.forEach { it.selected = true }
                adapter.notifyDataSetChanged()
            } else {
                binding.ivSel.setImageResource(R.mipmap.icon_logo_unsel)
                items.forEach { it.selected = false }
                adapter.notifyDataSetChanged()
            }
        }

        requireView().findViewById<BLTextView>(R.id.tv_install).setOnClickListener {
            StatTracker.trackClick(unnamed.StringDecryptor.decrypt(""), unnamed.StringDecryptor.decrypt(""))
            installQueue.clear()
            // For example, with 5 items where 2 are installed and 1 is not selectable, 2 items are
            // queued.
            installQueue.addAll(items.filter { it.isSelectable() && !it.isInstalled })
            if (installQueue.isEmpty()) {
                ToastUtils.showShort(unnamed.StringDecryptor.decrypt(""))
            } else {
                currentIndex = 0
                pinShortcut(installQueue[currentIndex])
            }
        }

        // INVISIBLE keeps the content's layout space while the empty view is shown.
        if (items.isEmpty()) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.INVISIBLE
        }

        ShortcutManager.getInstance().addCallback(shortcutCallback)
    }

    override fun onDetach() {
        super.onDetach()
        ShortcutManager.getInstance().removeCallback(shortcutCallback)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLogoBinding.inflate(inflater, container, false)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && initialized) {
            StatTracker.trackPageView(unnamed.StringDecryptor.decrypt(""))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onInvisible() = Unit

    /**
     * Builds a pinned-shortcut request keyed by the item id. BitmapFactory.decodeFile returns null
     * when iconPath cannot be decoded.
     */
    private fun pinShortcut(n: ShortcutItem) {
        val builder = ShortcutInfoCompat.Builder(requireContext(), n.id)
        builder.setShortLabel(n.label)
        val bitmap = BitmapFactory.decodeFile(n.iconPath)
        builder.setShortcutIcon(bitmap, requireContext())
        // Tapping the shortcut opens ShortcutNavigationActivity with the item's label, id,
        // pageName and extra plus a true flag. NEW_TASK is added because the launch comes from
        // outside any existing task.
        val intent = Intent(requireContext(), ShortcutNavigationActivity::class.java).apply {
            putExtra(unnamed.StringDecryptor.decrypt(""), n.label)
            putExtra(unnamed.StringDecryptor.decrypt(""), n.id)
            putExtra(unnamed.StringDecryptor.decrypt(""), n.pageName)
            putExtra(unnamed.StringDecryptor.decrypt(""), n.extra)
            putExtra(unnamed.StringDecryptor.decrypt(""), true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        builder.setShortcutIntent(intent, unnamed.StringDecryptor.decrypt(""))
        val compat = builder.build()
        ShortcutManager.getInstance().requestPin(requireActivity(), compat, action = action)
    }

    // Marks the current shortcut as installed and pins the next queued one
    private fun installNext() {
        // The guard covers a callback that arrives after the queue was cleared, when currentIndex
        // may already be past the end.
        if (currentIndex < installQueue.size) {
            installQueue[currentIndex].isInstalled = true
        }
        // With a queue of 2, the first call marks index 0, moves to 1 and pins it; the second
        // marks index 1, reaches 2 and runs the finishing branch.
        currentIndex++
        if (currentIndex < installQueue.size) {
            pinShortcut(installQueue[currentIndex])
        } else {
            ToastUtils.showShort(unnamed.StringDecryptor.decrypt(""))
            // Puts a true extra on the host activity's intent, so code there can later read it and
            // see that a run finished.
            requireActivity().intent.putExtra(unnamed.StringDecryptor.decrypt(""), true)
            EventReporter.trackEvent(unnamed.StringDecryptor.decrypt(""), 2)
            // Resetting here leaves the fragment ready for another tap on install; the redraw
            // shows the newly set isInstalled values.
            currentIndex = 0
            installQueue.clear()
            adapter.notifyDataSetChanged()
        }
    }
}
