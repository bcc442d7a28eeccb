/*
 * Another name for CctvViewModel2; both names denote one type.
 */
package app.cctv.usecase

import app.cctv.viewmodel.CctvViewModel2

typealias CctvUseCase = CctvViewModel2
