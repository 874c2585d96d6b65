/*
 * Records one user-reported network problem and writes it into a report. The session supplies the
 * shared report data and the first stored position, and setDetails fills in the problem fields.
 * populate writes nothing until a kind has been set. The nested enum lists the problem kinds, and
 * its ordinals are the numbers stored in reports.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import de.solravik.floq.ui.R;

public final class ProblemReport implements ProblemSource {
    public final DataHolder session;
    public NetworkTech tech;
    public ProblemKind type;
    public long elapsedTime;
    public AddressInfo address;
    public String comment;

    public ProblemReport(final DataHolder session) {
        this.session = session;
    }

    @Override
    public void populate(final ReportBuilder b) {
        if (!this.hasType()) {
            return;
        }

        // Session data is written to the builder first, and the PROBLEM entry is added after it.
        this.session.writeTo(b);

        final GrowableArray<Report.ReportLocation> positions = this.session.getPositions();
        final ReportBuilder.ReportEntry entry = b.addEntry("PROBLEM");

        // Tech and type are stored as enum ordinals. Reordering the constants of either enum
        // changes the numbers written, and fromIndex decodes by that same order.
        entry.putInt("TECH", this.getTech().ordinal());
        entry.putInt("TYPE", this.getType().ordinal());
        entry.putLong("TIME", this.getElapsedTime());
        // Both indices are always written as 0.
        entry.putInt("IDX_POS", 0);
        entry.putInt("IDX_NET", 0);
        entry.putString("COMMENT", this.comment);
        // Longitude and latitude come from the first entry of the session's position list, not
        // from the address.
        entry.putDouble("LON", positions.first().getLocation().getLongitude());
        entry.putDouble("LAT", positions.first().getLocation().getLatitude());
        entry.putString("COUNTRY", this.address.getCountry());
        // STATE is always written as null, even though the address supplies country, city, postal
        // code and street.
        entry.putString("STATE", null);
        entry.putString("CITY", this.address.getCity());
        entry.putString("POSTALCODE", this.address.getPostalCode());
        entry.putString("STREET", this.address.getStreet());
    }

    public AddressInfo getAddress() {
        return this.address;
    }

    public String getComment() {
        return this.comment;
    }

    public ProblemKind getType() {
        return this.type;
    }

    public NetworkTech getTech() {
        return this.tech;
    }

    public long getElapsedTime() {
        return this.elapsedTime;
    }

    public boolean hasType() {
        return this.getType() != null;
    }

    public void setDetails(final NetworkTech tech, final ProblemKind kind, final long time, final AddressInfo a, final String comment) {
        this.tech = tech;
        this.type = kind;
        // Stores the time passed since the given start time rather than the time itself. For
        // example, a start 1500 ms before now stores 1500.
        this.elapsedTime = System.currentTimeMillis() - time;
        this.address = a;
        this.comment = comment;
    }

    public enum ProblemKind {
        unspec(0, 0, 0, R.string.NCQA_PROBLEM_KIND_UNKNOWN, R.string.FXA_EMPTY),
        data_slow(R.drawable.ncqa_icn_problem_conn_slow, R.drawable.ncqa_icns_problem_conn_slow, R.drawable.ncqa_icn_pin_problem_conn_slow, R.string.NCQA_PROBLEM_KIND_SLOW_DATA_CONNECTION, R.string.NCQA_PROBLEM_KIND_SLOW_DATA_CONNECTION_DESCRIPTION),
        data_none(R.drawable.ncqa_icn_problem_conn_failed, R.drawable.ncqa_icns_problem_conn_failed, R.drawable.ncqa_icn_pin_problem_conn_failed, R.string.NCQA_PROBLEM_KIND_NO_DATA_CONNECTION, R.string.NCQA_PROBLEM_KIND_NO_DATA_CONNECTION_DESCRIPTION),
        speech_bad(R.drawable.ncqa_icn_problem_speech, R.drawable.ncqa_icns_problem_speech, R.drawable.ncqa_icn_pin_problem_speech, R.string.NCQA_PROBLEM_KIND_BAD_VOICE_QUALITY, R.string.NCQA_PROBLEM_KIND_BAD_VOICE_QUALITY_DESCRIPTION),
        call_dropped(R.drawable.ncqa_icn_problem_call_dropped, R.drawable.ncqa_icns_problem_call_dropped, R.drawable.ncqa_icn_pin_problem_call_dropped, R.string.NCQA_PROBLEM_KIND_DROPPED_CALL, R.string.NCQA_PROBLEM_KIND_DROPPED_CALL_DESCRIPTION),
        call_failed(R.drawable.ncqa_icn_problem_call_failed, R.drawable.ncqa_icns_problem_call_failed, R.drawable.ncqa_icn_pin_problem_call_failed, R.string.NCQA_PROBLEM_KIND_FAILED_CALL, R.string.NCQA_PROBLEM_KIND_FAILED_CALL_DESCRIPTION),
        no_netw(R.drawable.ncqa_icn_problem_no_netw, R.drawable.ncqa_icns_problem_no_netw, R.drawable.ncqa_icn_pin_problem_no_netw, R.string.NCQA_PROBLEM_KIND_NO_SERVICE, R.string.NCQA_PROBLEM_KIND_NO_SERVICE_DESCRIPTION);

        /**
         * Built from values(), so each kind's list index equals its ordinal.
         */
        public static final ImmutableList<ProblemKind> ALL_KINDS = ImmutableList.of(values());

        public final Drawable icon;
        public final int descriptionRes;
        public final int titleRes;

        ProblemKind(final int iconRes, final int smallIconRes, final int pinIconRes, final int titleRes, final int descriptionRes) {
            this.icon = StringResources.getDrawable(iconRes);
            StringResources.getDrawable(smallIconRes);
            StringResources.getDrawable(pinIconRes);
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
        }

        public static ProblemKind fromIndex(final int index) {
            // Any index outside the list falls back to the first kind, unspec. For example, -1 or
            // 7 both yield unspec, while 2 yields data_none.
            return index >= 0 && index < ALL_KINDS.size() ? ALL_KINDS.get(index) : ALL_KINDS.first();
        }

        public static ImmutableList<ProblemKind> getAllKinds() {
            return ALL_KINDS;
        }

        public String getLabel() {
            return StringResources.getString(titleRes);
        }

        public Drawable getIcon() {
            return this.icon;
        }

        /**
         * Only unspec counts as not being a problem.
         */
        public boolean isProblem() {
            return this != unspec;
        }

        public String getDescription() {
            return StringResources.getString(this.descriptionRes);
        }

        public String getTitle() {
            return StringResources.getString(this.titleRes);
        }
    }
}
