/*
 * Wraps many small UI and ad-related actions in one Runnable class. A secondary constructor picks
 * an integer action code from the static type of its argument and stores it with the target. run
 * then switches on that code, casts the target back to the matching type and does the work. Codes
 * 0 to 13 each make a single call, while 14 to 21 refresh list adapters, show an ad close button,
 * start a player, rebind a barcode camera, or open a choice popup. Instances share no state: each
 * holds one target, and its work is repeated on every call to run.
 */
package app.ui

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.widget.PopupWindowCompat
import androidx.core.widget.NestedScrollView
import app.barcode.BarcodeImageAnalyzer
import app.binding2.NativeAdBinding
import app.dispatch3.ActionClickListener
import com.google.android.exoplayer2.Player
import com.yandex.mobile.ads.common.BidderTokenLoadListener
import com.yandex.mobile.ads.impl.ea_2
import com.yandex.mobile.ads.impl.fc_2
import com.yandex.mobile.ads.impl.fo_2
import com.yandex.mobile.ads.impl.fz0
import com.yandex.mobile.ads.impl.g60_2
import com.yandex.mobile.ads.impl.i61
import com.yandex.mobile.ads.impl.in1
import com.yandex.mobile.ads.impl.pq0
import com.yandex.mobile.ads.impl.ya0
import com.yandex.mobile.ads.impl.zv0
import app.util6.gone as hide
import app.util6.visible as show
import id.co.cyvaren.R
import id.co.cyvaren.R.id as ViewIds
import id.co.cyvaren.base.DataListActivity
import id.co.cyvaren.base.DataListFragmentV2
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity
import id.co.cyvaren.presentation.solnonia.SolnoNiaFragment
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity
import id.co.cyvaren.presentation.moladin.form.FormMoladinActivity
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2
import linkweb.BarcodeResultHandler
import linkweb.CameraOrientationListener
import moladin.TenorClickListener
import register.GenderClickListener
import callbacks.ListenerDispatcher

