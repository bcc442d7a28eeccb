/*
 * Callback contract for text, a bound view, categorized events with parameters, cancellation and
 * dismissal.
 */
package app.audio;

import android.view.View;

public interface ActionListener {
    void onText(String text);
    void bindView(View view);
    void onEvent(String category, String event, String params);
    void onCancel();
    void onDismiss();
}
