/*
 * Base holder for home-screen widget views, with null-tolerant helpers that fill either live views
 * (TextView, ImageView, ProgressBar) or RemoteViews. loadWidget records the request's visibility,
 * highlight and position, then hands the name to one of two subclass hooks: onLoadWidget when
 * supportsAsync() is true, otherwise onLoadRemote. In both paths the caller's callback is wrapped
 * so it runs through dispatchOnMainThread. loadRemoteView builds on this: ViewApplyCallback
 * inflates the returned RemoteViews into a parent, calls onViewApplied, then passes the view on.
 * createLaunchIntent and setClickIntent make a tapped widget open a package's launcher activity.
 */
package com.cf.balalaper.widget.widgets

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calderio.balalaper.widget.provider.WidgetRequest
import com.calderio.balalaper.widget.provider.WidgetType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.RoundedBitmapFactory
import unnamed.TaskScheduler
import unnamed.TriConsumer
import unnamed.ValueCallback2

abstract class WidgetViewHolder(val context: Context, val title: String) {
    /**
     * Only loadWidget writes this; a request with no position leaves it at 0.
     */
    var position: Int = 0
        private set
    var selectionListener: ValueCallback2<Int>? = null
    /**
     * Like highlighted, this is a snapshot of the last WidgetRequest passed to loadWidget; both
     * start as true and false until a load happens.
     */
    private var visible = true
    private var highlighted = false

    open fun getLayout(): Int = 0

    open fun getDefaultTitle(): String = ""

    /**
     * Does nothing when no selectionListener is set.
     */
    fun notifySelected(position: Int) {
        selectionListener?.invoke(position)
    }

    open fun onLoadWidget(
        name: String,
        visible: Boolean,
        position: Int?,
        type: WidgetType?,
        callback: TriConsumer<Int, Long, RemoteViews?>
    ) {
    }

    open fun needsRefresh(): Boolean = false

    /**
     * Each argument left null leaves that property of the TextView unchanged, so callers can
     * update only the text or only the colour.
     */
    open fun bindText(textView: TextView?, string: String? = null, color: Int? = null,
                         typeface: Typeface? = null, visibility: Int? = null) {
        string?.let {
            textView?.text = it
        }
        color?.let {
            textView?.setTextColor(it)
        }
        typeface?.let {
            textView?.typeface = it
        }
        visibility?.let {
            textView?.visibility = it
        }
    }

    open fun setImage(imageView: ImageView?, bitmap: Bitmap?) {
        imageView?.setImageBitmap(bitmap)
    }

    open fun supportsAsync(): Boolean = false

    open fun onViewApplied(view: View?) {
    }

    open fun onLoadRemote(name: String, callback: TriConsumer<Int, Long, RemoteViews>) {
    }

    open fun createLaunchIntent(
        context: Context?,
        pkg: String,
        notificationId: Int?,
        type: Int
    ): PendingIntent? {
        // Without an id there is no request code to build, so no intent is made and setClickIntent
        // leaves the click handler unset.
        notificationId ?: return null
        val mainIntent = Intent()
        mainIntent.flags = 268435456
        mainIntent.setClassName(pkg, ActivityUtils.getLauncherActivity(pkg))
        // request code packs the id into the upper bits and the type into the low byte
        val requestCode = (notificationId shl 8) + type
        // push tracking hooks around the PendingIntent creation
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getActivity(context,
            requestCode,
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        return pendingIntent
    }

    /**
     * Like bindText but writes into RemoteViews by view id; a null views object skips every step.
     */
    open fun setRemoteTextView(views: RemoteViews?, id: Int, string: String? = null, color: Int? = null,
                               size: Float? = null, visibility: Int? = null) {
        views ?: return
        string?.let {
            views.setTextViewText(id, it)
        }
        color?.let {
            views.setTextColor(id, it)
        }
        visibility?.let {
            views.setViewVisibility(id, it)
        }
        size?.let {
            views.setTextViewTextSize(id, 2, it)
        }
    }

    open fun setClickIntent(
        context: Context?,
        views: RemoteViews,
        id: Int,
        type: Int,
        pkg: String,
        notificationId: Int?
    ) {
        val intent = createLaunchIntent(context,
            pkg,
            notificationId,
            type)
        intent ?: return
        views.setOnClickPendingIntent(id, intent)
    }

    /**
     * On the main thread the callback runs at once. From any other thread it is wrapped in a
     * Runnable and given to TaskScheduler.post, so it runs later rather than on the calling
     * thread.
     */
    fun dispatchOnMainThread(cb: TriConsumer<Int, Long, RemoteViews?>, code: Int, v: Long, rv: RemoteViews?) {
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            TaskScheduler.post(object : Runnable {
                override fun run() {
                    cb.invoke(code, v, rv)
                }
            })
            return
        }
        cb.invoke(code, v, rv)
    }

    open fun setAutoSizeText(tv: TextView?) {
        tv ?: return
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            tv,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
    }

    open fun setImageTint(imageView: ImageView?, color: Int?) {
        imageView ?: return
        color ?: return
        // SRC_IN keeps the image's alpha and replaces its colour, so a transparent icon becomes a
        // solid silhouette in the given colour.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    open fun setRemoteImageResource(views: RemoteViews?, id: Int, resId: Int?) {
        views ?: return
        // A null resource clears the image by setting a null bitmap instead of leaving the old
        // picture in place.
        if (resId != null) {
            views.setImageViewResource(id, resId)
        } else {
            views.setImageViewBitmap(id, null)
        }
    }

    open fun setViewSize(view: View?, width: Int, height: Int) {
        if (view == null) {
            return
        }
        // These lines write into the view's existing layout params object in place rather than
        // assigning a new one.
        view.layoutParams.width = width
        view.layoutParams.height = height
    }

