/*
 * Declares the session store the app reads and writes, extending StoredSession with flags, tokens,
 * identity fields, the last known location and a pending registration request. Most values come as
 * setter and getter pairs, alongside several separate clear methods and logout.
 */
package api

import com.google.android.gms.maps.model.LatLng
import id.co.obtedex.model.request.register.RegisterRequest
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.otp.OtpData

interface UserSession : StoredSession {
    /**
     * setOtpData has no matching getOtpData; getPendingOtpData returns a nullable OtpData.
     */
    fun setOtpData(data: OtpData)

    fun setLanguage(lang: String)

    fun getLastVersionCode(): Int

    /**
     * Access and auth tokens are separate values, each with its own setter and getter, and
     * clearAuthToken exists only for the auth token.
     */
    fun setAccessToken(token: String)

    fun isNotificationEnabled(): Boolean

    fun setNotificationEnabled(enabled: Boolean)

    fun clearOtp()

    fun logout()

    fun setDeviceId(deviceId: String)

    fun setBiometricEnabled(enabled: Boolean)

    fun isBiometricEnabled(): Boolean

    fun setFirstLaunch(firstLaunch: Boolean)

    fun isFirstLaunch(): Boolean

    fun setEmail(email: String)

    fun isDarkModeEnabled(): Boolean

    fun clearUserData()

    fun getLanguage(): String

    fun setAuthToken(token: String)

    fun setCountryCode(code: String)

    fun setDarkMode(enabled: Boolean)

    fun setPhoneNumber(phoneNumber: String)

    /**
     * Nullable, and setPendingRegisterRequest accepts null alongside clearPendingRegisterRequest.
     */
    fun getPendingRegisterRequest(): RegisterRequest?

    fun setOnboardingShown(shown: Boolean)

    fun getPendingOtpData(): OtpData?

    fun isOnboardingShown(): Boolean

    fun saveUser(user: User)

    fun clearAuthToken()

    fun setFcmToken(token: String)

    fun isLoggedIn(): Boolean

    fun getAccessToken(): String

    fun getDeviceId(): String

    fun isSoundEnabled(): Boolean

    fun setPendingRegisterRequest(request: RegisterRequest?)

    fun setLastVersionCode(code: Int)

    fun setSoundEnabled(enabled: Boolean)

    fun setLastSyncTime(time: Long)

    fun setPremium(isPremium: Boolean)
    fun setFromNotification(fromNotification: Boolean)

    fun clearLocation()

    fun getMacAddress(): String

    /**
     * Returns a Google Maps LatLng, or null.
     */
    fun getLastKnownLocation(): LatLng?

    fun clearPreferences()

    fun setTrackingEnabled(enabled: Boolean)

    fun getEmail(): String

    fun isPremium(): Boolean

    fun setLocationEnabled(enabled: Boolean)

    fun getAuthToken(): String

    fun clearSession()

    fun isTrackingEnabled(): Boolean

    fun setLastKnownLocation(location: LatLng)

    fun getCountryCode(): String

    fun setReferralCode(code: String)

    fun setFullName(name: String)

    fun getFcmToken(): String

    fun setCity(city: String)

    fun isLocationEnabled(): Boolean

    fun getPhoneNumber(): String

    fun clearPendingRegisterRequest()

    /**
     * Redeclared from StoredSession with a nullable User.
     */
    override fun getUser(): User?
}
