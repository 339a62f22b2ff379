package com.calderio.balalaper.widget.presister

import com.calderio.balalaper.widget.widgets.data.WidgetLocalConfig

/** A widget's stored record (id, type, size, name, data): the same record as WidgetLocalConfig. */
typealias WidgetBindingManager = WidgetLocalConfig
