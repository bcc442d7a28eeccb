package id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory

import api.UserSession

/** Whether the voucher list must be rebuilt from the first page when its screen resumes. */
@Volatile
private var reloadVoucher = false

fun UserSession.setShouldReloadVoucher(reload: Boolean) {
    reloadVoucher = reload
}

fun UserSession.shouldReloadVoucher(): Boolean = reloadVoucher
