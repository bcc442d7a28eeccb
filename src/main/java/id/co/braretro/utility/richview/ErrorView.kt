/*
 * Builds its four children in code, with no layout file. Init fixes their top-to-bottom order and
 * spacing and hides all four. After that, each setter decides its own child's visibility from the
 * value it is given. The button's visibility is set only through showButton and the two methods
 * that forward to it. A tap on the button goes to whichever listener was set last.
 */
package id.co.braretro.utility.richview

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Full-area error state: an image, a title, a message and a retry button, stacked and centred.
 * Title, message and image are hidden while empty; the button stays hidden until showButton(true).
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A fun interface, so Kotlin callers can pass a lambda and Java callers a lambda or method
     * reference.
     */
    fun interface OnRetryClickListener {
        fun onRetry()
    }

    /**
     * Retry listener of screens that show the no-internet error.
     */
    interface NoInternetListener : OnRetryClickListener

    private val imageView = ImageView(context)
    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val retryButton = Button(context)

    /**
     * Null until setOnRetryClickListener is called; each call replaces the previous listener.
     */
    private var retryListener: OnRetryClickListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The padding is in pixels: at density 2.0, dp(24) gives 48 on every side.
        val padding = dp(24)
        setPadding(padding, padding, padding, padding)

        titleView.gravity = Gravity.CENTER
        titleView.textSize = 18f
        // Passing the current typeface keeps its family and only adds the bold style.
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        messageView.gravity = Gravity.CENTER

        // The order of these addView calls is the vertical order: image, title, message, button.
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(16)
        })
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(8)
        })
        addView(retryButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(16)
        })

        imageView.visibility = GONE
        titleView.visibility = GONE
        messageView.visibility = GONE
        retryButton.visibility = GONE
        // The listener is read when the tap happens, so one set after init still gets taps; with
        // none set, the tap is ignored.
        retryButton.setOnClickListener { retryListener?.onRetry() }
    }

    fun setErrorTitle(title: String?) {
        titleView.text = title
        // Only null and "" hide the title; a string of spaces is not empty and stays visible.
        titleView.visibility = if (title.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setErrorMessage(message: String?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setErrorImage(image: Drawable?) {
        imageView.setImageDrawable(image)
        // Only a null drawable hides the image; any non-null drawable makes it visible.
        imageView.visibility = if (image == null) GONE else VISIBLE
    }

    fun setButtonText(text: String?) {
        // Changing the text never changes the button's visibility; that is left to showButton.
        retryButton.text = text
    }

    fun showButton(show: Boolean) {
        retryButton.visibility = if (show) VISIBLE else GONE
    }

    fun setButtonVisible(visible: Boolean) {
        showButton(visible)
    }

    /**
     * Despite the name, this shows or hides only the retry button, not the ErrorView itself.
     */
    fun setVisible(visible: Boolean) {
        showButton(visible)
    }

    fun setOnRetryClickListener(listener: OnRetryClickListener?) {
        retryListener = listener
    }

    /**
     * The product is truncated, not rounded: 8 at density 1.33 is 10.64, which becomes 10 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
