/*
 * Exercises promotions, the inbox, games and the premium subscription under Robolectric. Each test
 * gets a fresh server and app launch, continues past the start screen and logs in, and stopServer
 * shuts the server down afterwards. Tests navigate by visible text or resource id name through
 * AppRun and read intents leaving the app from run.outside. Results are checked both on screen and
 * through the server's API. Two helpers lead to shared starting points: openFoodPromotions opens
 * the first category's list with its filter, and buyTheMonthlyPlan starts a purchase of the
 * cheapest plan and returns the subscription screen.
 */
package promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backend.StandInServer;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import id.co.cyvaren.presentation.games.GamesActivity;
import id.co.cyvaren.presentation.inbox.detail.InboxDetailActivity;
import id.co.cyvaren.presentation.promotions.detail.DetailPromotionActivity;
import id.co.cyvaren.presentation.subscription.SubscriptionActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import start.AppRun;

/** Promotions, the inbox, games and the premium subscription, against the stand-in servers' data (seed.json). */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    private StandInServer server;
    private AppRun run;

    @Before
    public void logInAsBudi() throws Exception {
        server = AppRun.server();
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void openFoodPromotions() throws Exception {
        run.tapText("Promotions");
        // Checks that the overview shows categories and a promotion before going deeper, so a
        // failed load stops here rather than at a later tap.
        assertTrue(run.visibleTexts().containsAll(List.of("Makanan", "Diskon Kopi 50%", "Belanja")));
        run.tapText("See more"); // the first category, Makanan
        // clickMenuItem fires the toolbar's filter item directly, and follow() lets the filter
        // screen open.
        Shadows.shadowOf(run.current).clickMenuItem(run.current.getResources().getIdentifier("action_filter", "id", run.current.getPackageName()));
        run.follow();
    }

    @Test
    public void aPromotionIsSearchedOpenedAndShared() throws Exception {
        openFoodPromotions();
        run.type("edt_search", "Kopi");
        // The search narrows the list to the promotions matching the term.
        run.tap("btn_search");
        List<String> shown = run.visibleTexts();
        assertTrue(shown.contains("Diskon Kopi 50%"));
        assertFalse(shown.contains("Gratis Es Teh"));
        run.tapText("Diskon Kopi 50%");
        assertEquals(DetailPromotionActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Setiap pembelian kopi kedua"));
        run.tapText("Share");
        // Sharing goes out wrapped, and the inner intent under EXTRA_INTENT is the plain send.
        Intent share = run.outside.get(run.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void aFilterThatNothingMatchesEmptiesTheList() throws Exception {
        openFoodPromotions();
        run.tap("btn_filter_thirty_days"); // ending within 30 days: every seeded promotion runs to 2099
        // Applying the filter leaves no promotion in the list.
        run.tap("btn_submit_filter_loyalty");
        List<String> shown = run.visibleTexts();
        assertFalse(shown.contains("Diskon Kopi 50%"));
        assertFalse(shown.contains("Gratis Es Teh"));
    }

    @Test
    public void aPremiumPromotionAsksAFreeUserToUpgrade() throws Exception {
        run.tapText("Promotions");
        run.tapText("Gratis Es Teh");
        assertEquals(DetailPromotionActivity.class, run.current.getClass());
        // The detail screen opens but shows only the upgrade toast, and the promotion's text stays
        // hidden.
        assertEquals("Upgrade to premium to unlock this content", ShadowToast.getTextOfLatestToast());
        assertFalse(run.visibleTexts().contains("Untuk pembelian nasi goreng"));
    }

    @Test
    public void theInboxIsFilteredAndANotificationRead() throws Exception {
        run.tapText("Inbox");
        assertTrue(run.visibleTexts().contains("Poin Bertambah"));
        // Opens the inbox filter and keeps only info notifications.
        run.tap("right_toolbar_ic_primary");
        run.tap("btn_info");
        List<String> shown = run.visibleTexts();
        assertTrue(shown.contains("Pemeliharaan"));
        assertFalse(shown.contains("Poin Bertambah"));
        run.tapText("Pemeliharaan");
        assertEquals(InboxDetailActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("CCTV Pasteur sedang dalam perbaikan"));
        // Opening a notification marks it read on the server.
        assertTrue(run.serverGet("/api/v1/users/notifications?topics=info").contains("\"is_read\":true"));
    }

    @Test
    public void aSavedProfileReloadsTheInboxFromItsFirstPageUnfiltered() throws Exception {
        run.tapText("Inbox");
        run.tap("right_toolbar_ic_primary");
        run.tap("btn_info");
        // The filter is on before the profile is saved.
        assertFalse(run.visibleTexts().contains("Poin Bertambah"));
        run.tap("profile_tab");
        run.tap("lin_edit_profile");
        run.type("tiet_fullname", "Budi Santosa");
        run.tap("btn_save");
        assertTrue(run.dialogTexts().contains("Your profile has been updated."));
        run.pressBack();
        run.tap("inbox_tab");
        List<String> shown = run.visibleTexts();
        // Back on the inbox tab both kinds of notification show again, so the save cleared the
        // filter and reloaded the list.
        assertTrue(shown.containsAll(List.of("Pemeliharaan", "Poin Bertambah")));
    }

    @Test
    public void aNotificationsLinkIsReportedAsItsActionAndOpensThePromotion() throws Exception {
        run.tapText("Inbox");
        run.tap("right_toolbar_ic_primary");
        run.tap("btn_promo");
        run.tapText("Promo Kopi");
        // The server counts actions per notification, and merely opening notification 401 records
        // none.
        assertEquals(0, server.notificationActions(401));
        run.tap("tv_more_info"); // cyvaren://promotions/201
        assertEquals(DetailPromotionActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Diskon Kopi 50%"));
        assertEquals(1, server.notificationActions(401)); // following the link is acting on it
    }

    @Test
    public void aGameOpensInTheBrowser() throws Exception {
        run.tapText("Games");
        assertEquals(GamesActivity.class, run.current.getClass());
        // Kept so its service connection can be checked after the screen is closed.
        GamesActivity games = (GamesActivity) run.current;
        run.tapText("Tebak Kota");
        Intent game = run.outside.get(run.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        // The game opens as a plain VIEW of a page on the server.
        assertEquals(server.url() + "/media/game-601.html", game.getDataString());
        // closed, the screen lets go of its browser service binding
        run.pressBack();
        // Once the screen is closed, its connection appears among the application's unbound
        // connections.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(games.serviceConnection));
    }

    private SubscriptionActivity buyTheMonthlyPlan() throws Exception {
        run.tap("card_user");
        assertEquals(SubscriptionActivity.class, run.current.getClass());
        // The three plan prices; the first is the plan bought here.
        assertTrue(run.visibleTexts().containsAll(List.of("Rp. 20.000", "Rp. 109.000", "Rp. 149.000")));
        run.tapText("Rp. 20.000");
        // Starts the purchase flow; the screen is returned so tests can reach its billing objects.
        run.tap("btn_buy_subscription");
        return (SubscriptionActivity) run.current;
    }

    @Test
    public void theStoreAnswersUnpaidAndNothingIsBought() throws Exception {
        buyTheMonthlyPlan();
        // After the unpaid answer the buy button stays, no success dialog shows, and the server
        // keeps the account free.
        assertTrue(run.isShown("btn_buy_subscription"));
        assertFalse(run.dialogTexts().contains("Payment successful"));
        assertTrue(run.serverGet("/api/v1/account-status").contains("\"account_status\":\"free\""));
    }

    @Test
    public void aPaidPurchaseIsSentAndTheAccountBecomesPremium() throws Exception {
        SubscriptionActivity screen = buyTheMonthlyPlan();
        // the store's answer to the purchase flow, paid (the stand-in store itself answers unpaid)
        String paid = "{\"orderId\":\"GPA.3300-1\",\"packageName\":\"id.co.cyvaren\",\"productId\":\"up_cyvaren_premium_sub\","
                + "\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"token-3300\","
                + "\"obfuscatedAccountId\":\"1\",\"acknowledged\":false,\"autoRenewing\":true}";
        // Calls the billing manager's purchase listener directly with response code 0, the
        // library's OK, as the store would after the flow; follow() then lets the purchase reach
        // the server.
        screen.getBillingViewModel().getBillingManager().onPurchasesUpdated(new BillingResult(0, ""), List.of(new Purchase(paid, "")));
        run.follow();
        assertTrue(run.dialogTexts().contains("Payment successful"));
        run.tap("btn_ok");
        assertFalse(run.isShown("btn_buy_subscription"));
        // The server now records the monthly plan, and reopening the screen shows the plan active
        // with no buy button.
        assertTrue(run.serverGet("/api/v1/account-status").contains("\"plan_id\":\"onemonthpremium\""));
        run.pressBack();
        run.tap("card_user"); // the screen again: the server's status shows the plan active
        assertFalse(run.isShown("btn_buy_subscription"));
    }
}
