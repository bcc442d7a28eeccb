package id.co.lorronia.remote.response.emailvalidate

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.emailvalidate.EmailValidated
import oh.c_2

class EmailValidatedResponseDTO : BaseResponse() {

	@c_2("data")
	private var data: EmailValidatedData? = null

	companion object {
		/**
		 * A missing data object is read as not registered.
		 */
		fun transform(response: EmailValidatedResponseDTO): EmailValidated {
			return EmailValidated(
				isRegistered = response.data?.isEmailRegistered ?: false
			)
		}
	}
}
