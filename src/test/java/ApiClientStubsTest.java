/*
 * Drives the app's ApiClient over HTTP against two in-process stub servers on loopback, started
 * once for the class and stopped after it. Each suspend call runs through runBlocking with a Java
 * lambda that passes the continuation on. One test follows a good login into a live-stream fetch
 * and then a refused account request. The other checks that a wrong password is reported both by
 * the raw login and by the playlist loader.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.ApiClient;
import app.api.XtreamApi;
import app.playlist.PlaylistAuthLoader;

import com.obletix.custom.exceptions.AuthException;
import com.obletix.data.models.Playlist;
import com.obletix.data.models.UserAuth;
import com.obletix.data.models.UserPrefs;
import com.obletix.data.models.stream.live.LiveStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

/**
 * The app's ApiClient against the stand-ins of stubs/ (started in-process on free loopback ports):
 * the Xtream-style provider serves its data file, the account server refuses every request.
 * Default package: the stand-ins are single-file programs in the default package.
 */
public class ApiClientStubsTest {
    /**
     * Shared by both tests; set once in startStandIns and only read afterwards.
     */
    private static XtreamProviderStub provider;
    private static AccountServerStub account;
    private static String providerUrl;
    /**
     * Passed to every ApiClient call that builds a client.
     */
    private static UserPrefs prefs;

    @BeforeClass
    public static void startStandIns() throws Exception {
        provider = new XtreamProviderStub();
        // Port 0 lets the system pick a free port, and the number start returns goes into the base
        // URL, so the URL is only known after start.
        providerUrl = "http://127.0.0.1:" + provider.start(0);
        account = new AccountServerStub();
        // The account server URL is a setting on the singleton, so it must be set before any
        // authenticator is built.
        ApiClient.INSTANCE.setAccountServerUrl("http://127.0.0.1:" + account.start(0) + "/");
        // Only the three timeouts (seconds) of the settings matter to the client.
        prefs = ApiClient.INSTANCE.getGson().fromJson(
                "{\"connectTimeout\":5,\"connectReadTimeout\":5,\"connectWriteTimeout\":5}", UserPrefs.class);
    }

    @AfterClass
    public static void stopStandIns() {
        provider.stop();
        account.stop();
        // Cleared again so the loopback URL does not carry over into later tests in the same JVM.
        ApiClient.INSTANCE.setAccountServerUrl(null);
    }

    @Test
    public void logsInToTheProviderFetchesLiveStreamsAndIsRefusedByTheAccountServer() throws Exception {
        // xtream builds a client for a bare provider URL, usable before any UserAuth exists.
        XtreamApi login = ApiClient.INSTANCE.xtream(prefs, providerUrl);
        // runBlocking takes a function of scope and continuation, so the Java lambda hands the
        // continuation straight to the suspend method.
        Response<UserAuth> auth = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> login.authenticate("demo", "demo123", cont));
        assertTrue(auth.isSuccessful());
        UserAuth userAuth = auth.body();
        // The auth field is 1 for an accepted login; aWrongPasswordIsRefused sees 0 for a refused
        // one.
        assertEquals(Integer.valueOf(1), userAuth.getUserInfo().getAuth());
        // The server info of the login names the same URL the login went to.
        assertEquals(providerUrl, userAuth.getServerInfo().getBaseUrl());

        // create builds the client from the login result rather than from a URL.
        XtreamApi api = ApiClient.INSTANCE.create(prefs, userAuth);
        Response<List<LiveStream>> live = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> api.getLiveStreams("get_live_streams", cont));
        assertTrue(live.isSuccessful());
        List<LiveStream> streams = live.body();
        assertEquals(5, streams.size());
        // The expected id, name and category are the values the provider stub serves.
        assertEquals(101L, streams.get(0).getId());
        assertEquals("News One", streams.get(0).getName());
        assertEquals("2", streams.get(2).getCatId());
        // A second create with the same prefs and login returns the very same client object.
        assertSame(api, ApiClient.INSTANCE.create(prefs, userAuth));

        // The account server call takes device and app details plus an int; the stub answers 403
        // with no body whatever they are.
        Response<String> refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiClient.INSTANCE.authenticator(prefs).authenticate(
                        "device-1", "123456", "com.obletix", "Model", "Maker", "android", "35", 24, cont));
        assertEquals(403, refused.code());
        assertFalse(refused.isSuccessful());
        assertNull(refused.body());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        XtreamApi login = ApiClient.INSTANCE.xtream(prefs, providerUrl);
        Response<UserAuth> auth = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> login.authenticate("demo", "wrong", cont));
        // A refused login still comes back with a body, whose auth is 0 and which has no server
        // info.
        assertEquals(Integer.valueOf(0), auth.body().getUserInfo().getAuth());
        assertNull(auth.body().getServerInfo());

        // The playlist's link is a get.php URL on the provider that carries the wrong password.
        Playlist playlist = ApiClient.INSTANCE.getGson().fromJson("{\"id\":1,\"name\":\"Stub\",\"link\":\""
                + providerUrl + "/get.php?username=demo&password=wrong&type=m3u_plus\"}", Playlist.class);
        // loadAuth must throw rather than return, and on the way marks the playlist INVALID_USER
        // and leaves its login unset.
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> PlaylistAuthLoader.INSTANCE.loadAuth(prefs, playlist, cont));
            fail("a wrong password logged in");
        } catch (Exception expected) { // runBlocking rethrows the loader's AuthException as it is
            assertTrue(expected instanceof AuthException);
            assertEquals(Playlist.AccountStatus.INVALID_USER, playlist.getLoadInfoStatus());
            assertNull(playlist.getUserAuth());
        }
    }
}
