// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class AdSettings {
    public Session session;

    public boolean allows(Session session, String... permissions) {
        return false;
    }

    public Session getSession() {
        return session;
    }
}
