/*
 * Converts between dp, sp and pixels for the current display. Each result is rounded to the
 * nearest whole pixel by adding 0.5 before truncating. The dp conversions read the density through
 * a stored ActionCallback that delegates to DisplayInfo. The sp conversion reads scaledDensity
 * from DisplayInfo directly.
 */
package com.calderio.balalaper.widget.utils

import unnamed.ActionCallback
import unnamed.DisplayInfo

class DensityUtil {

    companion object {

        /**
         * DP转PX
         *
         * @param dp dp值
         * @return int
         */
        fun dpToPx(dp: Float): Int {
            // With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which truncates to 28; toInt
            // truncates toward zero, so this half-up rounding holds only for non-negative input.
            return (dp * currentDensity() + 0.5f).toInt()
        }

        /**
         * SP转PX
         *
         * @param sp sp值
         * @return float
         */
        fun spToPx(sp: Float): Float {
            // The value is rounded to a whole pixel first and only then widened back to Float, so
            // the result never has a fraction.
            return (sp * DisplayInfo.instance.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
        }

        /**
         * PX转DP
         *
         * @param px px值
         * @return int
         */
        fun pxToDp(px: Float): Int {
            return (px / currentDensity() + 0.5f).toInt()
        }

        /**
         * 获取当前进程的设备密度系数
         *
         * @return density
         */
        private fun currentDensity(): Float {
            return densityProvider.invoke()
        }

        private val densityProvider: ActionCallback<Float> = DensityScaleFunction
    }

    object DensityScaleFunction : ActionCallback<Float> {
        private fun readDensity(): Float {
            return DisplayInfo.instance.density
        }

        override fun invoke(): Float {
            return readDensity()
        }
    }

}
