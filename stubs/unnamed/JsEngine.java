// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class JsEngine {
    public final Object lock = new Object();
    public int state;

    public static Object getLock(JsEngine engine) {
        return engine.lock;
    }

    public static int getState(JsEngine engine) {
        return engine.state;
    }

    public static void setState(JsEngine engine, int state) {
        engine.state = state;
    }

    public void reload(AdContext context) {
        state = 0;
    }
}
