/*
 * Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing 6.x), also
 * called by its minified name d_2 (see ProductDetailsAliases.kt). The stand-in store knows a
 * product by the id and type it was asked for; a subscription's offers are the base plans that
 * this device's store is given in the system property cyvaren.billing.<productId> (their tags,
 * separated by commas), each with the offer token "<productId>:<tag>".
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOfferDetails = BillingClient.ProductType.SUBS.equals(productType)
                ? configuredOffers(productId)
                : null;
    }

    private static List<SubscriptionOfferDetails> configuredOffers(String productId) {
        List<SubscriptionOfferDetails> offers = new ArrayList<>();
        String tags = System.getProperty("cyvaren.billing." + productId, "");
        for (String tag : tags.split(",")) {
            if (!tag.trim().isEmpty()) {
                offers.add(new SubscriptionOfferDetails(productId + ":" + tag.trim(),
                        Collections.singletonList(tag.trim())));
            }
        }
        return offers;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final List<String> offerTags;

        SubscriptionOfferDetails(String offerToken, List<String> offerTags) {
            this.offerToken = offerToken;
            this.offerTags = offerTags;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }
    }
}
