/*
 * Converts a nullable account User into a UserIdentity request object, copying its profile fields;
 * a null user gives null.
 */
package app.mapper

import id.co.obtedex.model.response.account.User
import request.UserIdentity

object UserMapper {

    fun toProfile(user: User?): UserIdentity? {
        return if (user != null) {
            // The user's id goes into uid and headOfFamily is always null; the other fields copy
            // across by name.
            UserIdentity(
                dateOfBirth = user.dateOfBirth,
                gender = user.gender,
                headOfFamily = null,
                name = user.name,
                phone = user.phone,
                uid = user.id,
                email = user.email
            )
        } else {
            null
        }
    }

    /**
     * Gives the same result as toProfile under a second name.
     */
    fun map(user: User?): UserIdentity? = toProfile(user)

}
