// Stand-in backend: the app's main REST API (Retrofit interface app.api.MainApi, base <server>/api/):
// accounts and tokens, OTP, profile, premium status, referral, Wi-Fi, CCTV and CCTV routes, rewards,
// vouchers and points, promotions, inbox, notification preferences, web-connect and loan requests.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Call.ApiError;
import static backend.Store.byId;
import static backend.Store.contains;
import static backend.Store.flag;
import static backend.Store.km;
import static backend.Store.now;
import static backend.Store.num;
import static backend.Store.ok;
import static backend.Store.okPage;
import static backend.Store.page;
import static backend.Store.pick;
import static backend.Store.str;

final class MainRoutes {
    private final Store st;

    MainRoutes(Store st) {
        this.st = st;
    }

    void register(StandInServer.Router r) {
        // tokens and accounts
        r.on("POST", "/api/token", this::anonymousToken);
        r.on("POST", "/api/register", c -> register(c, "email"));
        r.on("POST", "/api/register/facebook", c -> register(c, "facebook"));
        r.on("POST", "/api/register/google", c -> register(c, "google"));
        r.on("POST", "/api/register/validate", this::validateEmail);
        r.on("POST", "/api/login", this::login);
        r.on("POST", "/api/login/facebook", c -> socialLogin(c, "facebook"));
        r.on("POST", "/api/login/google", c -> socialLogin(c, "google"));
        r.on("POST", "/api/users/logout", this::logout);
        r.on("POST", "/api/password/forgot", this::forgotPassword);
        r.on("POST", "/api/users/password", this::changePassword);
        r.on("POST", "/api/email_verification/request", this::emailVerification);
        r.on("POST", "/api/otp/request", this::otpRequest);
        r.on("POST", "/api/otp/verify", this::otpVerify);
        r.on("GET", "/api/users/profile", c -> ok(userView(user(c), c.bearer())));
        r.on("PUT", "/api/users/profile", this::updateProfile);
        r.on("POST", "/api/users/avatar", this::uploadAvatar);
        r.on("GET", "/api/avatars/{file}", this::avatarFile);
        r.on("DELETE", "/api/v1/remove-account", this::removeAccount);
        r.on("GET", "/api/v1/account-status", c -> ok(accountStatus(user(c))));
        r.on("POST", "/api/v1/purchase/google", this::purchaseGoogle);
        r.on("POST", "/api/v1/one-signal-token", this::oneSignal);
        r.on("POST", "/api/app_version", this::appVersion);
        // referral
        r.on("GET", "/api/v1/my-referral-code", this::myReferralCode);
        r.on("POST", "/api/v1/referral-codes", this::submitReferral);
        r.on("GET", "/api/v1/referral-codes/{code}", this::checkReferral);
        // wifi
        r.on("GET", "/api/v1/wifi/boost-status", this::boostStatus);
        r.on("POST", "/api/v1/wifi/boost", this::boost);
        r.on("GET", "/api/v1/wifi/validate", this::validateWifi);
        r.on("POST", "/api/mikrotik/login", this::mikrotikLogin);
        r.on("GET", "/api/devices/mac_address", this::macAddress);
        r.on("GET", "/api/v1/wifi", this::wifiLocations);
        r.on("GET", "/api/v1/wifi-locations", this::wifiCities);
        // cctv
        r.on("GET", "/api/cctv", this::cctvList);
        r.on("GET", "/api/cctv/{id}", this::cctvDetail);
        r.on("POST", "/api/cctv/{id}/reach", this::cctvReach);
        r.on("GET", "/api/v1/cctv", this::cctvFeed);
        r.on("GET", "/api/v1/cctv/latest-viewed", this::cctvLatest);
        r.on("GET", "/api/users/cctv/favorites", this::cctvFavourites);
        r.on("POST", "/api/users/cctv/favorites", this::cctvToggleFavourite);
        r.on("POST", "/api/users/cctv_routes", c -> saveRoute(c, null));
        r.on("PUT", "/api/users/cctv_routes/{id}", c -> saveRoute(c, c.var("id")));
        r.on("GET", "/api/users/cctv_routes", this::routeList);
        r.on("GET", "/api/users/cctv_routes/{id}", c -> ok(routeView(ownRoute(c), user(c), c.base)));
        r.on("DELETE", "/api/users/cctv_routes/{id}", c -> {
            st.routes.remove(ownRoute(c));
            return ok(null);
        });
        // rewards, vouchers, points
        r.on("GET", "/api/v1/reward-categories", this::rewardCategories);
        r.on("GET", "/api/v1/rewards", this::rewardList);
        r.on("GET", "/api/v1/rewards/favorites", this::rewardFavourites);
        r.on("POST", "/api/v1/rewards/{id}/favorite", this::rewardToggleFavourite);
        r.on("GET", "/api/rewards/{reward_id}", this::rewardDetail);
        r.on("POST", "/api/rewards/{id}/purchase", this::purchaseReward);
        r.on("GET", "/api/v1/user-rewards", this::userRewards);
        r.on("GET", "/api/users/rewards/{id}", c -> ok(voucherView(ownVoucher(c, c.var("id")), user(c), c.base)));
        r.on("POST", "/api/users/rewards/{user_reward_id}/redeem", this::redeemVoucher);
        r.on("GET", "/api/users/points/balance", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("point_balance", st.points(user(c)));
            return ok(o);
        });
        r.on("GET", "/api/v1/user-points", this::pointHistory);
        // promotions
        r.on("GET", "/api/v1/promotions/catalog", this::promotionCatalog);
        r.on("GET", "/api/v1/promotions/latest-catalogs", this::latestCatalogs);
        r.on("GET", "/api/v1/categories", this::promotionCategories);
        r.on("GET", "/api/promotions/{promotion_id}", this::promotionDetail);
        // inbox and preferences
        r.on("GET", "/api/v1/users/notifications", this::notificationList);
        r.on("GET", "/api/v1/notifications/{id}", this::notificationDetail);
        r.on("POST", "/api/v1/users/notifications/{id}/action", this::notificationAction);
        r.on("GET", "/api/users/preference/notification", c -> ok(preferences(user(c))));
        r.on("PUT", "/api/users/preference/notification", this::updatePreferences);
        // web connect, loan request
        r.on("GET", "/api/v1/web-connect", this::webLinks);
        r.on("POST", "/api/v1/web-connect", this::linkWeb);
        r.on("POST", "/api/v1/web-connect/{id}", this::disconnectWeb);
        r.on("POST", "/api/v1/loan-request", this::loanRequest);
    }

    // ---- who is calling -----------------------------------------------------------------------

    private JsonObject user(Call c) {
        JsonObject u = optUser(c);
        if (u == null) throw ApiError.unauthenticated();
        return u;
    }

    private JsonObject optUser(Call c) {
        Store.Session s = st.session(c.bearer());
        return s != null && "user".equals(s.kind()) ? st.users.get(s.userId()) : null;
    }

    private static String id(JsonObject o) {
        return str(o, "id");
    }

    private static ApiError bad(String name, String en, String id) {
        return new ApiError(400, name, en, id);
    }

    private JsonObject userView(JsonObject u, String token) {
        JsonObject o = pick(u, "id", "name", "email", "msisdn", "date_of_birth", "gender", "address", "province_id",
                "province_name", "city_id", "city_name", "district_id", "district_name", "subdistrict_id", "subdistrict_name",
                "postal_code", "avatar_url", "country_name", "service_instance_number", "install_reference_id",
                "referral_code", "celebrating", "registered_at");
        o.addProperty("api_token", token);
        o.addProperty("registered", true);
        o.addProperty("is_indonesian", u.has("is_indonesian") ? u.get("is_indonesian").getAsInt() : 0);
        String provider = str(u, "provider");
        o.addProperty("type", "facebook".equals(provider) ? 1 : "google".equals(provider) ? 2 : 0);
        o.addProperty("account_status", st.isPremium(u) ? "premium" : "free");
        return o;
    }

    // ---- tokens and accounts ------------------------------------------------------------------

    private Object anonymousToken(Call c) {
        if (!st.keys.get("anonymous_client_secret").getAsString().equals(c.s("client_secret"))) {
            throw new ApiError(401, "InvalidClient", "Unknown client secret", "Client secret tidak dikenal");
        }
        JsonObject o = new JsonObject();
        o.addProperty("api_token", st.issue("anonymous", null, 0));
        return ok(o);
    }

    private Object register(Call c, String provider) {
        String email = c.required("email");
        String name = c.required("name");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("ValidationError", "Invalid email address", "Alamat email tidak valid");
        if (st.userByEmail(email) != null) throw bad("EmailAlreadyRegistered", "This email is already registered", "Email ini sudah terdaftar");
        String password = c.s("password");
        String providerId = c.s("provider_id");
        if (provider.equals("email")) {
            if (password == null || password.length() < 6) throw bad("ValidationError", "Password must be at least 6 characters", "Kata sandi minimal 6 karakter");
        } else if (providerId == null) {
            throw ApiError.required("provider_id");
        }
        String msisdn = null;
        if (c.s("msisdn") != null) {
            msisdn = Store.normalizeMsisdn(c.s("msisdn"));
            if (msisdn == null) throw bad("ValidationError", "Invalid phone number", "Nomor telepon tidak valid");
            if (st.userByMsisdn(msisdn) != null) throw bad("PhoneAlreadyRegistered", "This phone number is already registered", "Nomor telepon ini sudah terdaftar");
        }
        JsonObject referrer = null;
        if (c.s("referral_code") != null) {
            referrer = st.userByReferral(c.s("referral_code"));
            if (referrer == null) throw bad("InvalidReferralCode", "Referral code not found", "Kode referral tidak ditemukan");
        }
        JsonObject u = new JsonObject();
        String uid = String.valueOf(st.nextId());
        u.addProperty("id", uid);
        u.addProperty("name", name);
        u.addProperty("email", email);
        u.addProperty("msisdn", msisdn);
        for (String k : new String[]{"date_of_birth", "gender", "address", "province_id", "province_name", "city_id", "city_name",
                "district_id", "district_name", "subdistrict_id", "subdistrict_name", "postal_code", "country_name"}) {
            u.addProperty(k, c.s(k));
        }
        u.addProperty("is_indonesian", c.s("is_indonesian") == null ? 0 : Integer.parseInt(c.s("is_indonesian")));
        u.addProperty("password", password);
        u.addProperty("provider", provider);
        u.addProperty("provider_id", providerId);
        u.addProperty("msisdn_verified", msisdn != null && st.verifiedMsisdns.remove(msisdn));
        u.addProperty("email_verified", !provider.equals("email"));
        String letters = (name.replaceAll("[^A-Za-z]", "") + "USER").toUpperCase();
        u.addProperty("referral_code", letters.substring(0, 4) + Store.randomDigits(4));
        u.addProperty("points", 0);
        u.addProperty("registered_at", now());
        st.users.put(uid, u);
        int bonus = st.setting("register_points");
        st.addPoints(u, bonus, "register");
        if (referrer != null) {
            u.addProperty("referred_by", id(referrer));
            st.addPoints(u, st.setting("referral_points"), "referral");
            st.addPoints(referrer, st.setting("referral_points"), "referral");
            bonus += st.setting("referral_points");
        }
        return pointsOk(userView(u, st.issue("user", uid, 0)), bonus);
    }

    private static JsonObject pointsOk(JsonElement data, int points) {
        return ok(data, "Congrats! you got " + points + " points.", "Selamat! Kamu mendapatkan " + points + " poin.");
    }

    private Object validateEmail(Call c) {
        String email = c.f("email");
        if (email == null) throw ApiError.required("email");
        JsonObject o = new JsonObject();
        o.addProperty("is_email_registered", st.userByEmail(email) != null);
        return ok(o);
    }

    private Object login(Call c) {
        String username = c.required("username");
        String password = c.required("password");
        JsonObject u = st.userByEmail(username);
        if (u == null) u = st.userByMsisdn(username);
        if (u == null || !password.equals(str(u, "password"))) {
            throw bad("InvalidCredentials", "Wrong email/phone or password", "Email/nomor telepon atau kata sandi salah");
        }
        if (str(u, "msisdn") != null && !flag(u, "msisdn_verified")) {
            JsonObject data = new JsonObject();
            data.addProperty("msisdn", str(u, "msisdn"));
            data.add("api_token", JsonNull.INSTANCE);
            throw bad("PhoneNotVerified", "Please verify your phone number", "Silakan verifikasi nomor telepon kamu").with(data);
        }
        // An account logs in once one of its contacts is verified: an email-only account waits for its email.
        if (!flag(u, "email_verified") && !flag(u, "msisdn_verified")) {
            throw bad("EmailNotVerified", "Please verify your email", "Silakan verifikasi email kamu");
        }
        return loginOk(u, c);
    }

    private JsonObject loginOk(JsonObject u, Call c) {
        if (c.s("device_id") != null) u.addProperty("last_device_id", c.s("device_id"));
        signInHotspot(c.s("ip_address"), c.s("mac_address"), u);
        JsonObject o = ok(userView(u, st.issue("user", id(u), 0)));
        o.add("reward_message", JsonNull.INSTANCE);
        o.add("error_localized", JsonNull.INSTANCE);
        return o;
    }

    private Object socialLogin(Call c, String provider) {
        String providerId = c.required("provider_id");
        for (JsonObject u : st.users.values()) {
            if (provider.equals(str(u, "provider")) && providerId.equals(str(u, "provider_id"))) return loginOk(u, c);
        }
        JsonObject byEmail = st.userByEmail(c.s("email"));
        if (byEmail != null && provider.equals(str(byEmail, "provider"))) {
            byEmail.addProperty("provider_id", providerId);
            return loginOk(byEmail, c);
        }
        // an account the server does not know: the app goes on to registration with it
        JsonObject o = new JsonObject();
        o.addProperty("email", c.s("email"));
        o.add("api_token", JsonNull.INSTANCE);
        o.addProperty("registered", false);
        JsonObject reply = ok(o);
        reply.add("reward_message", JsonNull.INSTANCE);
        reply.add("error_localized", JsonNull.INSTANCE);
        return reply;
    }

    private Object logout(Call c) {
        JsonObject u = user(c);
        st.tokens.remove(c.bearer());
        String player = c.s("player_id");
        // Only the OneSignal entry named in the body is dropped. Other player ids stored for this
        // user stay in st.devices.
        if (player != null) st.devices.remove("onesignal:" + player);
        u.remove("last_device_id");
        JsonObject o = new JsonObject();
        o.addProperty("api_token", st.issue("anonymous", null, 0));
        return ok(o);
    }

    private Object forgotPassword(Call c) {
        JsonObject u = st.userByEmail(c.required("email"));
        if (u == null || !"email".equals(str(u, "provider"))) {
            throw new ApiError(404, "EmailNotRegistered", "This email is not registered", "Email ini belum terdaftar");
        }
        // No mail is sent here. The reset token only goes into passwordResets and is never
        // returned, yet the reply still says a link was sent.
        st.passwordResets.put(Store.randomHex(16), id(u));
        JsonObject o = ok(null);
        o.addProperty("message", "A password reset link has been sent to " + str(u, "email"));
        return o;
    }

    private Object changePassword(Call c) {
        JsonObject u = user(c);
        String old = c.required("old_password");
        String fresh = c.required("new_password");
        if (!old.equals(str(u, "password"))) throw bad("InvalidPassword", "Old password is wrong", "Kata sandi lama salah");
        if (fresh.length() < 6) throw bad("ValidationError", "Password must be at least 6 characters", "Kata sandi minimal 6 karakter");
        if (fresh.equals(old)) throw bad("ValidationError", "New password must differ from the old one", "Kata sandi baru harus berbeda");
        u.addProperty("password", fresh);
        JsonObject o = ok(null);
        o.addProperty("message", "Password changed");
        return o;
    }

    private Object emailVerification(Call c) {
        String email = c.f("email");
        if (email == null) throw ApiError.required("email");
        JsonObject u = st.userByEmail(email);
        if (u == null) throw new ApiError(404, "EmailNotRegistered", "This email is not registered", "Email ini belum terdaftar");
        if (flag(u, "email_verified")) throw bad("EmailAlreadyVerified", "This email is already verified", "Email ini sudah terverifikasi");
        // As with the password reset, no mail is sent. The verification token is only recorded in
        // emailVerifications against the user's id, and the reply carries no data.
        st.emailVerifications.put(Store.randomHex(16), id(u));
        return ok(null);
    }

    private Object otpRequest(Call c) {
        String msisdn = Store.normalizeMsisdn(c.required("msisdn"));
        if (msisdn == null) throw bad("ValidationError", "Invalid phone number", "Nomor telepon tidak valid");
        String context = c.s("context");
        JsonObject owner = st.userByMsisdn(msisdn);
        JsonObject caller = optUser(c);
        if (("login".equals(context) || "forgot".equals(context)) && owner == null) {
            throw new ApiError(404, "PhoneNotRegistered", "This phone number is not registered", "Nomor telepon ini belum terdaftar");
        }
        if (owner != null && caller != null && owner != caller) {
            throw bad("PhoneAlreadyRegistered", "This phone number is already registered", "Nomor telepon ini sudah terdaftar");
        }
        long nowSec = Instant.now().getEpochSecond();
        for (JsonObject o : st.otps.values()) {
            if (msisdn.equals(str(o, "msisdn")) && o.get("can_resend_at").getAsLong() > nowSec) {
                throw bad("OtpResendTooEarly", "Please wait before requesting a new code", "Tunggu sebentar sebelum meminta kode baru");
            }
        }
        st.otps.values().removeIf(o -> msisdn.equals(str(o, "msisdn")));
        int len = st.setting("otp_length");
        String code = Store.randomDigits(len);
        JsonObject otp = new JsonObject();
        String requestId = Store.randomHex(12);
        otp.addProperty("request_id", requestId);
        otp.addProperty("code_length", len);
        otp.addProperty("code_expired_at", nowSec + st.setting("otp_ttl_seconds"));
        otp.addProperty("can_resend_at", nowSec + st.setting("otp_resend_seconds"));
        otp.addProperty("msisdn", msisdn);
        otp.addProperty("code", code);
        otp.addProperty("context", context);
        otp.addProperty("type", c.s("type"));
        otp.addProperty("attempts", 0);
        otp.addProperty("user_id", caller == null ? null : id(caller));
        st.otps.put(requestId, otp);
        // The code is not delivered anywhere from here. It is kept in otps under the new request
        // id and in lastOtp under the normalised number, and the reply gives only the request id,
        // length and times.
        st.lastOtp.put(msisdn, code);
        return ok(otpView(otp, null));
    }

    private static JsonObject otpView(JsonObject otp, String token) {
        JsonObject o = pick(otp, "request_id", "code_length", "code_expired_at", "can_resend_at");
        o.addProperty("api_token", token);
        return o;
    }

    private Object otpVerify(Call c) {
        JsonObject otp = st.otps.get(c.required("request_id"));
        String code = c.required("code");
        if (otp == null) throw new ApiError(404, "OtpNotFound", "Unknown OTP request", "Permintaan OTP tidak dikenal");
        if (otp.get("code_expired_at").getAsLong() < Instant.now().getEpochSecond()) {
            st.otps.remove(str(otp, "request_id"));
            throw bad("OtpExpired", "The code has expired, request a new one", "Kode sudah kedaluwarsa, minta kode baru");
        }
        int attempts = otp.get("attempts").getAsInt();
        if (attempts >= st.setting("otp_max_attempts")) throw bad("OtpTooManyAttempts", "Too many wrong codes", "Terlalu banyak kode salah");
        if (!code.equals(str(otp, "code"))) {
            otp.addProperty("attempts", attempts + 1);
            throw bad("InvalidOtp", "Wrong code", "Kode salah");
        }
        st.otps.remove(str(otp, "request_id"));
        String msisdn = str(otp, "msisdn");
        JsonObject u = str(otp, "user_id") != null ? st.users.get(str(otp, "user_id")) : st.userByMsisdn(msisdn);
        String token = null;
        if (u != null) {
            u.addProperty("msisdn", msisdn);
            u.addProperty("msisdn_verified", true);
            token = st.issue("user", id(u), 0);
        } else {
            st.verifiedMsisdns.add(msisdn);
        }
        return ok(otpView(otp, token));
    }

    private Object updateProfile(Call c) {
        JsonObject u = user(c);
        String email = c.s("email");
        if (email != null && !email.equalsIgnoreCase(str(u, "email"))) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("ValidationError", "Invalid email address", "Alamat email tidak valid");
            if (st.userByEmail(email) != null) throw bad("EmailAlreadyRegistered", "This email is already registered", "Email ini sudah terdaftar");
            u.addProperty("email", email);
            u.addProperty("email_verified", false);
        }
        if (c.s("msisdn") != null) {
            String m = Store.normalizeMsisdn(c.s("msisdn"));
            if (m == null) throw bad("ValidationError", "Invalid phone number", "Nomor telepon tidak valid");
            if (!m.equals(str(u, "msisdn"))) {
                JsonObject other = st.userByMsisdn(m);
                if (other != null) throw bad("PhoneAlreadyRegistered", "This phone number is already registered", "Nomor telepon ini sudah terdaftar");
                u.addProperty("msisdn", m);
                u.addProperty("msisdn_verified", false);
            }
        }
        String dob = c.s("date_of_birth");
        if (dob != null) {
            try {
                if (LocalDate.parse(dob).isAfter(LocalDate.now())) throw new DateTimeParseException("future", dob, 0);
            } catch (DateTimeParseException e) {
                throw bad("ValidationError", "date_of_birth must be a past date (yyyy-MM-dd)", "Tanggal lahir tidak valid");
            }
        }
        for (String k : new String[]{"name", "date_of_birth", "gender", "celebrating", "country_name", "address", "province_id",
                "province_name", "city_id", "city_name", "district_id", "district_name", "subdistrict_id", "subdistrict_name", "postal_code"}) {
            if (c.s(k) != null) u.addProperty(k, c.s(k));
        }
        if (c.s("is_indonesian") != null) u.addProperty("is_indonesian", c.json().get("is_indonesian").getAsInt());
        return ok(userView(u, c.bearer()));
    }

    private Object uploadAvatar(Call c) {
        JsonObject u = user(c);
        Object[] part = c.filePart();
        if (part == null || ((byte[]) part[3]).length == 0) throw ApiError.required("image");
        String type = ((String) part[2]).toLowerCase();
        String file = ((String) part[1]).toLowerCase();
        if (!type.startsWith("image/") && !file.matches(".*\\.(jpe?g|png|webp)")) {
            throw bad("ValidationError", "The avatar must be an image", "Avatar harus berupa gambar");
        }
        String name = id(u) + "-" + st.nextId();
        // The avatar bytes are kept in memory in st.avatars under the user id and a fresh id. They
        // are served back only through avatarFile at the url set below, and nothing here scales or
        // checks the image data.
        st.avatars.put(name, new Object[]{part[3], type.startsWith("image/") ? type : "image/jpeg"});
        u.addProperty("avatar_url", c.base + "/api/avatars/" + name);
        return ok(pick(u, "avatar_url"));
    }

    private Object avatarFile(Call c) {
        Object[] a = st.avatars.get(c.var("file"));
        if (a == null) throw ApiError.notFound();
        return Call.Reply.bytes((byte[]) a[0], (String) a[1]);
    }

    private Object removeAccount(Call c) {
        st.removeUser(id(user(c)));
        return ok(null);
    }

    private JsonObject accountStatus(JsonObject u) {
        JsonObject o = new JsonObject();
        boolean premium = st.isPremium(u);
        o.addProperty("account_status", premium ? "premium" : "free");
        o.add("subscription", u.has("subscription") ? u.get("subscription").deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    private Object purchaseGoogle(Call c) {
        JsonObject u = user(c);
        String productId = c.required("product_id");
        String purchaseToken = c.required("purchase_token");
        JsonObject product = null;
        for (JsonObject p : st.products) {
            if (productId.equals(str(p, "product_id")) && (c.s("plan_id") == null || c.s("plan_id").equals(str(p, "plan_id")))) product = p;
        }
        if (product == null) throw bad("InvalidProduct", "Unknown product", "Produk tidak dikenal");
        if (!st.keys.get("package_name").getAsString().equals(c.s("package_name"))) {
            throw bad("InvalidPurchase", "Purchase belongs to another app", "Pembelian bukan untuk aplikasi ini");
        }
        // the app sends Purchase.getPurchaseState(): 1 is PURCHASED, 2 PENDING
        if (!"1".equals(c.s("purchase_state"))) throw bad("PurchaseNotCompleted", "The purchase is not completed", "Pembelian belum selesai");
        for (JsonObject p : st.purchases) {
            if (purchaseToken.equals(str(p, "purchase_token")) && !id(u).equals(str(p, "user_id"))) {
                throw bad("PurchaseAlreadyUsed", "This purchase belongs to another account", "Pembelian ini milik akun lain");
            }
        }
        long purchaseTime = c.s("purchase_time") == null ? System.currentTimeMillis() : Long.parseLong(c.s("purchase_time"));
        // When the app sends purchase_time 0 for a 30-day product, the expiry is 30 days after the
        // epoch, which is already past. The request is then refused as PurchaseExpired.
        LocalDateTime expires = LocalDateTime.ofInstant(Instant.ofEpochMilli(purchaseTime), ZoneOffset.UTC)
                .plusDays(product.get("days").getAsInt());
        if (expires.isBefore(LocalDateTime.now(ZoneOffset.UTC))) throw bad("PurchaseExpired", "This subscription has expired", "Langganan ini sudah berakhir");
        JsonObject record = new JsonObject();
        record.addProperty("user_id", id(u));
        record.addProperty("purchase_token", purchaseToken);
        record.addProperty("order_id", c.s("order_id"));
        st.purchases.add(record);
        JsonObject sub = new JsonObject();
        sub.addProperty("id", "sub-" + st.nextId());
        sub.addProperty("plan_id", c.s("plan_id") != null ? c.s("plan_id") : str(product, "plan_id"));
        sub.addProperty("store", "google");
        sub.addProperty("product_id", productId);
        sub.addProperty("transaction_id", c.s("order_id"));
        sub.addProperty("status", "active");
        sub.addProperty("expires_date", expires.format(Store.TIME));
        u.add("subscription", sub);
        return ok(accountStatus(u));
    }

    private Object oneSignal(Call c) {
        String player = c.required("player_id");
        JsonObject o = new JsonObject();
        o.addProperty("player_id", player);
        o.addProperty("device_type", c.s("device_type"));
        JsonObject u = optUser(c);
        JsonObject stored = o.deepCopy();
        stored.addProperty("user_id", u == null ? null : id(u));
        // The OneSignal player id is only stored in st.devices, with the caller's user id or null.
        // No push service is contacted here.
        st.devices.put("onesignal:" + player, stored);
        return ok(o);
    }

    private Object appVersion(Call c) {
        String type = c.q("type");
        if (type == null) throw ApiError.required("type");
        for (JsonObject v : st.appVersions) if (type.equalsIgnoreCase(str(v, "type"))) return ok(v.deepCopy());
        throw ApiError.notFound();
    }

    // ---- referral -----------------------------------------------------------------------------

    private Object myReferralCode(Call c) {
        JsonObject u = user(c);
        String code = str(u, "referral_code");
        JsonObject share = new JsonObject();
        share.addProperty("en", "Join Cyvaren with my referral code " + code + " and get " + st.setting("referral_points") + " bonus points!");
        share.addProperty("id", "Gabung Cyvaren pakai kode referral " + code + " dan dapatkan " + st.setting("referral_points") + " poin bonus!");
        JsonObject o = new JsonObject();
        o.addProperty("referral_code", code);
        o.add("share_message", share);
        return ok(o);
    }

    private Object submitReferral(Call c) {
        JsonObject u = user(c);
        String code = c.f("code") != null ? c.f("code") : c.s("code");
        if (code == null) throw ApiError.required("code");
        JsonObject owner = st.userByReferral(code);
        if (owner == null) throw new ApiError(404, "InvalidReferralCode", "Referral code not found", "Kode referral tidak ditemukan");
        if (owner == u) throw bad("OwnReferralCode", "You cannot use your own referral code", "Tidak bisa memakai kode referral sendiri");
        if (str(u, "referred_by") != null) throw bad("ReferralAlreadyUsed", "You have already used a referral code", "Kamu sudah memakai kode referral");
        u.addProperty("referred_by", id(owner));
        int pts = st.setting("referral_points");
        st.addPoints(u, pts, "referral");
        st.addPoints(owner, pts, "referral");
        return pointsOk(JsonNull.INSTANCE, pts);
    }

    private Object checkReferral(Call c) {
        JsonObject owner = st.userByReferral(c.var("code"));
        if (owner == null) throw new ApiError(404, "InvalidReferralCode", "Referral code not found", "Kode referral tidak ditemukan");
        JsonObject o = ok(pick(owner, "name", "referral_code"));
        o.addProperty("name", str(owner, "name"));
        o.addProperty("message", "Referral code belongs to " + str(owner, "name"));
        return o;
    }

    // ---- wifi ---------------------------------------------------------------------------------

    private JsonObject hotspot(String ssid, String bssid) {
        for (JsonObject h : st.hotspots) {
            if (ssid != null && ssid.equals(str(h, "ssid")) && (bssid == null || bssid.equalsIgnoreCase(str(h, "bssid")))) return h;
        }
        return null;
    }

    private static JsonObject boostData(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("boost_status", status);
        return o;
    }

    private Object boostStatus(Call c) {
        JsonObject h = hotspot(c.q("ssid"), c.q("bssid"));
        JsonObject u = optUser(c);
        if (h == null || contains(str(h, "tag"), "offline")) return ok(boostData("OFF"));
        boolean boosted = u != null && st.boosts.containsKey(id(u) + "|" + str(h, "bssid"));
        return ok(boostData(boosted ? "BOOSTED" : "ON"));
    }

    private Object boost(Call c) {
        JsonObject u = user(c);
        if (c.q("ssid") == null) throw ApiError.required("ssid");
        JsonObject h = hotspot(c.q("ssid"), c.q("bssid"));
        if (h == null) throw new ApiError(404, "HotspotNotFound", "Not a Cyvaren hotspot", "Bukan hotspot Cyvaren");
        if (contains(str(h, "tag"), "offline")) throw bad("HotspotOffline", "This hotspot is offline", "Hotspot ini sedang offline");
        String key = id(u) + "|" + str(h, "bssid");
        if (st.boosts.containsKey(key)) return ok(boostData("BOOSTED"));
        // A boost here is only a timestamp under the user and BSSID key. Nothing in this class
        // ends it, so later calls answer BOOSTED until the entry is removed elsewhere.
        st.boosts.put(key, now());
        return ok(boostData("BOOSTING"));
    }

    private Object validateWifi(Call c) {
        JsonObject h = hotspot(c.q("ssid"), c.q("bssid"));
        JsonObject o = new JsonObject();
        o.addProperty("is_valid", h != null && !contains(str(h, "tag"), "offline"));
        return ok(o);
    }

    private Object mikrotikLogin(Call c) {
        String ip = c.f("ip_address");
        String mac = c.f("mac_address");
        if (ip == null) throw ApiError.required("ip_address");
        if (mac == null) throw ApiError.required("mac_address");
        if (!mac.matches("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}")) throw bad("ValidationError", "Invalid MAC address", "Alamat MAC tidak valid");
        // No router is contacted here. The login only records the IP-to-MAC pair in macByIp.
        // signInHotspot then records the MAC against the caller in hotspotLogins, when a user is
        // signed in and the pair matches.
        st.macByIp.put(ip, mac.toLowerCase());
        signInHotspot(ip, mac, optUser(c));
        return ok(null);
    }

    /** The hotspot's router lets the device with this address and MAC through for the user. */
    private void signInHotspot(String ip, String mac, JsonObject u) {
        if (u != null && ip != null && mac != null && mac.equalsIgnoreCase(st.macByIp.get(ip))) st.hotspotLogins.put(mac.toLowerCase(), id(u));
    }

    private Object macAddress(Call c) {
        String ip = c.q("ip");
        if (ip == null) throw ApiError.required("ip");
        String mac = st.macByIp.get(ip);
        if (mac == null) throw ApiError.notFound();
        JsonObject o = new JsonObject();
        o.addProperty("mac_address", mac);
        return ok(o);
    }

    private Object wifiLocations(Call c) {
        double lat = c.qd("latitude"), lng = c.qd("longitude");
        // location_type tells the kind of query: "city" (by city_id) or "nearme" (by distance)
        String type = c.q("location_type"), city = "nearme".equals(type) ? null : c.q("city_id"), search = c.q("search");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject h : st.hotspots) {
            if (city != null && !city.isEmpty() && !city.equals(str(h, "city_id"))) continue;
            if (!(contains(str(h, "name"), search) || contains(str(h, "place_name"), search) || contains(str(h, "address"), search))) continue;
            hits.add(h);
        }
        boolean near = !Double.isNaN(lat) && !Double.isNaN(lng);
        if (near) hits.sort(Comparator.comparingDouble(h -> km(lat, lng, num(h, "latitude"), num(h, "longitude"))));
        return okPage(page(c, hits, c.qi("page", 1), c.qi("limit", 10), h -> {
            JsonObject o = pick(h, "id", "name", "place_name", "address", "ssid", "category", "rf_radio", "tag");
            o.addProperty("latitude", str(h, "latitude"));
            o.addProperty("longitude", str(h, "longitude"));
            o.addProperty("distance", near ? String.format("%.2f", km(lat, lng, num(h, "latitude"), num(h, "longitude"))) : "");
            return o;
        }));
    }

    private Object wifiCities(Call c) {
        String search = c.q("search");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject city : st.wifiCities) if (contains(str(city, "name"), search)) hits.add(city);
        JsonObject paged = page(c, hits, c.qi("page", 1), c.qi("limit", 10), JsonObject::deepCopy);
        // the cities come with the page that explains the Wi-Fi service, served under /media/
        paged.getAsJsonObject("meta").addProperty("how_to_use_url", c.base + "/media/page-wifi-how-to-use.html");
        return okPage(paged);
    }

    // ---- cctv ---------------------------------------------------------------------------------

    private boolean granted(JsonObject cctv, JsonObject u) {
        return !flag(cctv, "premium") || st.isPremium(u);
    }

    private JsonObject cctvView(JsonObject cctv, JsonObject u, String base) {
        JsonObject o = pick(cctv, "id", "cctv_name", "address", "city_name", "district_name", "subdistrict_name",
                "latitude", "longitude", "description", "is_enabled", "view_count");
        long cid = cctv.get("id").getAsLong();
        boolean open = granted(cctv, u);
        boolean live = open && flag(cctv, "is_enabled");
        // Only an HLS url is ever offered here, and only when the camera is enabled and access is
        // granted. rtsp and rtmp are always null, and the two images are urls under /media/
        // whatever the access state.
        o.addProperty("hls", live ? base + "/media/cctv-" + cid + ".m3u8" : null);
        o.addProperty("rtsp", (String) null);
        o.addProperty("rtmp", (String) null);
        o.addProperty("image1", base + "/media/cctv-" + cid + "-1.jpg");
        o.addProperty("image2", base + "/media/cctv-" + cid + "-2.jpg");
        o.addProperty("favorite", u != null && st.setOf(st.cctvFavourites, id(u)).contains(cid));
        o.addProperty("shareable_url", base + "/share/cctv/" + cid);
        o.addProperty("access_status", open ? "granted" : "locked");
        return o;
    }

    private JsonObject cctv(Call c, String key) {
        JsonObject cctv = byId(st.cctvs, c.var(key));
        if (cctv == null) throw ApiError.notFound();
        return cctv;
    }

    private List<JsonObject> cctvSearch(String name, double lat, double lng) {
        if ("empty".equals(name)) name = null; // the CCTV screens send this keyword for a cleared search field
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject x : st.cctvs) {
            if (contains(str(x, "cctv_name"), name) || contains(str(x, "address"), name) || contains(str(x, "city_name"), name)) hits.add(x);
        }
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            hits.sort(Comparator.comparingDouble(x -> km(lat, lng, num(x, "latitude"), num(x, "longitude"))));
        }
        return hits;
    }

    private JsonArray cctvArray(List<JsonObject> list, JsonObject u, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject x : list) a.add(cctvView(x, u, base));
        return a;
    }

    private Object cctvList(Call c) {
        List<JsonObject> hits = cctvSearch(c.q("name"), c.qd("latitude"), c.qd("longitude"));
        JsonObject u = optUser(c);
        if (c.q("limit") == null) return ok(cctvArray(hits, u, c.base));
        return okPage(page(c, hits, c.qi("page", 1), c.qi("limit", 10), x -> cctvView(x, u, c.base)));
    }

    private Object cctvDetail(Call c) {
        JsonObject cctv = cctv(c, "id");
        JsonObject u = optUser(c);
        if (!granted(cctv, u)) throw ApiError.upgrade();
        if (u != null) {
            var viewed = st.viewedOf(id(u));
            viewed.remove(cctv.get("id").getAsLong());
            viewed.addFirst(cctv.get("id").getAsLong());
            while (viewed.size() > 20) viewed.removeLast();
        }
        return ok(cctvView(cctv, u, c.base));
    }

    private Object cctvReach(Call c) {
        JsonObject cctv = cctv(c, "id");
        cctv.addProperty("view_count", cctv.get("view_count").getAsInt() + 1);
        return ok(null);
    }

    private static final String[] FEED_AD_KEYS = {"title", "asset_url", "thumbnail_url", "url", "force_to_url", "orientation",
            "ad_asset_type", "started_at", "ended_at", "created_at"};
    private static final String[] FEED_CCTV_KEYS = {"cctv_name", "latitude", "longitude", "address", "city_name", "is_enabled",
            "image1", "image2", "favorite", "view_count", "shareable_url"};

    private Object cctvFeed(Call c) {
        List<JsonObject> hits = cctvSearch(c.q("name"), c.qd("ads_latitude"), c.qd("ads_longitude"));
        JsonObject u = optUser(c);
        List<JsonObject> feedAds = new ArrayList<>();
        for (JsonObject a : st.ads) if ("view-cctv-ads".equals(str(a, "type"))) feedAds.add(a);
        JsonObject paged = page(c, hits, c.qi("page", 1), c.qi("limit", 10), x -> {
            JsonObject o = pick(x, "id", "cctv_name", "latitude", "longitude", "address", "city_name", "is_enabled", "view_count");
            JsonObject v = cctvView(x, u, c.base);
            for (String k : new String[]{"image1", "image2", "favorite", "shareable_url"}) o.add(k, v.get(k));
            for (String k : FEED_AD_KEYS) o.add(k, JsonNull.INSTANCE);
            o.addProperty("content_type", "cctv");
            return o;
        });
        JsonArray mixed = new JsonArray();
        int n = 0;
        for (JsonElement e : paged.getAsJsonArray("data")) {
            mixed.add(e);
            if (++n % 4 == 0 && !feedAds.isEmpty()) {
                JsonObject ad = SideRoutes.adView(feedAds.get((n / 4 - 1) % feedAds.size()), c.base);
                JsonObject o = pick(ad, FEED_AD_KEYS);
                o.addProperty("id", ad.get("id").getAsLong());
                o.addProperty("ad_asset_type", str(ad, "asset_type"));
                for (String k : FEED_CCTV_KEYS) o.add(k, JsonNull.INSTANCE);
                o.addProperty("content_type", "adserver");
                mixed.add(o);
            }
        }
        paged.add("data", mixed);
        return okPage(paged);
    }

    private Object cctvLatest(Call c) {
        Store.Session s = st.session(c.bearer());
        if (s != null && "anonymous".equals(s.kind())) return ok(new JsonArray()); // a guest has viewed none
        JsonObject u = user(c);
        int limit = c.qi("limit", 10);
        List<JsonObject> list = new ArrayList<>();
        for (Long cid : st.viewedOf(id(u))) {
            JsonObject x = byId(st.cctvs, String.valueOf(cid));
            if (x != null && list.size() < limit) list.add(x);
        }
        return ok(cctvArray(list, u, c.base));
    }

    private Object cctvFavourites(Call c) {
        JsonObject u = user(c);
        Set<Long> fav = st.setOf(st.cctvFavourites, id(u));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : cctvSearch(c.q("search"), Double.NaN, Double.NaN)) {
            if (fav.contains(x.get("id").getAsLong())) list.add(x);
        }
        return ok(cctvArray(list, u, c.base));
    }

    private Object cctvToggleFavourite(Call c) {
        JsonObject u = user(c);
        String cid = c.required("cctv_id");
        JsonObject cctv = byId(st.cctvs, cid);
        if (cctv == null) throw ApiError.notFound();
        if (!granted(cctv, u)) throw ApiError.upgrade();
        Set<Long> fav = st.setOf(st.cctvFavourites, id(u));
        long key = cctv.get("id").getAsLong();
        boolean now = fav.add(key) || !fav.remove(key);
        JsonObject o = new JsonObject();
        o.addProperty("favorite", now);
        return ok(o);
    }

    // ---- cctv routes --------------------------------------------------------------------------

    private JsonObject ownRoute(Call c) {
        JsonObject u = user(c);
        for (JsonObject r : st.routes) {
            if (c.var("id").equals(str(r, "id")) && id(u).equals(str(r, "user_id"))) return r;
        }
        throw ApiError.notFound();
    }

    private JsonObject routeView(JsonObject r, JsonObject u, String base) {
        JsonObject o = pick(r, "id", "name", "source_address", "source_latitude", "source_longitude", "destination_address",
                "destination_latitude", "destination_longitude", "destination_place_name", "direction");
        if (o.get("direction").isJsonNull()) o.remove("direction");
        JsonArray cams = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("cctv_ids")) {
            JsonObject x = byId(st.cctvs, e.getAsString());
            if (x != null) cams.add(cctvView(x, u, base));
        }
        o.add("cctv", cams);
        o.addProperty("cctv_count", cams.size());
        int index = 0;
        for (JsonObject other : st.routes) {
            if (other == r) break;
            if (id(u).equals(str(other, "user_id"))) index++;
        }
        o.addProperty("access_status", st.isPremium(u) || index < st.setting("free_route_limit") ? "granted" : "locked");
        return o;
    }

    private Object saveRoute(Call c, String routeId) {
        JsonObject u = user(c);
        JsonObject r;
        if (routeId == null) {
            long count = st.routes.stream().filter(x -> id(u).equals(str(x, "user_id"))).count();
            if (!st.isPremium(u) && count >= st.setting("free_route_limit")) throw ApiError.upgrade();
            r = new JsonObject();
            r.addProperty("id", String.valueOf(st.nextId()));
            r.addProperty("user_id", id(u));
        } else {
            r = ownRoute(c);
        }
        String name = c.required("name");
        double[] coords = new double[4];
        String[] keys = {"source_latitude", "source_longitude", "destination_latitude", "destination_longitude"};
        for (int i = 0; i < 4; i++) {
            try {
                coords[i] = Double.parseDouble(c.required(keys[i]));
            } catch (NumberFormatException e) {
                throw bad("ValidationError", keys[i] + " must be a number", keys[i] + " harus berupa angka");
            }
        }
        JsonArray ids = new JsonArray();
        JsonElement cams = c.json().get("cctv");
        if (cams != null && cams.isJsonArray()) {
            for (JsonElement e : cams.getAsJsonArray()) {
                String cid = e.isJsonObject() && e.getAsJsonObject().has("id") ? e.getAsJsonObject().get("id").getAsString() : null;
                JsonObject x = byId(st.cctvs, cid);
                if (x == null) throw bad("InvalidCctv", "Unknown CCTV " + cid, "CCTV " + cid + " tidak dikenal");
                ids.add(x.get("id").getAsLong());
            }
        }
        r.addProperty("name", name);
        for (int i = 0; i < 4; i++) r.addProperty(keys[i], coords[i]);
        r.addProperty("source_address", c.s("source_address"));
        r.addProperty("destination_address", c.s("destination_address"));
        String dest = c.s("destination_address");
        r.addProperty("destination_place_name", dest == null ? null : dest.split(",")[0].trim());
        JsonElement direction = c.json().get("direction");
        r.add("direction", direction != null && direction.isJsonObject() ? direction.deepCopy() : JsonNull.INSTANCE);
        r.add("cctv_ids", ids);
        if (routeId == null) st.routes.add(r);
        return ok(routeView(r, u, c.base));
    }

    private Object routeList(Call c) {
        JsonObject u = user(c);
        JsonArray a = new JsonArray();
        for (JsonObject r : st.routes) if (id(u).equals(str(r, "user_id"))) a.add(routeView(r, u, c.base));
        return ok(a);
    }

    // ---- rewards ------------------------------------------------------------------------------

    private JsonObject reward(String rid) {
        JsonObject r = byId(st.rewards, rid);
        if (r == null) throw ApiError.notFound();
        return r;
    }

    private int sold(JsonObject reward) {
        int n = 0;
        for (JsonObject v : st.vouchers) if (id(reward).equals(str(v, "reward_id"))) n++;
        return n;
    }

    private int boughtBy(JsonObject reward, JsonObject u) {
        int n = 0;
        for (JsonObject v : st.vouchers) if (id(reward).equals(str(v, "reward_id")) && id(u).equals(str(v, "user_id"))) n++;
        return n;
    }

    private String merchantName(JsonObject reward) {
        JsonObject m = byId(st.merchants, str(reward, "merchant_id"));
        return m == null ? null : str(m, "name");
    }

    /** The fields RewardItem, RewardDetail and HistoryRedeem share. */
    private JsonObject rewardBase(JsonObject r, JsonObject u, String base) {
        JsonObject o = pick(r, "id", "name", "description", "point_price", "quota", "started_at", "ended_at", "is_premium");
        o.addProperty("merchant", merchantName(r));
        o.addProperty("remaining_quota", Math.max(0, r.get("quota").getAsInt() - sold(r)));
        o.addProperty("image_url", base + "/media/reward-" + id(r) + ".jpg");
        o.addProperty("thumbnail_url", base + "/media/reward-" + id(r) + "-thumb.jpg");
        o.addProperty("icon_url", base + "/media/merchant-" + str(r, "merchant_id") + ".png");
        o.addProperty("asset_url", base + "/media/reward-" + id(r) + ".jpg");
        o.addProperty("share_url", base + "/share/rewards/" + id(r));
        o.addProperty("shareable_url", base + "/share/rewards/" + id(r));
        o.addProperty("is_favorite", u != null && st.setOf(st.rewardFavourites, id(u)).contains(id(r)));
        return o;
    }

    private JsonObject rewardItem(JsonObject r, JsonObject u, String base, int index) {
        JsonObject o = rewardBase(r, u, base);
        o.addProperty("content_type", "reward");
        o.addProperty("index", index);
        o.add("user_reward_id", JsonNull.INSTANCE);
        o.add("background_color", JsonNull.INSTANCE);
        o.add("title_color", JsonNull.INSTANCE);
        o.add("hint_color", JsonNull.INSTANCE);
        return o;
    }

    private Object rewardCategories(Call c) {
        return okPage(page(c, st.rewardCategories, c.qi("page", 1), c.qi("limit", 10), cat -> {
            JsonObject o = pick(cat, "id", "name", "nickname", "badge_color", "created_at");
            o.addProperty("icon_url", c.base + "/media/reward-category-" + id(cat) + ".png");
            return o;
        }));
    }

    private Object rewardList(Call c) {
        JsonObject u = optUser(c);
        String search = c.q("search"), category = c.q("category"), endedBy = c.q("ended_at");
        int min = c.q("min_point") == null || "null".equals(c.q("min_point")) ? Integer.MIN_VALUE : c.qi("min_point", 0);
        int max = c.q("max_point") == null || "null".equals(c.q("max_point")) ? Integer.MAX_VALUE : c.qi("max_point", 0);
        LocalDateTime endLimit = endedBy == null || "null".equals(endedBy) ? null : Store.time(endedBy.substring(0, Math.min(10, endedBy.length()))).plusDays(1);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : st.rewards) {
            if (Store.ended(r)) continue;
            if (!(contains(str(r, "name"), search) || contains(merchantName(r), search) || contains(str(r, "description"), search))) continue;
            int price = r.get("point_price").getAsInt();
            if (price < min || price > max) continue;
            if (category != null && !"null".equals(category)) {
                JsonObject cat = byId(st.rewardCategories, str(r, "category_id"));
                if (cat == null || !(category.equals(id(cat)) || category.equalsIgnoreCase(str(cat, "nickname")) || category.equalsIgnoreCase(str(cat, "name")))) continue;
            }
            if (endLimit != null && !Store.time(str(r, "ended_at")).isBefore(endLimit)) continue;
            hits.add(r);
        }
        double lat = c.qd("latitude"), lng = c.qd("longitude");
        if ("best-seller".equals(c.q("recomendation"))) {
            hits.sort(Comparator.comparingInt(this::sold).reversed());
        } else if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            hits.sort(Comparator.comparingDouble(r -> km(lat, lng, num(r, "latitude"), num(r, "longitude"))));
        }
        return rewardPage(c, hits, u);
    }

    private JsonObject rewardPage(Call c, List<JsonObject> hits, JsonObject u) {
        int[] index = {0};
        int pageNo = c.qi("page", 1), limit = c.qi("limit", 10);
        index[0] = (Math.max(1, pageNo) - 1) * Math.max(1, limit);
        return okPage(page(c, hits, pageNo, limit, r -> rewardItem(r, u, c.base, ++index[0])));
    }

    private Object rewardFavourites(Call c) {
        JsonObject u = user(c);
        List<JsonObject> hits = new ArrayList<>();
        for (String rid : st.setOf(st.rewardFavourites, id(u))) {
            JsonObject r = byId(st.rewards, rid);
            if (r != null) hits.add(r);
        }
        return rewardPage(c, hits, u);
    }

    private Object rewardToggleFavourite(Call c) {
        JsonObject u = user(c);
        JsonObject r = reward(c.var("id"));
        Set<String> fav = st.setOf(st.rewardFavourites, id(u));
        boolean now = fav.add(id(r)) || !fav.remove(id(r));
        JsonObject o = new JsonObject();
        o.addProperty("favorite", now);
        return ok(o);
    }

    private Object rewardDetail(Call c) {
        JsonObject r = reward(c.var("reward_id"));
        JsonObject u = optUser(c);
        JsonObject o = rewardBase(r, u, c.base);
        int maxUsage = st.setting("reward_max_usage");
        o.addProperty("max_usage", maxUsage);
        o.addProperty("remaining_usage", Math.max(0, maxUsage - (u == null ? 0 : boughtBy(r, u))));
        return ok(o);
    }

    private Object purchaseReward(Call c) {
        JsonObject u = user(c);
        JsonObject r = reward(c.var("id"));
        if (Store.ended(r)) throw bad("RewardExpired", "This reward has ended", "Hadiah ini sudah berakhir");
        if (flag(r, "is_premium") && !st.isPremium(u)) throw ApiError.upgrade();
        if (r.get("quota").getAsInt() - sold(r) <= 0) throw bad("OutOfQuota", "This reward is sold out", "Hadiah ini sudah habis");
        if (boughtBy(r, u) >= st.setting("reward_max_usage")) throw bad("MaxUsageReached", "You have reached the limit for this reward", "Kamu sudah mencapai batas hadiah ini");
        int price = r.get("point_price").getAsInt();
        if (st.points(u) < price) throw bad("BalanceNotEnough", "Not enough points", "Poin kamu tidak cukup");
        JsonObject v = new JsonObject();
        v.addProperty("id", String.valueOf(st.nextId()));
        v.addProperty("user_id", id(u));
        v.addProperty("reward_id", id(r));
        v.addProperty("status", "pending");
        v.addProperty("created_at", now());
        st.vouchers.add(0, v);
        st.addPoints(u, -price, "reward");
        return ok(pick(v, "id"));
    }

    private String voucherStatus(JsonObject v) {
        if ("used".equals(str(v, "status"))) return "used";
        JsonObject r = byId(st.rewards, str(v, "reward_id"));
        return r == null || Store.ended(r) ? "expired" : "pending";
    }

    private JsonObject ownVoucher(Call c, String voucherId) {
        JsonObject u = user(c);
        for (JsonObject v : st.vouchers) {
            if (voucherId.equals(str(v, "id")) && id(u).equals(str(v, "user_id"))) return v;
        }
        throw ApiError.notFound();
    }

    private JsonObject voucherView(JsonObject v, JsonObject u, String base) {
        JsonObject r = reward(str(v, "reward_id"));
        JsonObject o = rewardBase(r, u, base);
        o.addProperty("id", str(v, "id"));
        o.addProperty("user_reward_id", str(v, "id"));
        o.addProperty("point_price", String.valueOf(r.get("point_price").getAsInt()));
        o.addProperty("merchant_id", str(r, "merchant_id"));
        o.addProperty("status", voucherStatus(v));
        o.addProperty("created_at", str(v, "created_at"));
        return o;
    }

    private Object userRewards(Call c) {
        JsonObject u = user(c);
        String filter = c.q("filter_type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject v : st.vouchers) {
            if (id(u).equals(str(v, "user_id")) && (filter == null || filter.equals(voucherStatus(v)))) mine.add(v);
        }
        int[] index = {0};
        return okPage(page(c, mine, c.qi("page", 1), c.qi("limit", 10), v -> {
            JsonObject o = rewardItem(reward(str(v, "reward_id")), u, c.base, ++index[0]);
            o.addProperty("id", str(v, "id"));
            o.addProperty("user_reward_id", str(v, "id"));
            o.addProperty("status", voucherStatus(v));
            return o;
        }));
    }

    private Object redeemVoucher(Call c) {
        JsonObject u = user(c);
        JsonObject v = ownVoucher(c, c.var("user_reward_id"));
        JsonObject r = reward(str(v, "reward_id"));
        String status = voucherStatus(v);
        if ("used".equals(status)) throw bad("VoucherAlreadyUsed", "This voucher has already been used", "Voucher ini sudah dipakai");
        if ("expired".equals(status)) throw bad("VoucherExpired", "This voucher has expired", "Voucher ini sudah kedaluwarsa");
        String merchant = c.required("merchant_id");
        if (!merchant.equals(str(r, "merchant_id"))) throw bad("InvalidMerchant", "This voucher cannot be used at this merchant", "Voucher ini tidak berlaku di merchant ini");
        String branch = c.s("branch_id");
        if (branch != null) {
            JsonObject m = byId(st.merchants, merchant);
            boolean known = false;
            for (JsonElement b : m.getAsJsonArray("branches")) known |= branch.equals(b.getAsString());
            if (!known) throw bad("InvalidBranch", "Unknown merchant branch", "Cabang merchant tidak dikenal");
        }
        if (c.s("reward_id") != null && !c.s("reward_id").equals(id(r)) && !c.s("reward_id").equals(str(v, "id"))) {
            throw bad("ValidationError", "reward_id does not match this voucher", "reward_id tidak cocok dengan voucher ini");
        }
        v.addProperty("status", "used");
        v.addProperty("used_at", now());
        v.addProperty("branch_id", branch);
        return ok(null);
    }

    private Object pointHistory(Call c) {
        JsonObject u = user(c);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject h : st.pointHistory) if (id(u).equals(str(h, "user_id"))) mine.add(h);
        return okPage(page(c, mine, c.qi("page", 1), c.qi("limit", 10),
                h -> pick(h, "id", "amount", "type", "source_type", "created_at")));
    }

    // ---- promotions ---------------------------------------------------------------------------

    private JsonObject promoCategory(JsonObject p) {
        return byId(st.promoCategories, str(p, "category_id"));
    }

    private JsonObject promotionView(JsonObject p, String base) {
        JsonObject o = pick(p, "id", "title", "description", "merchant", "address", "latitude", "longitude", "started_at",
                "ended_at", "created_at", "is_premium");
        JsonObject cat = promoCategory(p);
        o.addProperty("category_name", cat == null ? null : str(cat, "display_name"));
        o.addProperty("updated_at", str(p, "created_at"));
        o.addProperty("url", base + "/share/promotions/" + id(p));
        o.addProperty("force_to_url", false);
        o.addProperty("asset_url", base + "/media/promo-" + id(p) + ".jpg");
        o.addProperty("asset_type", str(p, "ad_asset_type") != null ? str(p, "ad_asset_type") : "image");
        o.addProperty("favorite", false);
        o.addProperty("icon_url", base + "/media/promo-" + id(p) + "-icon.png");
        o.addProperty("thumbnail_url", base + "/media/promo-" + id(p) + "-thumb.jpg");
        o.addProperty("shareable_url", base + "/share/promotions/" + id(p));
        return o;
    }

    private boolean inCategory(JsonObject p, String category) {
        if (category == null || "null".equals(category)) return true;
        JsonObject cat = promoCategory(p);
        return cat != null && (category.equals(id(cat)) || category.equalsIgnoreCase(str(cat, "name"))
                || category.equalsIgnoreCase(str(cat, "display_name")));
    }

    private Object promotionCatalog(Call c) {
        String title = c.q("title"), category = c.q("category"), endedBy = c.q("ended_at");
        LocalDateTime endLimit = endedBy == null || "null".equals(endedBy) ? null : Store.time(endedBy.substring(0, Math.min(10, endedBy.length()))).plusDays(1);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : st.promotions) {
            if (!"promo".equals(str(p, "content_type")) || Store.ended(p)) continue;
            if (!contains(str(p, "title"), title) || !inCategory(p, category)) continue;
            if (endLimit != null && !Store.time(str(p, "ended_at")).isBefore(endLimit)) continue;
            hits.add(p);
        }
        double lat = c.qd("latitude"), lng = c.qd("longitude");
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            hits.sort(Comparator.comparingDouble(p -> km(lat, lng, num(p, "latitude"), num(p, "longitude"))));
        }
        return okPage(page(c, hits, c.qi("page", 1), c.qi("limit", 10), p -> promotionView(p, c.base)));
    }

    private Object latestCatalogs(Call c) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : st.promotions) if (!Store.ended(p)) hits.add(p);
        hits.sort(Comparator.comparing((JsonObject p) -> str(p, "created_at")).reversed());
        int[] index = {(Math.max(1, c.qi("page", 1)) - 1) * Math.max(1, c.qi("limit", 10))};
        return okPage(page(c, hits, c.qi("page", 1), c.qi("limit", 10), p -> {
            JsonObject v = promotionView(p, c.base);
            JsonObject o = pick(v, "id", "title", "description", "merchant", "created_at", "started_at", "ended_at", "asset_url",
                    "thumbnail_url", "url", "icon_url", "is_premium", "force_to_url", "favorite");
            o.addProperty("index", ++index[0]);
            o.addProperty("content_type", str(p, "content_type"));
            o.add("background_color", p.has("background_color") ? p.get("background_color") : JsonNull.INSTANCE);
            o.add("title_color", JsonNull.INSTANCE);
            o.add("hint_color", JsonNull.INSTANCE);
            o.add("orientation", p.has("orientation") ? p.get("orientation") : JsonNull.INSTANCE);
            o.add("ad_asset_type", p.has("ad_asset_type") ? p.get("ad_asset_type") : JsonNull.INSTANCE);
            return o;
        }));
    }

    private Object promotionCategories(Call c) {
        List<JsonObject> visible = new ArrayList<>();
        for (JsonObject cat : st.promoCategories) if (cat.get("is_hidden").getAsInt() == 0) visible.add(cat);
        return okPage(page(c, visible, c.qi("page", 1), c.qi("limit", 10), cat -> {
            JsonObject o = pick(cat, "id", "name", "display_name", "icon", "is_hidden");
            JsonArray promos = new JsonArray();
            for (JsonObject p : st.promotions) {
                if (id(cat).equals(str(p, "category_id")) && "promo".equals(str(p, "content_type")) && !Store.ended(p)) {
                    promos.add(promotionView(p, c.base));
                }
            }
            o.add("promotions", promos);
            o.addProperty("promotions_count", promos.size());
            return o;
        }));
    }

    private Object promotionDetail(Call c) {
        JsonObject p = byId(st.promotions, c.var("promotion_id"));
        if (p == null) throw ApiError.notFound();
        if (flag(p, "is_premium") && !st.isPremium(optUser(c))) throw ApiError.upgrade();
        String source = c.q("source") == null ? "direct" : c.q("source");
        JsonObject views = p.has("views") ? p.getAsJsonObject("views") : new JsonObject();
        views.addProperty(source, views.has(source) ? views.get(source).getAsInt() + 1 : 1);
        p.add("views", views);
        return ok(promotionView(p, c.base));
    }

    // ---- inbox and preferences ----------------------------------------------------------------

    private JsonObject notificationView(JsonObject n, JsonObject u, String base) {
        JsonObject o = pick(n, "notification_id", "title", "body", "type", "url", "created_at");
        int nid = n.get("notification_id").getAsInt();
        o.addProperty("id", String.valueOf(nid));
        o.addProperty("image", base + "/media/notification-" + nid + ".jpg");
        o.addProperty("is_read", u != null && st.setOf(st.readNotifications, id(u)).contains(nid));
        return o;
    }

    private JsonObject notification(Call c) {
        for (JsonObject n : st.notifications) if (c.var("id").equals(str(n, "notification_id"))) return n;
        throw ApiError.notFound();
    }

    private Object notificationList(Call c) {
        JsonObject u = user(c);
        String topicsParam = c.q("topics");
        List<String> wanted = new ArrayList<>();
        if (topicsParam != null) for (String t : topicsParam.split(",")) if (!t.isBlank()) wanted.add(t.trim().toLowerCase());
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject n : st.notifications) if (wanted.isEmpty() || wanted.contains(str(n, "type"))) hits.add(n);
        hits.sort(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed());
        return okPage(page(c, hits, c.qi("page", 1), c.qi("limit", 10), n -> notificationView(n, u, c.base)));
    }

    private Object notificationDetail(Call c) {
        JsonObject n = notification(c);
        JsonObject u = optUser(c);
        if (u != null) st.setOf(st.readNotifications, id(u)).add(n.get("notification_id").getAsInt());
        return ok(notificationView(n, u, c.base));
    }

    private Object notificationAction(Call c) {
        JsonObject u = user(c);
        JsonObject n = notification(c);
        st.setOf(st.readNotifications, id(u)).add(n.get("notification_id").getAsInt());
        n.addProperty("action", n.has("action") ? n.get("action").getAsInt() + 1 : 1);
        JsonObject o = ok(null);
        o.addProperty("message", "Notification marked as read");
        return o;
    }

    private JsonArray preferences(JsonObject u) {
        Set<Integer> on = st.topicsOf(id(u));
        JsonArray a = new JsonArray();
        for (JsonObject t : st.topics) {
            JsonObject o = pick(t, "id", "name", "display_name", "icon_url");
            o.addProperty("is_enabled", on.contains(t.get("id").getAsInt()));
            a.add(o);
        }
        return a;
    }

    private Object updatePreferences(Call c) {
        JsonObject u = user(c);
        JsonElement list = c.json().get("preference");
        if (list == null || !list.isJsonArray()) throw ApiError.required("preference");
        Set<Integer> on = new java.util.HashSet<>();
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("id")) throw ApiError.required("preference.id");
            int tid = e.getAsJsonObject().get("id").getAsInt();
            if (byId(st.topics, String.valueOf(tid)) == null) throw bad("ValidationError", "Unknown preference " + tid, "Preferensi " + tid + " tidak dikenal");
            on.add(tid);
        }
        st.enabledTopics.put(id(u), on);
        return ok(preferences(u));
    }

    // ---- web connect, loan request ------------------------------------------------------------

    private Object webLinks(Call c) {
        JsonObject u = user(c);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject l : st.webLinks) if (id(u).equals(str(l, "user_id"))) mine.add(l);
        return okPage(page(c, mine, c.qi("page", 1), c.qi("limit", 10),
                l -> pick(l, "id", "latitude", "longitude", "status", "platform", "browser", "login_at")));
    }

    private Object linkWeb(Call c) {
        JsonObject u = user(c);
        JsonObject code = st.webCodes.remove(c.required("code"));
        if (code == null) throw new ApiError(404, "InvalidCode", "This code is unknown or already used", "Kode tidak dikenal atau sudah dipakai");
        JsonObject l = new JsonObject();
        l.addProperty("id", (int) st.nextId());
        l.addProperty("user_id", id(u));
        l.addProperty("latitude", c.s("latitude"));
        l.addProperty("longitude", c.s("longitude"));
        l.addProperty("status", "connected");
        l.addProperty("platform", str(code, "platform"));
        l.addProperty("browser", str(code, "browser"));
        l.addProperty("login_at", now());
        st.webLinks.add(0, l);
        return ok(null);
    }

    private Object disconnectWeb(Call c) {
        JsonObject u = user(c);
        for (JsonObject l : st.webLinks) {
            if (c.var("id").equals(str(l, "id")) && id(u).equals(str(l, "user_id"))) {
                if (!"connected".equals(str(l, "status"))) throw bad("AlreadyDisconnected", "This session is already disconnected", "Sesi ini sudah terputus");
                l.addProperty("status", "disconnected");
                return ok(null);
            }
        }
        throw ApiError.notFound();
    }

    private Object loanRequest(Call c) {
        c.required("name");
        String phone = Store.normalizeMsisdn(c.required("phone_number"));
        if (phone == null) throw bad("ValidationError", "Invalid phone number", "Nomor telepon tidak valid");
        Predicate<String> positive = k -> {
            try {
                return Long.parseLong(c.required(k).replaceAll("[.,\\s]", "")) > 0;
            } catch (NumberFormatException e) {
                return false;
            }
        };
        for (String k : new String[]{"amount", "tenor"}) {
            if (!positive.test(k)) throw bad("ValidationError", k + " must be a positive number", k + " harus berupa angka positif");
        }
        JsonObject form = c.json().deepCopy();
        form.addProperty("phone_number", phone);
        JsonObject u = optUser(c);
        form.addProperty("user_id", u == null ? null : id(u));
        form.addProperty("created_at", now());
        // The request is only appended to st.loans as a copy of the body, with the normalised
        // phone number, the caller's id or null, and the time. Nothing is forwarded and no
        // reference is returned.
        st.loans.add(form);
        return ok(null);
    }
}
