package app.cctv.addroute

import android.text.Editable
import android.text.TextWatcher
import app.binding2.AddCctvRouteBinding

class RouteNameWatcher(private val binding: AddCctvRouteBinding) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
		// do nothing
	}
	
	override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
		// This follows the latest edit only: count is the number of characters inserted, so a pure
		// deletion disables save.
		binding.btnSave.isEnabled = count > 0
	}
	
	override fun afterTextChanged(s: Editable) {
	
	}
}
