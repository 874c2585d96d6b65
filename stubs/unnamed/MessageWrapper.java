// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class MessageWrapper {
    public final SessionCallbackBinder binder;

    public MessageWrapper(SessionCallbackBinder binder) {
        this.binder = binder;
    }
}
