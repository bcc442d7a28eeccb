/*
 * One type extending four interfaces, so a single implementation serves them all.
 */
package app.user

import profile.ProfileUseCase
import repository.ProfileRepository
import repository.SettingsRepository
import usecase.ChangePhoneUseCase

interface UserRepository : ProfileUseCase, ProfileRepository, SettingsRepository, ChangePhoneUseCase
