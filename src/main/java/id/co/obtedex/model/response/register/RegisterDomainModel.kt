/*
 * Register response whose user may be null, so callers must check for it.
 */
package id.co.obtedex.model.response.register

import id.co.obtedex.model.response.account.User
import base.BaseDomainModel

data class RegisterDomainModel(
        val user: User?
) : BaseDomainModel()
