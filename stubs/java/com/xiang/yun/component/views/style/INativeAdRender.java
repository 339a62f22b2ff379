/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): INativeAdRender, a
 * renderer that draws a native ad into its container.
 */
package com.xiang.yun.component.views.style;

public interface INativeAdRender {
}
