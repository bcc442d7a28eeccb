/*
 * Thin wrappers over Toast, ContextCompat and string resources. Several differ only in name or in
 * whether the context is the receiver or a parameter.
 */
package extensions

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * showMessage takes a non-null message; showToast and showError accept null.
 */
fun Context.showMessage(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun showError(context: Context, message: String?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, message, duration).show()
}

/**
 * Always uses the short duration, since this receiver form has no duration parameter.
 */
fun Context.showError(message: String?) = showError(this, message)

fun getDrawableCompat(context: Context, @DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(context, id)

/**
 * On the JVM this receiver form has the same signature as the two-argument getDrawableCompat
 * above, so JvmName keeps the two from clashing.
 */
@JvmName("drawableCompat")
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = getDrawableCompat(this, id)

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun getStringCompat(context: Context, @StringRes id: Int): String = context.getString(id)

/**
 * Resolves the string through applicationContext rather than through the receiver itself.
 */
fun Context.getAppString(@StringRes id: Int): String = applicationContext.getString(id)

fun getStringFromRes(context: Context, @StringRes id: Int): String = context.getString(id)

/**
 * getDrawableFromRes and getDrawable both go through getDrawableCompat and return its nullable
 * result.
 */
fun getDrawableFromRes(context: Context, @DrawableRes id: Int): Drawable? = getDrawableCompat(context, id)

fun getString(context: Context, @StringRes id: Int): String = context.getString(id)

fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = getDrawableCompat(context, id)

/**
 * Resolves the color with the context of the holder's itemView.
 */
fun RecyclerView.ViewHolder.colorFromRes(@ColorRes id: Int): Int =
    ContextCompat.getColor(itemView.context, id)

/**
 * True only when every permission in the list is granted. An empty list returns true.
 */
fun Context.hasPermissions(permissions: List<String>): Boolean = permissions.all {
    // Checked one at a time; all stops at the first permission that is not granted.
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}
