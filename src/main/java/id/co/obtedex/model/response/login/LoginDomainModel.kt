/*
 * Bundles a non-null user with an optional list of reward messages and an optional localized
 * error.
 */
package id.co.obtedex.model.response.login

import id.co.obtedex.model.response.account.User

import base.BaseDomainModel

data class LoginDomainModel(
    val user: User,
    val rewardMessage: ArrayList<Localization>?,
    val errorLocalized: Localization?
) : BaseDomainModel()
