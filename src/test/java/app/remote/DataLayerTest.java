/*
 * Exercises the data layer that AppModule builds, against a StandInServer that is started before
 * each test and stopped after it. Each test asks the module for a repository, sends requests
 * through it and blocks for the last Resource the Observable emits. Authenticated calls need the
 * login token written into the session the module provides first, because the client reads its
 * auth header from that session. The seeded accounts and inbox messages used here come from the
 * server's data.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.ApiService;
import api.UserSession;
import app.di2.AppModule;
import app.di2.InjectingApplication;
import backend.StandInServer;
import id.co.obtedex.model.request.LoginRequest;
import id.co.obtedex.model.request.inbox.InboxRequest;
import id.co.obtedex.model.request.register.RegisterRequest;
import id.co.obtedex.model.response.inbox.InboxDomainModel;
import id.co.obtedex.model.response.login.LoginDomainModel;
import id.co.obtedex.model.response.profile.ProfileDomainModel;
import id.co.obtedex.model.response.register.RegisterDomainModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.state.Resource;
import start.AppRun;

/**
 * The data layer as the app's own graph builds it (AppModule.provideRepository: the domain
 * repository, the DTO repository, Retrofit, the interceptors and the session) against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private StandInServer server;
    private AppModule module;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        // The module comes from the prepared application, so the objects it provides are built as
        // the app builds them.
        module = (AppModule) ((InjectingApplication) AppRun.prepare(server)).getValue();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpThenLogInAndTheTokenCarriesLaterCalls() {
        ApiService repository = module.provideRepository();
        RegisterRequest register = new RegisterRequest();
        register.setName("Rina Wati");
        register.setEmail("rina@example.com");
        register.setPassword("rahasia456");
        // blockingLast waits for the stream to complete and returns its final Resource, so only
        // the settled outcome is checked.
        Resource<RegisterDomainModel> signedUp = repository.registerUser(register).blockingLast();
        assertTrue(signedUp.toString(), signedUp instanceof Resource.Success);
        assertEquals("rina@example.com", signedUp.data.getUser().getEmail());

        // a new account without a phone waits for its email to be verified; a verified one logs in
        Resource<LoginDomainModel> refused = repository.login(new LoginRequest("rina@example.com", "rahasia456", null, null, "1", null)).blockingLast();
        assertTrue(refused.toString(), refused instanceof Resource.Failure);
        Resource<LoginDomainModel> login = repository.login(new LoginRequest("budi@example.com", "rahasia123", null, null, "1", null)).blockingLast();
        assertTrue(login.toString(), login instanceof Resource.Success);
        // The token comes from the login response's user; the empty check keeps the profile call
        // below from passing without one.
        String token = login.data.getUser().getApiToken();
        assertFalse(token.isEmpty());
        // stored as the login screen stores it; the main client's auth header reads it from there
        UserSession session = module.provideCacheStorage();
        // This has to happen before getProfile is requested, since the session is where the client
        // looks for the token.
        session.setAvatarUrl(token);

        // A new repository from the module still carries the token, which shows that it lives in
        // the shared session and not in the first repository.
        Resource<ProfileDomainModel> profile = module.provideRepository().getProfile().blockingLast();
        assertTrue(profile.toString(), profile instanceof Resource.Success);
        assertEquals("Budi Santoso", profile.data.getUser().getName());
    }

    @Test
    public void aWrongPasswordFailsWithTheServersMessage() {
        Resource<LoginDomainModel> login = module.provideRepository()
                .login(new LoginRequest("budi@example.com", "salah", null, null, "1", null)).blockingLast();
        // Either failure type is accepted; what matters is that the server's message, which
        // mentions the password, reaches the Resource's text.
        assertTrue(login.toString(), login instanceof Resource.Failure || login instanceof Resource.Error);
        assertTrue(login.toString(), login.toString().contains("password"));
    }

    @Test
    public void theInboxIsReadPageByPage() {
        ApiService repository = module.provideRepository();
        Resource<LoginDomainModel> login = repository.login(new LoginRequest("budi@example.com", "rahasia123", null, null, "1", null)).blockingLast();
        // The token is stored before the inbox calls, as in the sign-up test.
        module.provideCacheStorage().setAvatarUrl(login.data.getUser().getApiToken());

        // Only the second argument differs, 1 and then 2; with the first at 2 the pages hold two
        // messages and then one, three in all for this account.
        Resource<InboxDomainModel> first = repository.getInbox(new InboxRequest(2, 1, 0, "", 0)).blockingLast();
        Resource<InboxDomainModel> second = repository.getInbox(new InboxRequest(2, 2, 0, "", 0)).blockingLast();
        assertEquals(2, first.data.getData().size());
        assertEquals(1, second.data.getData().size());
        assertEquals("Pemeliharaan", first.data.getData().get(0).getTitle());
        assertEquals("Promo Kopi", second.data.getData().get(0).getTitle());
    }
}
