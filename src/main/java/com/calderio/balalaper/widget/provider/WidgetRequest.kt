package com.calderio.balalaper.widget.provider

import com.google.gson.Gson

/**
 * What a widget holder is asked to draw: the widget's data as JSON, whether it is drawn for the home
 * screen (true) or as an in-app preview, the widget id, its size, and whether this draw is a step of
 * the widget's periodic refresh.
 */
class WidgetRequest(
    name: String?,
    val visible: Boolean,
    val widgetId: Int? = null,
    val type: WidgetType? = null,
    val highlighted: Boolean? = null
) {
    val name: String = name ?: ""

    val position: Int? get() = widgetId

    constructor(data: Map<String, Any>, visible: Boolean, widgetId: Int, type: WidgetType, highlighted: Boolean?) :
            this(Gson().toJson(data), visible, widgetId, type, highlighted)
}
