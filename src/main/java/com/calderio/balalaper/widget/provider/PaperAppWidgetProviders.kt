package com.calderio.balalaper.widget.provider

/** The widget providers that the manifest declares, one per size (the names the render manager looks up). */
class PaperAppWidgetProvider : WidgetProvider(WidgetType.LITTE)

class PaperAppWidgetMediumProvider : WidgetProvider(WidgetType.MEDIUM)

class PaperAppWidgetLargeProvider : WidgetProvider(WidgetType.LARGE)
