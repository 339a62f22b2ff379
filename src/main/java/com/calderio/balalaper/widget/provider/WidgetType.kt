package com.calderio.balalaper.widget.provider

/** The widget sizes: small (2x2), medium (4x2) and large (4x4), one provider each. */
enum class WidgetType {
    LITTE, MEDIUM, LARGE
}
