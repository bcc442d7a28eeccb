package loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import androidx.fragment.app.FragmentActivity;
import backend.StandInServer;
import id.co.cyvaren.R;
import id.co.cyvaren.presentation.moladin.DetailMoladinInfoActivity;
import id.co.cyvaren.presentation.moladin.form.FormMoladinActivity;
import id.co.cyvaren.presentation.moladin.model.MoladinModel;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.AppRun;

/**
 * The vehicle-loan request. Nothing in the app opens the loan screens: the offer's screen is opened
 * by an intent with the offer, as the system opens an activity of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanJobsTest {
    private StandInServer server;
    private AppRun run;

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
        run = AppRun.launch(server);
        run.tap("btn_continue");
        // The model travels as the extra KEY_DATA_MOLADIN; its title is what the next line expects
        // on screen.
        run.open(new Intent(RuntimeEnvironment.getApplication(), DetailMoladinInfoActivity.class).putExtra("KEY_DATA_MOLADIN",
                new MoladinModel(server.url() + "/media/loan.jpg", "Dana Tunai", "Pinjaman dengan jaminan BPKB", "", 1)));
        assertTrue(run.visibleTexts().contains("Dana Tunai"));
        run.tap("btn_more_info");
        assertEquals(FormMoladinActivity.class, run.current.getClass());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aCarLoanIsRequestedWithALocationPickedOnTheMapAndATenorFromThePopup() throws Exception {
        // Placed before the map opens, since the map starts at the device's place and the click
        // below picks it; the sent address must read -6.9025,107.6188.
        AppRun.placeDevice(-6.9025, 107.6188);
        run.type("edt_name", "Budi Santoso");
        run.type("edt_email", "budi@example.com");
        run.type("edt_phone_number", "+6281234567890"); // the form takes a number with its country code
        run.tap("btn_location"); // the map opens at the device's place; a tap on it picks that place
        ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentById(R.id.map).getView().performClick();
        run.follow();
        assertEquals(FormMoladinActivity.class, run.current.getClass());
        run.tap("iv_moladin_type_car");
        run.tap("checkbox_option_1");
        run.tap("btn_submit_first");
        // The vehicle fields show only once the first step is accepted.
        assertTrue(run.isShown("edt_vehicle_brand"));
        run.type("edt_vehicle_brand", "Toyota");
        run.type("edt_vehicle_type", "Avanza");
        run.type("edt_vehicle_year", "2019");
        run.type("edt_amount", "15000000");
        run.tap("btn_tenor");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View tenors = popup.getContentView(); // a car is lent for 12 to 48 months
        // For a car the 6-month option is hidden and 48 months is offered.
        assertEquals(View.GONE, tenors.findViewById(R.id.btn_tenor_6).getVisibility());
        assertEquals(View.VISIBLE, tenors.findViewById(R.id.btn_tenor_48).getVisibility());
        run.tap("btn_tenor_24");
        // Picking a tenor closes the popup.
        assertFalse(popup.isShowing());
        run.tap("btn_submit_final");
        // Without the agreement box ticked, submitting only shows this toast.
        assertEquals("Setujui syarat dan ketentuan terlebih dahulu", ShadowToast.getTextOfLatestToast());
        run.tap("checkbox_agree");
        run.tap("btn_submit_final");
        // The summary writes 15000000 with dot thousands separators and gives the tenor in months.
        assertTrue(run.visibleTexts().containsAll(List.of("Rp. 15.000.000", "24 Bulan")));
        List<String> sent = server.loanRequests();
        assertEquals(1, sent.size());
        // Fields are matched as substrings of the JSON body, so their order and any other fields
        // do not matter.
        for (String field : List.of("\"name\":\"Budi Santoso\"", "\"address\":\"-6.9025,107.6188\"", "\"guarantee\":\"car\"",
                "\"vehicle_brand\":\"Toyota\"", "\"amount\":\"15000000\"", "\"tenor\":\"24\"")) {
            // The whole body is the failure message, so a missing field shows what was actually
            // sent.
            assertTrue(sent.get(0), sent.get(0).contains(field));
        }
    }

    @Test
    public void anEmptyFirstStepMarksItsFieldsAndGoesNoFurther() throws Exception {
        run.tap("btn_submit_first");
        // Each of the four first-step errors must show.
        for (String error : List.of("tv_error_name", "tv_error_email", "tv_error_phone", "tv_error_location")) {
            assertTrue(error, run.isShown(error));
        }
        assertFalse(run.isShown("edt_vehicle_brand"));
        // The failed step sends no request to the server.
        assertTrue(server.loanRequests().isEmpty());
    }
}
