/*
 * Draws a scanner overlay: a tinted layer over the whole view, with a transparent rounded window
 * and an outline around that window. The window comes from finderRect; while it is null only the
 * base View drawing happens. Colours, stroke width and corner radius are read from resources once,
 * when the view is constructed.
 */
package id.co.cyvaren.utils.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import id.co.cyvaren.R

class ViewFinderOverlay constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Assigning this does not redraw the view by itself; the new rectangle appears only on the
     * next draw.
     */
    @JvmField
    var finderRect: RectF? = null

    /**
     * Paint used to draw the outline of the finder
     */
    private val strokePaint: Paint =
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.barcode_reticle_stroke)
            style = Paint.Style.STROKE
            strokeWidth =
                context.resources
                    .getDimensionPixelOffset(R.dimen.barcode_reticle_stroke_width)
                    .toFloat()
        }

    private val backgroundPaint: Paint =
        Paint().apply { color = ContextCompat.getColor(context, R.color.barcode_reticle_background) }

    private val clearPaint: Paint =
        Paint().apply {
            // Matches the outline width, so the stroke pass below erases exactly the band the
            // outline will cover.
            strokeWidth = strokePaint.strokeWidth
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

    private val cornerRadius: Float =
        context.resources.getDimensionPixelOffset(R.dimen.barcode_reticle_corner_radius).toFloat()

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        finderRect?.let { finderRect ->
            // Draw the background
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

            // Cut out the finder area
            clearPaint.style = Paint.Style.FILL
            // CLEAR erases the pixels it covers, so the tint inside the rounded rect becomes
            // transparent.
            canvas.drawRoundRect(
                finderRect,
                cornerRadius,
                cornerRadius,
                clearPaint
            )

            // A stroke reaches half its width outside the rect, so this second pass also clears
            // the tint under the outer half of the outline.
            clearPaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(
                finderRect,
                cornerRadius,
                cornerRadius,
                clearPaint
            )

            // Draw the stroke on top
            canvas.drawRoundRect(
                finderRect,
                cornerRadius,
                cornerRadius,
                strokePaint
            )
        }
    }
}
