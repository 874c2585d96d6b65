/*
 * Holds five MRAID capability flags copied from a FlagBuilder at construction. toJson writes them
 * out as a JSON object with the keys sms, tel, calendar, storePicture and inlineVideo.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

@AdsComponent
public final class MraidCapabilities {
    public final boolean smsSupported;
    public final boolean telSupported;
    public final boolean calendarSupported;
    public final boolean storePictureSupported;
    public final boolean inlineVideoSupported;

    public MraidCapabilities(FlagBuilder builder) {
        this.smsSupported = FlagBuilder.getFlagA(builder);
        this.telSupported = FlagBuilder.getFlagB(builder);
        this.calendarSupported = FlagBuilder.getFlagC(builder);
        this.storePictureSupported = FlagBuilder.getFlagD(builder);
        this.inlineVideoSupported = FlagBuilder.getFlagE(builder);
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the one-argument
     * constructor.
     */
    public MraidCapabilities(FlagBuilder builder, CapabilitiesMarker marker) {
        this(builder);
    }

    public final JSONObject toJson() {
        try {
            return new JSONObject().put("sms", this.smsSupported).put("tel", this.telSupported).put("calendar", this.calendarSupported).put("storePicture", this.storePictureSupported).put("inlineVideo", this.inlineVideoSupported);
        } catch (JSONException e) {
            // A JSONException is logged and null is returned, so callers of toJson must handle a
            // null object.
            AdsLog2.error("Error occured while obtaining the MRAID capabilities.", e);
            return null;
        }
    }
}
