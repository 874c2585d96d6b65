package unnamed;

@j20
public final class LayoutTask extends ScheduledTask
{
    public final AdRequestContext settings;
    public final AdConfig options;
    public final ResultCallback listener;

    public LayoutTask(final AdRequestContext settings, final ResultCallback listener) {
        this.settings = settings;
        this.options = settings.adSlot;
        this.listener = listener;
    }

    /**
     * Static accessor for the listener given at construction.
     */
    public static ResultCallback getListener(final LayoutTask task) {
        return task.listener;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void execute() {
        // Builds the response only from settings and from options captured at construction, which
        // was settings.adSlot at that time.
        final AdRequestContext.Request request = this.settings.request;
        final AdConfig options = this.options;
        final AdRequestContext settings = this.settings;
        final AdResponse response = new AdResponse(request.requestInfo, null, null, 0, null, null, options.refreshCount, options.lifetime, request.adUnitId, false, null,
                null, null, null, null, options.duration, settings.timing, options.interval,
                settings.startTime, settings.timeoutMs, options.payload, settings.extras, null, null, null,
                null, settings.adSlot.interstitial, settings.adSlot.options, null, null, null, settings.response, settings.adSlot.testMode,
                settings.isEnabled, settings.adSlot.autoPlay, null, settings.adSlot.closable,
                settings.adSlot.contentId);
        // Posting through p90.h delivers the response on that handler's thread, not the thread
        // running execute.
        p90.h.post(new DispatchTask(this, response));
    }
}
