package api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import id.co.obtedex.model.response.account.User;

/**
 * Stored values kept as getter/setter pairs, so Kotlin callers can reach them either as calls or
 * as properties (user, refreshToken, avatarUrl).
 */
public interface StoredSession {
    /**
     * The anonymous token sent as the bearer token while no user token is stored.
     */
    @Nullable
    String getRefreshToken();

    void setRefreshToken(@Nullable String token);

    /**
     * The signed-in user's API token, sent as the bearer token on main API requests.
     */
    @Nullable
    String getAvatarUrl();

    void setAvatarUrl(@Nullable String token);

    void saveToken(@Nullable String token);

    void updateToken(@Nullable String token);

    @Nullable
    String getToken();

    @Nullable
    String getUserToken();

    @Nullable
    User getUser();

    void setUser(@Nullable User user);

    @Nullable
    User currentUser();

    @Nullable
    User getUserData();

    void clearUser();

    void setUserInfo(@Nullable String userInfo);

    void setUserStatus(int status);

    void clearAll();

    void save();

    @NonNull
    String getLatitude();

    @NonNull
    String getLongitude();

    @Nullable
    LatLng getLastLocation();

    void setLastLocation(@Nullable LatLng location);

    @Nullable
    String getPlayerId();

    boolean isPlayerIdPosted();

    void savePlayerId(@Nullable String playerId);

    void setOneSignalId(@Nullable String playerId);

    /**
     * Counts one more open and returns the total so far.
     */
    int getOpenCount();

    boolean isAppRated();

    void setAppRated(boolean rated);

    boolean isExpiredRefreshFlag();

    void setExpiredRefreshFlag(boolean refresh);

    boolean isUsedRefreshFlag();

    void setUsedRefreshFlag(boolean refresh);

    void setSubscriptionExpiry(long expiry);

    void setSubscriptionTag(@Nullable String tag);

    void setSubscriptionActive(boolean active);
}
