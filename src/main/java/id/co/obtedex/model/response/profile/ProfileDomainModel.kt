/*
 * Wraps an account User so profile data can flow as a BaseModel.
 */
package id.co.obtedex.model.response.profile

import id.co.obtedex.model.response.account.User

import base.BaseModel

data class ProfileDomainModel(
    val user: User
) : BaseModel()