@Suppress("DEPRECATION")
class ActionRunnable private constructor(
    val action: Int,
    val target: Any,
) : Runnable {

    /**
     * Can run many times, and each call repeats the work for the stored code. A popup case
     * therefore inflates and opens a new popup on every run.
     */
    override fun run() {
        // Each branch casts to the type its constructor accepts, and the primary constructor is
        // private, so the code and the target type always agree. The only code with no branch of
        // its own is 21, from the RegisterActivityV2 constructor, and it falls to else.
        when (action) {
            0 -> (target as EventTarget).requestLayout()
            // Codes 1 to 13 each hand the target to a single static call on the named class, with
            // nothing done around it.
            1 -> com.yandex.mobile.ads.banner.e_2.b(target as com.yandex.mobile.ads.banner.e_2)
            2 -> com.yandex.mobile.ads.banner.k_2.t(target as com.yandex.mobile.ads.banner.k_2)
            3 -> com.yandex.mobile.ads.exo.drm.c_2.e_2.a(target as com.yandex.mobile.ads.exo.drm.c_2.e_2)
            4 -> ea_2.c(target as ea_2.a_2)
            5 -> fc_2.a(target as fc_2)
            6 -> fo_2.W(target as fo_2)
            7 -> fz0.c_2.a(target as fz0.c_2)
            8 -> g60_2.b(target as g60_2)
            9 -> i61.a(target as i61)
            10 -> in1.c(target as BidderTokenLoadListener)
            11 -> pq0.d(target as pq0)
            12 -> ya0.a(target as ya0)
            13 -> zv0.f(target as zv0)
            14 -> {
                // The adapter must be non-null, or the !! throws NullPointerException. The
                // position notified equals the item count: with 10 items, position 10 is reported
                // changed, one past the last list index.
                val activity = target as DataListActivity<*, *>
                activity.adapter!!.notifyItemChanged(activity.adapter!!.items.size)
            }
            15 -> {
                // Does the same as code 14 for DataListFragmentV2, with the same non-null adapter
                // requirement.
                val fragment = target as DataListFragmentV2<*, *>
                fragment.adapter!!.notifyItemChanged(fragment.adapter!!.items.size)
            }
            16 -> {
                val binding = target as NativeAdBinding
                // show is the app.util6 visible extension under an alias, and the close button is
                // the only view this case touches.
                binding.closeButton.show()
            }
            17 -> {
                val exoPlayer: Player = target as com.google.android.exoplayer2.ExoPlayer
                // prepare comes before play so the player leaves the idle state and loads its
                // media; play alone would only mark it to play when ready.
                exoPlayer.prepare()
                exoPlayer.play()
            }
            18 -> {
                val fragment = target as SolnoNiaFragment
                // Unlike codes 14 and 15, a null adapter or a null items list makes this case a
                // no-op instead of throwing. Otherwise position items.size is notified, e.g. 4 for
                // four items.
                val adapter = fragment.adapter
                if (adapter != null) {
                    val items = adapter.items
                    if (items != null) {
                        adapter.notifyItemChanged(items.size)
                    }
                }
            }
            19 -> {
                val activity = target as ScanLinkWebActivity
                // get() on the future blocks the calling thread until the provider is ready. It
                // runs before the destroyed or finishing check, so it waits even for an activity
                // that is closing.
                val cameraProvider: ProcessCameraProvider? = activity.cameraProviderFuture.get()
                // All camera setup is skipped when the activity is destroyed or finishing, though
                // the future has already been read above.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    // Rebind the preview and the analysis use case to the camera
                    cameraProvider?.unbindAll()
                    // A null provider skips unbindAll and bindToLifecycle through the safe calls,
                    // yet the use cases below are still built and the analyzer is still set.
                    val preview = Preview.Builder().build()
                    val selectorBuilder = CameraSelector.Builder()
                    selectorBuilder.requireLensFacing(1)
                    val cameraSelector = selectorBuilder.build()
                    val analysisBuilder = ImageAnalysis.Builder()
                    // The analysis target resolution comes from the preview view's current width
                    // and height, so a view not yet laid out gives a 0 by 0 size.
                    val size = Size(
                        activity.binding.previewView.width,
                        activity.binding.previewView.height
                    )
                    analysisBuilder.setTargetResolution(size)
                    analysisBuilder.setTargetRotation(0)
                    // Target resolution and target aspect ratio are exclusive. Having both in the
                    // options throws (build() checks it).
                    val analysis = analysisBuilder.build()
                    // CameraOrientationListener and BarcodeResultHandler both receive this same
                    // analysis instance, and the handler also receives the provider, which may be
                    // null.
                    CameraOrientationListener(activity, analysis).enable()
                    val analyzer = BarcodeImageAnalyzer(BarcodeResultHandler(activity, analysis, cameraProvider))
                    // cameraExecutor must already be set, or the !! throws before the analyzer is
                    // attached and before anything is bound.
                    val executor = activity.cameraExecutor!!
                    // The executor and analyzer are set together under the use case's lock.
                    analysis.setAnalyzer(executor, analyzer)
                    preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
                    // Binding uses the activity as lifecycle owner and attaches analysis and
                    // preview in one call. The preview's surface provider is set on the line
                    // before it.
                    val camera = cameraProvider?.bindToLifecycle(activity, cameraSelector, analysis, preview)
                    // The torch button is made visible and wired only when a camera was bound and
                    // reports a flash unit. Otherwise its visibility stays as the layout or
                    // earlier code left it.
                    if (camera != null && (camera as Camera).cameraInfo.hasFlashUnit()) {
                        activity.binding.cameraButton.visibility = View.VISIBLE
                        activity.binding.cameraButton.setOnClickListener(ActionClickListener(camera, activity))
                        camera.cameraInfo.torchState.observe(activity, ListenerDispatcher(activity))
                    }
                }
            }
            20 -> {
                // Opens a tenor choice popup anchored to ivTenor, after fullScroll(130) on the
                // form's scroll view and hiding the keyboard.
                val activity = target as FormMoladinActivity
                (activity.binding.formSecond.scrollableForm2 as NestedScrollView).fullScroll(130)
                activity.hideKeyboard()
                val anchor = activity.binding.formSecond.ivTenor as AppCompatImageView
                val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                // Inflating with a null parent leaves the root layout params from the XML unused;
                // the PopupWindow below gives the view wrap_content sizes instead.
                val view = inflater.inflate(R.layout.pop_up_window_options, null)
                val button6 = view.findViewById<LinearLayoutCompat>(ViewIds.btn_tenor_6)
                val button12 = view.findViewById<LinearLayoutCompat>(ViewIds.btn_tenor_12)
                val button18 = view.findViewById<LinearLayoutCompat>(ViewIds.btn_tenor_18)
                val button24 = view.findViewById<LinearLayoutCompat>(ViewIds.btn_tenor_24)
                val button30 = view.findViewById<LinearLayoutCompat>(ViewIds.btn_tenor_30)
                val button36 = view.findViewById<LinearLayoutCompat>(ViewIds.btn_tenor_36)
                val button48 = view.findViewById<LinearLayoutCompat>(ViewIds.btn_tenor_48)
                // Only buttons 6, 30, 36 and 48 change visibility here. A vehicleType of exactly
                // "motorcycle" shows 6 and hides 30, 36 and 48, and any other value does the
                // reverse. Buttons 12, 18 and 24 keep their layout visibility.
                if (activity.vehicleType == "motorcycle") {
                    button6.show()
                    button30.hide()
                    button36.hide()
                    button48.hide()
                } else {
                    button6.hide()
                    button30.show()
                    button36.show()
                    button48.show()
                }
                // The last argument makes the popup focusable, so it takes input focus while open.
                val window = PopupWindow(
                    view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                window.elevation = 10f
                // Each button gets a TenorClickListener with the same window and an index from 0
                // to 6 in button order, so button30 passes 4 even when it is hidden.
                button6.setOnClickListener(TenorClickListener(activity, window, 0))
                button12.setOnClickListener(TenorClickListener(activity, window, 1))
                button18.setOnClickListener(TenorClickListener(activity, window, 2))
                button24.setOnClickListener(TenorClickListener(activity, window, 3))
                button30.setOnClickListener(TenorClickListener(activity, window, 4))
                button36.setOnClickListener(TenorClickListener(activity, window, 5))
                button48.setOnClickListener(TenorClickListener(activity, window, 6))
                // The popup is shown first, and its window layout type is set only after that.
                PopupWindowCompat.showAsDropDown(window, anchor, 0, 0, 17)
                PopupWindowCompat.setWindowLayoutType(window, 256)
            }
            else -> {
                // Code 21 follows the same steps as code 20, for gender: scroll, hide the
                // keyboard, then open a focusable popup anchored to ivGender. Its three buttons
                // get GenderClickListener indexes 0, 1 and 2, and no button visibility is changed.
                val activity = target as RegisterActivityV2
                activity.binding.scrollView.fullScroll(130)
                activity.hideKeyboard()
                val anchor = activity.binding.ivGender
                val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                val view = inflater.inflate(R.layout.pop_up_window_gender, null)
                val maleButton = view.findViewById<LinearLayoutCompat>(ViewIds.btn_male)
                val femaleButton = view.findViewById<LinearLayoutCompat>(ViewIds.btn_female)
                val noGenderButton = view.findViewById<LinearLayoutCompat>(ViewIds.btn_no_gender)
                val window = PopupWindow(
                    view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                window.elevation = 10f
                maleButton.setOnClickListener(GenderClickListener(activity, window, 0))
                femaleButton.setOnClickListener(GenderClickListener(activity, window, 1))
                noGenderButton.setOnClickListener(GenderClickListener(activity, window, 2))
                PopupWindowCompat.showAsDropDown(window, anchor, 0, 0, 17)
                PopupWindowCompat.setWindowLayoutType(window, 256)
            }
        }
    }

    /**
     * Each secondary constructor fixes the code from the argument's declared type: an ExoPlayer
     * stores 17, so run calls prepare and then play on it. Codes are not in constructor order, and
     * a new target needs both a constructor and a matching when branch.
     */
    constructor(target: EventTarget) : this(0, target)

    constructor(target: NativeAdBinding) : this(16, target)

    constructor(target: com.yandex.mobile.ads.banner.e_2) : this(1, target)

    constructor(target: com.yandex.mobile.ads.banner.k_2) : this(2, target)

    constructor(target: BidderTokenLoadListener) : this(10, target)

    constructor(target: com.google.android.exoplayer2.ExoPlayer) : this(17, target)

    constructor(target: com.yandex.mobile.ads.exo.drm.c_2.e_2) : this(3, target)

    constructor(target: ea_2.a_2) : this(4, target)

    constructor(target: fc_2) : this(5, target)

    constructor(target: fo_2) : this(6, target)

    constructor(target: fz0.c_2) : this(7, target)

    constructor(target: g60_2) : this(8, target)

    constructor(target: i61) : this(9, target)

    constructor(target: pq0) : this(11, target)

    constructor(target: ya0) : this(12, target)

    constructor(target: zv0) : this(13, target)

    constructor(target: DataListActivity<*, *>) : this(14, target)

    constructor(target: SolnoNiaFragment) : this(18, target)

    constructor(target: DataListFragmentV2<*, *>) : this(15, target)

    constructor(target: ScanLinkWebActivity) : this(19, target)

    constructor(target: FormMoladinActivity) : this(20, target)

    constructor(target: RegisterActivityV2) : this(21, target)
}
