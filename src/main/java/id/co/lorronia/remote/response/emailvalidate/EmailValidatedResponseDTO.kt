/*
 * Wraps the email check response from Gson. Transform reduces it to an EmailValidated whose flag
 * is false when either the data object or its field is missing.
 */
package id.co.lorronia.remote.response.emailvalidate

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.emailvalidate.EmailValidated
import com.google.gson.annotations.SerializedName

class EmailValidatedResponseDTO : BaseResponse() {

	@SerializedName("data")
	private var data: EmailValidatedData? = null

	companion object {
		fun transform(response: EmailValidatedResponseDTO): EmailValidated {
			return EmailValidated(
				isEmailRegistered = response.data?.isEmailRegistered ?: false
			)
		}
	}
}
