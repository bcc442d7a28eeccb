/*
 * Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing 6.x): a purchase
 * read from the store's JSON. Besides the library's getters, callers use the minified members:
 * field c (the parsed JSON), a() account identifiers, b() order id, c() purchase state,
 * d() purchase token, e() acknowledged, f() auto-renewing. The stand-in store never returns one.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Purchase, this stub overrides neither equals nor hashCode, so two purchases
 * with the same JSON and signature compare unequal.
 */
public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.a = jsonPurchaseInfo;
        this.b = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    /** getAccountIdentifiers(). */
    public AccountIdentifiers a() {
        String accountId = c.optString("obfuscatedAccountId", null);
        String profileId = c.optString("obfuscatedProfileId", null);
        if (accountId == null && profileId == null) {
            return null;
        }
        return new AccountIdentifiers(profileId, accountId);
    }

    /** getOrderId(). */
    public String b() {
        String orderId = c.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    /** getPurchaseState(). */
    public int c() {
        return c.optInt("purchaseState", 1) != 4 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
    }

    /** getPurchaseToken(). */
    public String d() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** isAcknowledged(). */
    public boolean e() {
        return c.optBoolean("acknowledged", true);
    }

    /** isAutoRenewing(). */
    public boolean f() {
        return c.optBoolean("autoRenewing");
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return a();
    }

    public String getOrderId() {
        return b();
    }

    public int getPurchaseState() {
        return c();
    }

    public String getPurchaseToken() {
        return d();
    }

    public boolean isAcknowledged() {
        return e();
    }

    public boolean isAutoRenewing() {
        return f();
    }

    public String getOriginalJson() {
        return a;
    }

    public String getSignature() {
        return b;
    }

    public long getPurchaseTime() {
        return c.optLong("purchaseTime");
    }

    public String getPackageName() {
        return c.optString("packageName");
    }

    public int getQuantity() {
        return c.optInt("quantity", 1);
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
