package consumer

import id.co.cyvaren.presentation.register.v2.RegisterVM
import id.co.obtedex.model.response.emailvalidate.EmailValidated
import io.reactivex.functions.Consumer
import rx.state.Resource

/**
 * Publishes the answer of an email check on the register view model: EmailValidate(true) when the
 * address is already registered. A failed check publishes nothing.
 */
class EmailCheckConsumer(private val viewModel: RegisterVM) : Consumer<Resource<EmailValidated>> {

    override fun accept(result: Resource<EmailValidated>) {
        if (result is Resource.Success) {
            viewModel.onEmailChecked(result.data.isEmailRegistered)
        }
    }
}
