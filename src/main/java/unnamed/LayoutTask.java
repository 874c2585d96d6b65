package unnamed;

@j20
public final class LayoutTask extends b90
{
    public final m80 settings;
    public final m30 options;
    public final m00 listener;

    public LayoutTask(final m80 settings, final m00 listener) {
        this.settings = settings;
        this.options = settings.b;
        this.listener = listener;
    }

    /**
     * Static accessor for the listener given at construction.
     */
    public static m00 getListener(final LayoutTask task) {
        return task.listener;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void h() {
        // Builds the response only from settings and from options captured at construction, which
        // was settings.b at that time.
        final i30 request = this.settings.a;
        final m30 options = this.options;
        final m80 settings = this.settings;
        final AdResponse response = new AdResponse(request.c, null, null, 0, null, null, options.m, options.l, request.i, false, null,
                null, null, null, null, options.j, settings.d, options.h,
                settings.f, options.o, options.p, settings.h, null, null, null,
                null, settings.b.J, settings.b.K, null, null, null, settings.i, settings.b.V,
                settings.j, settings.b.X, null, settings.b.Z,
                settings.b.a0);
        // Posting through p90.h delivers the response on that handler's thread, not the thread
        // running h.
        p90.h.post(new p00(this, response));
    }
}
