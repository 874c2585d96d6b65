package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The community account: register, log in, refresh and profile visibility against the stub's account service. Its
 * fixed https hosts reach the stub through the test hosts file (pom) on port 443, which needs root.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AccountJobTest {
    @After
    public void tearDown() {
        JobEnv.stop();
    }

    @Test
    public void registerLoginRefreshProfile() throws Exception {
        JobEnv.start(true);
        // the platform's trust store setting names the stub's key store (made in startHttps)
        System.setProperty("javax.net.ssl.trustStore", JobEnv.server.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
        JobEnv.server.startHttps(443);
        FloqAuthAccessor acc = new FloqAuthAccessor();
        AuthAccessorHolder.register(acc);

        acc.register("Erika", "erika@example.org", "erika", "secret", true);
        AuthToken first = acc.getToken();
        assertFalse(first.getAccessToken().isEmpty());
        assertEquals(first.getRefreshToken(), acc.getConfig()._mRefresh.value);
        assertTrue(FloqAuthAccessor.isNameVisible());

        assertTrue(acc.refresh());
        assertNotEquals(first.getAccessToken(), acc.getToken().getAccessToken());

        FloqAuthAccessor.setNameVisible(false);
        assertFalse(FloqAuthAccessor.isNameVisible());
        acc.setShowName(true);
        acc.login("erika", "secret"); // the service's answer sets the stored visibility again
        assertFalse(FloqAuthAccessor.isNameVisible());

        try {
            acc.login("erika", "wrong");
            fail("wrong password accepted");
        } catch (Throwable e) {
            assertTrue(String.valueOf(e), e instanceof AuthException);
        }
    }
}
