/*
 * Overlay layout that inflates a Lottie animation view and sets its visibility from a
 * LoadingState. Only LOADING makes the animation visible, while ERROR and EMPTY would hide it with
 * GONE. Init sets LOADING before choosing the visibility, so the animation starts out shown.
 */
package id.co.braretro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import id.co.cyvaren.R

class LoadingView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    enum class LoadingState {
        LOADING,
        ERROR,
        EMPTY
    }

    private var lottieView: LottieAnimationView? = null
    private var state = LoadingState.LOADING

    init {
        inflate(context, R.layout.loading_view, this)

        lottieView = findViewById(R.id.lottie_progress)

        state = LoadingState.LOADING
        lottieView?.visibility = when(state) {
            LoadingState.LOADING -> View.VISIBLE
            else -> View.GONE
        }

        state= LoadingState.ERROR

    }
}
