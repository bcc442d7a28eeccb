/*
 * Tells findScrollPosition which edge of the visible items counts as the current position.
 */
package app.pager

enum class ScrollDirection {
    NEXT,
    PREVIOUS,
}
