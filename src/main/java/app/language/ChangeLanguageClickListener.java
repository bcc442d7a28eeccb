/*
 * Routes clicks on the language-change screen to its view model, with the kind fixed at
 * construction choosing one of two actions. Kind 0 records whether the view model's language code
 * is "id" and emits a selection-changed event. Any other kind emits one of two confirmation
 * events, chosen by the flag as it was last set, for example by an earlier kind 0 click.
 */
package app.language;

import android.view.View;

import id.co.cyvaren.presentation.changelanguage.ChangeLanguageActivity;
import id.co.cyvaren.presentation.changelanguage.ChangeLanguageViewModel;

import java.util.Objects;

public final class ChangeLanguageClickListener implements View.OnClickListener {
    /**
     * 0 selects the selection branch; every other value takes the confirmation branch.
     */
    public final int kind;
    public final ChangeLanguageActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChangeLanguageViewModel viewModel = this.activity.getViewModel();
                // Objects.equals accepts a null languageCode, which simply yields false.
                viewModel.isIndonesian = Objects.equals(viewModel.languageCode, "id");
                viewModel.events.setValue(ChangeLanguageViewModel.Event.SelectionChanged.INSTANCE);
                return;
            }
            default: {
                ChangeLanguageViewModel viewModel = this.activity.getViewModel();
                if (viewModel.isIndonesian) {
                    viewModel.events.setValue(ChangeLanguageViewModel.Event.IndonesianConfirmed.INSTANCE);
                } else {
                    viewModel.events.setValue(ChangeLanguageViewModel.Event.NonIndonesianConfirmed.INSTANCE);
                }
                return;
            }
        }
    }

    public ChangeLanguageClickListener(ChangeLanguageActivity changeLanguageActivity, int i) {
        this.kind = i;
        this.activity = changeLanguageActivity;
    }
}
