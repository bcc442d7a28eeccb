/*
 * Inflates the language screen's view binding, passed to the activity base class as its inflater
 * function.
 */
package id.co.cyvaren.presentation.selectlanguage

import android.view.LayoutInflater
import id.co.cyvaren.databinding.ActivitySelectLanguageV2Binding

object SelectLanguageInflater : (LayoutInflater) -> ActivitySelectLanguageV2Binding {

    override fun invoke(inflater: LayoutInflater): ActivitySelectLanguageV2Binding {
        return ActivitySelectLanguageV2Binding.inflate(
            inflater
        )
    }
}
