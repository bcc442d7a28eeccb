package start;

import static org.junit.Assert.assertEquals;

import backend.StandInServer;
import id.co.cyvaren.presentation.main.MainActivity;
import id.co.cyvaren.presentation.selectlanguage.SelectLanguageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher: language choice on the first start, the main screen after. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartAsksForTheLanguageThenLaterStartsOpenTheMainScreen() throws Exception {
        StandInServer server = AppRun.server();
        try {
            AppRun first = AppRun.launch(server);
            assertEquals(SelectLanguageActivity.class, first.current.getClass());
            first.tap("btn_continue");
            assertEquals(MainActivity.class, first.current.getClass());

            AppRun again = AppRun.launch(server);
            assertEquals(MainActivity.class, again.current.getClass());
        } finally {
            server.stop();
        }
    }
}
