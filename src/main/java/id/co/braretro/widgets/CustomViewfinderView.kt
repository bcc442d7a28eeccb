/*
 * Draws a barcode-scanner viewfinder: a mask over everything outside the framing rectangle, then
 * candidate result points mapped from preview coordinates into that rectangle, then a delayed
 * repaint of the frame area. It uses the paint, mask color and point lists inherited from
 * ViewfinderView and clears the point lists after drawing them.
 */
package id.co.braretro.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

class CustomViewfinderView (context: Context, attrs: AttributeSet) : ViewfinderView(context, attrs){

    /**
     * Returns before drawing anything if the framing rect or the preview size is not available yet.
     */
    public override fun onDraw(canvas: Canvas) {
            // Runs first so that the framingRect and previewSize read below match the current
            // camera preview.
            refreshSizes()
            val framingRect = framingRect ?: return
            val previewFramingRect = previewSize ?: return

            val width = canvas?.width
            val height = canvas?.height

            // draw grey scale areas
            paint.color = maskColor

            // Four bands cover the area outside the frame: top, left, right and bottom. With width
            // 1080 and frame left 140, top 400, right 940, bottom 1200, they span y 0 to 400, x 0
            // to 140, x 941 to 1080, and y 1201 to the height; the +1 keeps the frame's own edge
            // pixels unmasked.
            canvas?.drawRect(0f, 0f, width?.toFloat() ?: 0f, framingRect.top.toFloat(), paint)
            canvas?.drawRect(0f, framingRect.top.toFloat(), framingRect.left.toFloat(), framingRect.bottom.toFloat() + 1, paint)
            canvas?.drawRect(framingRect.right.toFloat() + 1, framingRect.top.toFloat(), (width ?: 0f).toFloat(), framingRect.bottom.toFloat() + 1, paint)
            canvas?.drawRect(0f, framingRect.bottom.toFloat() + 1, width?.toFloat() ?: 0f, height?.toFloat() ?: 0f, paint)

            // Maps preview coordinates onto the frame: an 800-pixel-wide frame over a
            // 1600-pixel-wide preview gives scaleX 0.5, so a point at x 600 is drawn at 140 + 300
            // = 440.
            val scaleX = framingRect.width() / previewFramingRect.width.toFloat()
            val scaleY = framingRect.height() / previewFramingRect.height.toFloat();

            val frameLeft = framingRect.left
            val frameTop = framingRect.top

            // Points from the previous pass are drawn as radius-3 circles, and the newly found
            // possibleResultPoints below as radius-6 circles.
            if (lastPossibleResultPoints.isNotEmpty()) {
                paint.alpha = 80
                paint.color = resultPointColor

                for (point in lastPossibleResultPoints) {
                    canvas?.drawCircle(frameLeft + point.x * scaleX, frameTop + point.y * scaleY, 3.0f,
                            paint)
                }
                lastPossibleResultPoints.clear()
            }
            if (possibleResultPoints.isNotEmpty()) {
                paint.alpha = 160
                paint.color = resultPointColor

                for (point in possibleResultPoints) {
                    canvas?.drawCircle(frameLeft + point.x * scaleX, frameTop + point.y * scaleY,
                            6.0f, paint)
                }
                lastPossibleResultPoints = possibleResultPoints
                possibleResultPoints.clear()
            }

            // Request another update at the animation interval, repainting only the area around the frame
            postInvalidateDelayed(
                    80L,
                    framingRect.left - 6,
                    framingRect.top - 6,
                    framingRect.right + 6,
                    framingRect.bottom + 6
            )
        }
}