    open fun setImageResource(
        imageView: ImageView?,
        resource: Int,
        color: Int? = null
    ) {
        imageView ?: return
        imageView.setImageResource(resource)
        color ?: return
        // The one-argument setColorFilter blends with SRC_ATOP, unlike setImageTint, which uses
        // SRC_IN.
        imageView.setColorFilter(color)
    }

    open fun selectItemPos(position: Int, selected: Boolean? = true) {}

    open fun getStringFormatted(resId: Int, vararg formatArgs: Any?): String =
        Utils.getApp().getString(resId, *formatArgs)

    open fun setRoundedBackground(
        imageView: ImageView?,
        bitmap: Bitmap?,
        background: Int,
        cornerRadius: Int
    ) {
        imageView ?: return
        // The background drawable stays null when a bitmap is given. That clears any rounded
        // placeholder set by an earlier call, so the placeholder shows only while there is no
        // image.
        var rounded: PaintDrawable? = null
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            // The placeholder is a solid background colour with rounded corners, and the image is
            // cleared so only the placeholder shows.
            rounded = PaintDrawable(background)
            rounded.setCornerRadius(cornerRadius.toFloat())
            imageView.setImageBitmap(null)
        }
        imageView.background = rounded
    }

    open fun getStringById(resId: Int): String =
        Utils.getApp().getString(resId)

    open fun setImageView(imageView: ImageView?, bitmap: Bitmap?, color: Int? = null) {
        imageView ?: return
        imageView.setImageBitmap(bitmap)
        color ?: return
        // The tint is applied after the bitmap so it affects the newly set image.
        setImageTint(imageView, color)
    }

    /**
     * Returns a new bitmap and leaves the input untouched. A null input is returned as null.
     */
    open fun tintBitmap(bitmap: Bitmap?, color: Int): Bitmap? {
        bitmap ?: return bitmap
        // The copy has the same size and pixel config as the source. Drawing through a SRC_IN
        // filter keeps each pixel's alpha and swaps its colour.
        val bitmap1 = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
        val canvas = Canvas(bitmap1)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmap1
    }

    open fun setRemoteImageBitmap(views: RemoteViews?, id: Int, bm: Bitmap?) {
        views ?: return
        views.setImageViewBitmap(id, bm)
    }

    fun isEnabled() = true

    fun isVisible(): Boolean {
        return visible
    }

    fun isHighlighted(): Boolean {
        return highlighted
    }

    open fun setProgress(progressBar: ProgressBar?, amount: Int) {
        progressBar ?: return
        progressBar.progress = amount
    }

    open fun setRemoteImageWithFallback(
        views: RemoteViews?,
        id: Int,
        bm: Bitmap?,
        color: Int,
        width: Int,
        height: Int,
        radius: Int
    ) {
        views ?: return
        // When no bitmap is given, a rounded block of the given colour and size takes its place,
        // so the image slot is never left empty.
        views.setImageViewBitmap(
            id,
            bm ?: RoundedBitmapFactory.createRoundedBitmap(
                width,
                height,
                color,
                radius
            )
        )
    }

    /**
     * Does not touch the views itself. The RemoteViews produced by loadWidget reach
     * ViewApplyCallback, which inflates them into parent before calling callback.
     */
    fun loadRemoteView(
        name: String?,
        parent: ViewGroup?,
        callback: ValueCallback2<View?>
    ) {
        loadWidget(
            WidgetRequest(
                name,
                false),
            ViewApplyCallback(parent, callback)
        )
    }

    /**
     * Request state is stored before either hook runs, so the subclass sees the new position,
     * visible and highlighted values during loading. onLoadWidget still gets the raw
     * request.position, which may be null.
     */
    open fun loadWidget(request: WidgetRequest, callback: TriConsumer<Int, Long, RemoteViews?>) {
        visible = request.visible
        highlighted = request.highlighted ?: false
        position = request.position ?: 0
        if (supportsAsync()) {
            onLoadWidget(
                request.name,
                request.visible,
                request.position,
                request.type,
                PostToMainCallback(callback))
            return
        }
        onLoadRemote(request.name, MainThreadCallback(callback))
    }

    /**
     * A null RemoteViews gives a null view, and both onViewApplied and the caller's callback are
     * still invoked with null. Inflation uses the application context, not the holder's context.
     */
    inner class ViewApplyCallback(
        private val parent: ViewGroup?,
        private val callback: ValueCallback2<View?>
    ) : TriConsumer<Int, Long, RemoteViews?> {
        override fun invoke(widgetId: Int, timestamp: Long, widget: RemoteViews?) {
            val view = widget?.apply(context.applicationContext,
                parent)
            onViewApplied(view)
            callback.invoke(view)
        }

    }

    /**
     * Adapts the onLoadRemote callback type, which takes non-null RemoteViews, to the caller's
     * callback, which accepts null.
     */
    inner class MainThreadCallback(private val callback: TriConsumer<Int, Long, RemoteViews?>) :
            TriConsumer<Int, Long, RemoteViews> {
        override fun invoke(code: Int, v: Long, rv: RemoteViews) {
            dispatchOnMainThread(callback, code, v, rv)
        }

    }

    /**
     * Used for the async path; it passes nullable RemoteViews through dispatchOnMainThread
     * unchanged.
     */
    inner class PostToMainCallback(private val callback: TriConsumer<Int, Long, RemoteViews?>) :
            TriConsumer<Int, Long, RemoteViews?> {
        override fun invoke(code: Int, v: Long, rv: RemoteViews?) {
            postToMain(code, v, rv)
        }

        private fun postToMain(code: Int, v: Long, rv: RemoteViews?) {
            dispatchOnMainThread(callback, code, v, rv)
        }

    }

}
