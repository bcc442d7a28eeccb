/*
 * Computes where each indicator step sits along the row.
 */
package progress

import indicator.IndicatorOptions

fun calculateStepOffset(indicatorOptions: IndicatorOptions, size: Float, position: Int): Float {
    // For example, itemWidth 10, spacing 4, position 2 and size 10 give 14 × 2 + 5 = 33.
    return ((indicatorOptions.itemWidth + indicatorOptions.spacing) * position) + halve(size)
}

fun halve(value: Float) = value / 2
