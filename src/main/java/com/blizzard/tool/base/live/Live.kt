package com.blizzard.tool.base.live

import androidx.lifecycle.MutableLiveData

/**
 * A view model's observable value: a MutableLiveData that a page observes for as long as the value
 * lives (the view model's pages observe it without a lifecycle).
 */
open class Live<T> : MutableLiveData<T>() {

    companion object {
        /** Runs [observer] with each value the live value takes (the current one first, if set). */
        fun <T> observe(live: Live<T>, observer: (T) -> Unit) {
            live.observeForever { observer(it) }
        }
    }
}

/** Runs [observer] with each value the live value takes, as [Live.observe] does. */
fun <T> Live<T>.observeData(observer: (T) -> Unit) = Live.observe(this, observer)
