package loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;
import backend.StandInServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesActivity;
import id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailActivity;
import id.co.cyvaren.presentation.loyaltyscanqr.QRCameraActivity;
import id.co.cyvaren.presentation.pointhistory.PointHistoryActivity;
import id.co.cyvaren.presentation.vallerix.category.RewardCategoryActivityV2;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.AppRun;

/**
 * Loyalty from the home menu, against the stand-in server's rewards (seed.json): budi has 1500
 * points and an expired voucher, sari 300.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobsTest {
    private StandInServer server;
    private AppRun run;

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
        // One camera is registered so the QR screen finds a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void openLoyaltyAs(String email, String password) throws Exception {
        // Each call builds a new app run, so run is only usable after this.
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn(email, password);
        run.tapText("Loyalty");
    }

    /** Opens the reward and redeems it with points, confirming in the app's dialog. */
    private void redeem(String reward) throws Exception {
        run.tapText(reward);
        run.tap("btn_redeem_point");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.follow();
    }

    /** Redeems the reward and keeps the voucher ("Save"). */
    private void buy(String reward) throws Exception {
        redeem(reward);
        // The success dialog must appear before btn_one keeps the voucher.
        assertTrue(run.dialogTexts().contains("Voucher redeemed"));
        run.tap("btn_one");
    }

    /** The camera sees this QR code: the decoded image goes to the scanner's own barcode callback. */
    private void scan(String text) throws Exception {
        int size = 300;
        // The text is encoded as a QR code in a 300 by 300 matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            // Pixels are row-major, set modules opaque black and others opaque white; x 5, y 2
            // lands at index 2 * 300 + 5 = 605.
            for (int x = 0; x < size; x++) pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        // Decoding the image back yields a Result built as a real scan would build it, with format
        // and points besides the text.
        Result decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels))));
        DecoratedBarcodeView scanner = run.current.findViewById(run.current.getResources().getIdentifier("zxing_barcode_scanner", "id", run.current.getPackageName()));
        // BarcodeView keeps the callback the screen installed in a private field, reached by
        // reflection.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner.getBarcodeView())).barcodeResult(new BarcodeResult(decoded, null));
        run.follow();
    }

    @Test
    public void theHubShowsPointsAndCategories() throws Exception {
        openLoyaltyAs("budi@example.com", "rahasia123");
        // budi's seeded 1500 points appear with the main categories and a featured reward.
        assertTrue(run.visibleTexts().containsAll(List.of("1500 Points", "F&B", "Household", "Lifestyle", "More", "Kopi Susu Gratis")));
        run.tapText("More");
        assertEquals(LoyaltyCategoriesActivity.class, run.current.getClass());
        run.tapText("Lifestyle");
        assertEquals(RewardCategoryActivityV2.class, run.current.getClass());
        List<String> shown = run.visibleTexts();
        assertTrue(shown.contains("Tiket Nonton Premium"));
        // The Lifestyle list holds its own rewards and not the F&B one.
        assertFalse(shown.contains("Kopi Susu Gratis"));
    }

    @Test
    public void aCategoryIsFilteredAndSearched() throws Exception {
        openLoyaltyAs("budi@example.com", "rahasia123");
        run.tapText("F&B");
        // The filter menu item's id is looked up by name.
        int filter = run.current.getResources().getIdentifier("action_filter", "id", run.current.getPackageName());
        Shadows.shadowOf(run.current).clickMenuItem(filter);
        run.follow();
        run.type("edt_point_min", "300");
        run.type("edt_point_max", "500");
        run.tap("btn_submit_filter_loyalty");
        // Kopi Susu Gratis costs 200 points (1500 falls to 1300 when it is bought), so it lies
        // outside 300 to 500; Croissant 2 for 1 lies inside, above sari's 300 points.
        assertTrue(run.visibleTexts().contains("Croissant 2 for 1"));
        assertFalse(run.visibleTexts().contains("Kopi Susu Gratis"));

        Shadows.shadowOf(run.current).clickMenuItem(filter);
        run.follow();
        // the filter opens again on the range that is applied
        assertEquals("300", ((TextView) run.view("edt_point_min")).getText().toString());
        assertEquals("500", ((TextView) run.view("edt_point_max")).getText().toString());
        run.type("edt_search", "Susu");
        run.tap("btn_search");
        List<String> shown = run.visibleTexts();
        // Counting matches checks that the result is listed once, not repeated.
        assertEquals(1, shown.stream().filter("Kopi Susu Gratis"::equals).count());
        assertFalse(shown.contains("Croissant 2 for 1"));
    }

    @Test
    public void aRewardIsBoughtWithPoints() throws Exception {
        openLoyaltyAs("budi@example.com", "rahasia123");
        buy("Kopi Susu Gratis");
        // 1500 less the 200-point price leaves 1300.
        assertTrue(run.visibleTexts().contains("1300 Points"));
        run.tapText("Vouchers");
        assertTrue(run.visibleTexts().contains("Kopi Susu Gratis"));
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        openLoyaltyAs("sari@example.com", "premium123");
        redeem("Croissant 2 for 1");
        assertTrue(run.dialogTexts().contains("Insufficient points"));
        // The refusal leaves the server-side balance at 300.
        assertTrue(run.serverGet("/api/users/points/balance").contains("\"point_balance\":300"));
    }

    @Test
    public void aRewardIsSharedAndAFavouriteListed() throws Exception {
        openLoyaltyAs("budi@example.com", "rahasia123");
        run.tapText("Croissant 2 for 1");
        run.tap("iv_favorite_loyalty_detail");
        run.tap("right_toolbar_ic_secondary");
        // The share button sends a chooser; the share intent inside carries text starting with the
        // reward's name.
        Intent share = run.outside.get(run.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Croissant 2 for 1"));
        run.pressBack();
        // The Favorite tab lists only the reward marked above.
        run.tapText("Favorite");
        List<String> shown = run.visibleTexts();
        assertTrue(shown.contains("Croissant 2 for 1"));
        assertFalse(shown.contains("Kopi Susu Gratis"));
    }

    @Test
    public void aVoucherIsRedeemedByTheMerchantsQrCode() throws Exception {
        openLoyaltyAs("budi@example.com", "rahasia123");
        buy("Kopi Susu Gratis");
        run.tapText("Vouchers");
        run.tapText("Kopi Susu Gratis");
        run.tap("btn_used_voucher");
        assertEquals(QRCameraActivity.class, run.current.getClass());

        scan("{\"merchant_id\":\"M-BIOS\",\"branch_id\":\"GBK\",\"reward_id\":\"301\"}"); // another merchant's code
        // A code for another merchant is refused with a toast and the camera screen stays open.
        assertEquals("This voucher cannot be used at this merchant", ShadowToast.getTextOfLatestToast());
        assertEquals(QRCameraActivity.class, run.current.getClass());
        scan("not a voucher code");
        // Text that is not a voucher code gives this toast.
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());

        scan("{\"merchant_id\":\"M-KOPI\",\"branch_id\":\"KMG\",\"reward_id\":\"301\"}");
        // The matching merchant's code marks the voucher redeemed and opens its detail.
        assertEquals(VoucherDetailActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Redeemed"));
        run.pressBack();
        run.tapText("Used");
        // The voucher then appears under Used.
        assertTrue(run.visibleTexts().contains("Kopi Susu Gratis"));
    }

    @Test
    public void anExpiredVoucherCannotBeUsed() throws Exception {
        openLoyaltyAs("budi@example.com", "rahasia123");
        run.tapText("Vouchers");
        // Expired vouchers are kept out of the default voucher list.
        assertFalse(run.visibleTexts().contains("Popcorn Besar"));
        run.tapText("Expired");
        run.tapText("Popcorn Besar");
        assertTrue(run.visibleTexts().contains("Expired"));
        // An expired voucher has no button to use it.
        assertFalse(run.isShown("btn_used_voucher"));
    }

    @Test
    public void thePointsHistoryListsASpend() throws Exception {
        openLoyaltyAs("budi@example.com", "rahasia123");
        buy("Kopi Susu Gratis");
        run.tap("img_point");
        assertEquals(PointHistoryActivity.class, run.current.getClass());
        // The 200-point purchase shows as -200 in the history.
        assertTrue(run.visibleTexts().contains("-200"));
        run.pressBack();
        run.pressBack();
        run.tapText("Points");
        // After going back, the Points tab lists the same spend.
        assertTrue(run.visibleTexts().contains("-200"));
    }
}
