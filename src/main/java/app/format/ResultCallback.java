/*
 * Single-method callback that receives one result of type O, whose nullness is left unannotated.
 */
package app.format;

import android.annotation.SuppressLint;

public interface ResultCallback<O> {
    void onResult(@SuppressLint("UnknownNullness") O data);
}
