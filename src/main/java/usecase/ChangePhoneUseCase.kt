/*
 * Declares an interface with no members, so it puts no requirements on the classes that implement
 * it.
 */
package usecase

interface ChangePhoneUseCase
