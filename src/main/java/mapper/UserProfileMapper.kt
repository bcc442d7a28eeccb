/*
 * Extension wrapper that lets a nullable User call UserMapper.toProfile directly.
 */
package mapper

import app.mapper.UserMapper
import id.co.obtedex.model.response.account.User
import request.UserIdentity

fun User?.toProfile(): UserIdentity? = UserMapper.toProfile(this)
