/*
 * Connects voucher redemption to the scanner screen. useVoucher hands the request to the
 * repository together with the view model's disposables. Answers are relayed only after
 * attachOwner has subscribed to the repository's voucher responses. attachOwner turns those
 * answers into ScanResult values and toast states.
 */
package id.co.cyvaren.presentation.loyaltyscanqr

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import data.repository.rewards.RewardRepository
import id.co.obtedex.model.request.rewards.UseVoucherRequest
import app.listeners.BaseViewModel
import extensions.observe
import scan.ScanResult
import rx.state.Resource

class QRCameraViewModel(private val qrRepository: RewardRepository) : BaseViewModel() {
    var scanResult = MutableLiveData<ScanResult>()

    override fun attachOwner(owner: LifecycleOwner) {
        observe(owner, qrRepository.voucherResponse) { response ->
            when (response) {
                is Resource.Success -> {
                    val data = response.data
                    // setValue delivers Success synchronously to active observers. Idle then
                    // replaces it, so an observer that subscribes again, such as after rotation,
                    // does not receive the same success twice.
                    scanResult.setValue(ScanResult.Success(data))
                    scanResult.setValue(ScanResult.Idle)
                }
                is Resource.Failure -> {
                    val message = response.message
                    val code = response.code
                    // A failure both shows a toast and stays in scanResult with its message and
                    // code.
                    postState(ViewState.ShowToast(message))
                    scanResult.setValue(ScanResult.Failure(message, code))
                }
                else -> {}
            }
        }
    }

    /**
     * Redeems the scanned voucher of the given reward; the answer arrives through the
     * repository's voucher response observed in attachOwner.
     */
    fun useVoucher(rewardId: String, request: UseVoucherRequest) {
        qrRepository.useVoucher(compositeDisposable, rewardId, request)
    }
}
