/*
 * Builds AlertDialogs for the app's recurring cases: plain messages, messages that can't be
 * dismissed, confirm-or-cancel prompts, a spinner with text, and a success dialog inflated from a
 * layout. Most helpers build and show the dialog at once. createLoadingDialog only returns its
 * dialog, so the caller must show it and later dismiss it. Every helper returns as soon as the
 * dialog is displayed. Button outcomes reach the caller only through the listeners or lambdas
 * passed in.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import id.co.cyvaren.R
import ui.WindowUtils

object DialogHelper {

    /**
     * The dialog stays cancelable, so the back button or a touch outside closes it without ever
     * calling onOkClickListener.
     */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        buttontext: String,
        onOkClickListener: DialogInterface.OnClickListener
    ) {

        val builder =
            AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(buttontext, onOkClickListener)

        builder.show()
    }

    /**
     * With setCancelable(false), the positive button is the only way to close the dialog, so
     * onOkClickListener is always the path out.
     */
    fun showNonCancelableDialog(
        context: Context,
        title: String,
        message: String,
        buttontext: String,
        onOkClickListener: DialogInterface.OnClickListener
    ) {

        val builder =
            AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttontext, onOkClickListener)


        builder.show()
    }

    /**
     * Lays out an indeterminate spinner and a message side by side in a horizontal LinearLayout.
     * The dialog can't be cancelled, so code that calls show() must keep the returned reference
     * and call dismiss() itself.
     */
    fun createLoadingDialog(context: Context, loadingMessage: String): AlertDialog {
        // Membuat LinearLayout sebagai isi dari dialog
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        // setPadding takes raw pixels, so these 30 px insets look smaller on denser screens.
        layout.setPadding(30, 30, 30, 30)
        layout.gravity = Gravity.CENTER

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        layout.layoutParams = params

        // Menambahkan ProgressBar (indeterministik) ke dalam layout
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, 30, 0)
        // The same params object serves the container and the spinner, so both take WRAP_CONTENT
        // with centre gravity.
        progressBar.layoutParams = params

        // Menambahkan TextView untuk menampilkan pesan loading
        val paramsTxt = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        paramsTxt.gravity = Gravity.CENTER

        val loadingText = TextView(context)
        loadingText.text = loadingMessage
        loadingText.setTextColor(Color.parseColor("#000000"))  // Menggunakan warna Hitam untuk teks
        loadingText.textSize = 16f
        loadingText.layoutParams = paramsTxt

        // Menambahkan ProgressBar dan TextView ke dalam layout
        layout.addView(progressBar)
        layout.addView(loadingText)

        // Membuat AlertDialog
        val dialog = AlertDialog.Builder(context)
            .setView(layout)
            .setCancelable(false)  // Agar dialog tidak bisa ditutup oleh pengguna
            .create()

        // Menyesuaikan ukuran dialog (Minimalis dengan ukuran kecil)
        dialog.window?.let {
            // The window attributes are copied first so the existing ones are kept and only width
            // and height change to WRAP_CONTENT. Otherwise the dialog would take the builder's
            // default width.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(it.attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT  // Ukuran lebar container
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT  // Ukuran tinggi container
            it.attributes = layoutParams
        }

        return dialog
    }


    /**
     * Unlike the other helpers, this one needs an Activity, because it inflates the success layout
     * through the activity's layoutInflater. It builds with the framework
     * android.app.AlertDialog.Builder and passes the builder to DialogFactory.createDialog
     * together with the cancellable flag, given twice.
     */
    fun showSuccessDialog(
        context: Activity,
        messageTitle: String,
        message: CharSequence,
        buttontext: String,
        onOk: () -> Unit,
        cancellable: Boolean = true
    ) {
        val dialogBuilder = android.app.AlertDialog.Builder(context)
        val view = context.layoutInflater.inflate(
            R.layout.alert_dialog_success_preferences,
            null
        )

        dialogBuilder.setView(view)
        val dialog = DialogFactory.createDialog(
            dialogBuilder,
            cancellable,
            cancellable
        )

        //init button
        val btnOK = view.findViewById<View>(R.id.btn_ok) as Button
        val tvLabel = view.findViewById<View>(R.id.tv_label) as TextView
        val tvMessage = view.findViewById<View>(R.id.tv_message) as TextView

        //set element
        btnOK.text = buttontext
        tvLabel.text = messageTitle
        tvMessage.text = message

        //set listener
        btnOK.setOnClickListener {
            // The dialog is dismissed before onOk runs, so onOk can safely open another dialog or
            // finish the activity.
            dialog.dismiss()
            onOk()
        }

        val window = dialog.window
        if (window != null) {
            // The window is styled before show() so the first frame already appears with these
            // settings.
            WindowUtils.colorAtTransparent(0, window)
        }

        dialog.show()
    }


    /**
     * Because the dialog can't be cancelled, the user must tap one of the two buttons, so exactly
     * one of the two listeners fires each time it closes.
     */
    fun showTwoButtonDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        positiveListener: DialogInterface.OnClickListener,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener
    ) {
        val builder =
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(
                    negativeText,
                    negativeListener
                )

        builder.show()
    }


}
