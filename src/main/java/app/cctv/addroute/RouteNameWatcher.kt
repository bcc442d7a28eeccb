package app.cctv.addroute

import android.text.Editable
import android.text.TextWatcher
import app.binding2.AddCctvRouteBinding

class RouteNameWatcher(private val binding: AddCctvRouteBinding) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
		// do nothing
	}
	
	override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
		// This follows the whole text: save stays enabled while the field holds any characters,
		// including after a deletion.
		binding.btnSave.isEnabled = s.isNotEmpty()
	}
	
	override fun afterTextChanged(s: Editable) {
	
	}
}
