/*
 * Holds the app's server-controlled settings as parameter objects with built-in defaults and
 * exposes them through one PreferenceHost. Constructing ServerControl builds the inner
 * ServerParams, which binds every field to its key, some with value ranges, and then calls
 * cnfRead. Other code, such as CellMonitor.BoostConfig, adds its own bindings to the same host
 * through getParams. setItem changes an item by key, and saveParams and applyParams hand off to
 * cnfWrite and nfApply.
 */
package app.coverage;

import de.garrotec.mc.R;

import unnamed.BooleanParameter;
import unnamed.ConfigKey;
import unnamed.EnumSelector;
import unnamed.IntParam;
import unnamed.ListPreferenceSetting;
import unnamed.LogLevel;
import unnamed.LongSetting;
import unnamed.ParamBinder;
import unnamed.PreferenceHost;
import unnamed.StringParam;
import unnamed.StringResources;
import unnamed.SwitchPrefDelegate;
import unnamed.UrlBinder;

public final class ServerControl {

    /**
     * Keys for the server parameters; KEY is passed to the PreferenceHost constructor, and text()
     * resolves the string resource on each call.
     */
    public enum ServerParamKey implements PreferenceHost.PreferenceKey {
        KEY(R.string.NCMQ_SRV_CTRL_PARAM_KEY),

        ACTIVE(R.string.NCMQ_SRV_CTRL_PARAM_ACTIVE),

        ONLINE(R.string.NCMQ_SRV_CTRL_PARAM_ONLINE),

        LOCSRV2(R.string.NCMQ_SRV_CTRL_PARAM_LOCSRV),

        INTERNETAVAIL(R.string.NCMQ_SRV_CTRL_PARAM_INTERNET_AVAIL),

        LOG_TABLE(R.string.NCMQ_SRV_CTRL_PARAM_LOG_TABLE),

        HOLD_DAYS(R.string.NCMQ_SRV_CTRL_PARAM_HOLD_DAYS),

        URL_UPLOAD2(R.string.NCMQ_SRV_CTRL_PARAM_UPLOAD),

        URL_CNF_PATH(R.string.NCMQ_SRV_CTRL_PARAM_CONFIG),

        CAP_SAMPLE_BG(R.string.NCMQ_SRV_CTRL_PARAM_CAP_SAMPLE_BG),

        TM_SAMPLE_STILL_MS(R.string.NCMQ_SRV_CTRL_PARAM_TM_SAMPLE_STILL_MS),

        TM_SAMPLE_MOTION_MS(R.string.NCMQ_SRV_CTRL_PARAM_TM_SAMPLE_MOTION_MS),

        TM_GPS_NO_LOC(R.string.NCMQ_SRV_CTRL_PARAM_TM_GPS_NO_LOC_MIN),

        TM_GPS_MAX_RUN(R.string.NCMQ_SRV_CTRL_PARAM_TM_GPS_MAX_RUN_MIN),

        TM_NET_NO_LOC(R.string.NCMQ_SRV_CTRL_PARAM_TM_NET_NO_LOC_MIN),

        TM_NET_MAX_RUN(R.string.NCMQ_SRV_CTRL_PARAM_TM_NET_MAX_RUN_MIN),

        INT1_TM_SEND_RESULT(R.string.NCMQ_SRV_CTRL_INT_SEND_RESULT),

        INT1_TM_SEND_DISABLED(R.string.NCMQ_SRV_CTRL_INT_SEND_DISFILE),

        INT1_CONFIG_LOAD(R.string.NCMQ_SRV_CTRL_INT_CONFIG_LOAD),

        INT1_CONFIG_BLCK(R.string.NCMQ_SRV_CTRL_INT_CONFIG_BLOCK),

        INT1_AD_UUID_VAL(R.string.NCMQ_SRV_CTRL_INT_AD_UUID_VAL),

        INT1_AD_UUID_TM(R.string.NCMQ_SRV_CTRL_INT_AD_UUID_TM),

        INT1_CELLS(R.string.NCMQ_SRV_CTRL_INT_CELLS);

        public final int text;

        ServerParamKey(int text) {
            this.text = text;
        }

        @Override
        public String text() {
            return StringResources.getString(text);
        }
    }

    /**
     * Created without a default value, unlike the other switches.
     */
    public final BooleanParameter active = new BooleanParameter();

    public final BooleanParameter online = new BooleanParameter(true);
    public final BooleanParameter locationService = new BooleanParameter(false);

    public final BooleanParameter internetAvail = new BooleanParameter(false);

    public final EnumSelector<LogLevel> logLevel =
            EnumSelector.ofValue(LogLevel.all(), LogLevel.WARNING);

    /**
     * Bound with plain bind, so it gets no range, unlike the timing values.
     */
    public final IntParam holdDays = new IntParam(30);

    /**
     * Both default endpoints are bound through UrlBinder rather than ParamBinder.
     */
    public final StringParam uploadUrl = new StringParam("https://upload.metrics.example/upload2.php");

    public final StringParam configUrl = new StringParam("https://cfg.metrics.example/config/");

    public final BooleanParameter capSampleBg = new BooleanParameter(true);

    /** application - sampling paused value 1 sec - 60 min */
    public final IntParam sampleStillMs = new IntParam(60*60*1000);

    /** application - sampling moving value 0.1 sec - 60 min */
    public final IntParam sampleMotionMs = new IntParam(1*60*1000);

    /** no valid GPS position - disable active GPS request, 1min - 1 Day */
    public final IntParam gpsNoLocMin = new IntParam(10);

    /** max. GPS on max. time 1min - 1 Day */
    public final IntParam gpsMaxRunMin = new IntParam(2);

    /** no valid Network position - disable active Network request, 1min - 1 Day */
    public final IntParam netNoLocMin = new IntParam(5);

    /** max Network on max. time 1min - 1 Day */
    public final IntParam netMaxRunMin = new IntParam(10);

    /** max. time to repeat upload of data */
    public final LongSetting sendResultTimer = new LongSetting(Long.MAX_VALUE);

    /** a file that disables sending of data */
    public final LongSetting sendDisabled = new LongSetting();

    /**
     * configLoad defaults to true and configBlock to false.
     */
    public final BooleanParameter configLoad = new BooleanParameter(true);

    public final BooleanParameter configBlock = new BooleanParameter(false);

    /**
     * adUuidVal has no default and is also bound through UrlBinder; adUuidTm uses plain bind.
     */
    public final StringParam adUuidVal = new StringParam();

    public final LongSetting adUuidTm = new LongSetting();

    /**
     * Defaults to -1; it is bound under a literal key rather than a ServerParamKey and is hidden.
     */
    public final IntParam internalIoe = new IntParam(-1);

    /**
     * Defaults to 15 and is bound under INT1_CELLS.
     */
    public final IntParam cellsFlag = new IntParam(15);

    /**
     * An inner class, so its constructor binds the outer instance's fields directly.
     */
    public final class ServerParams extends PreferenceHost {

        public ServerParams() {
            // KEY identifies the host itself; each item below is registered against this host.
            super(ServerParamKey.KEY);

            SwitchPrefDelegate.createWithResId(this, active, ServerParamKey.ACTIVE);
            SwitchPrefDelegate.createWithResId(this, online, ServerParamKey.ONLINE);

            SwitchPrefDelegate.createWithResId(this, locationService, ServerParamKey.LOCSRV2);
            SwitchPrefDelegate.createWithResId(this, internetAvail, ServerParamKey.INTERNETAVAIL);

            ListPreferenceSetting.createFromResource(this, logLevel, ServerParamKey.LOG_TABLE);

            ParamBinder.bind(this, holdDays, ServerParamKey.HOLD_DAYS);

            UrlBinder.bind(this, uploadUrl, ServerParamKey.URL_UPLOAD2);
            UrlBinder.bind(this, configUrl, ServerParamKey.URL_CNF_PATH);

            SwitchPrefDelegate.createWithResId(this, capSampleBg, ServerParamKey.CAP_SAMPLE_BG);
            // sampleStillMs allows 1,000 to 3,600,000 ms, and its default of 3,600,000 sits at the
            // upper end; sampleMotionMs allows 100 to 3,600,000 ms with a default of 60,000.
            ParamBinder.bindRange(this, sampleStillMs, ServerParamKey.TM_SAMPLE_STILL_MS, 1_000D, 60 * 60 * 1_000D);
            ParamBinder.bindRange(this, sampleMotionMs, ServerParamKey.TM_SAMPLE_MOTION_MS, 100D, 60 * 60 * 1_000D);
            // The four location timers take minutes from 1 to 1440; their defaults are 10, 2, 5
            // and 10.
            ParamBinder.bindRange(this, gpsNoLocMin, ServerParamKey.TM_GPS_NO_LOC, 1D, 24 * 60D);
            ParamBinder.bindRange(this, gpsMaxRunMin, ServerParamKey.TM_GPS_MAX_RUN, 1D, 24 * 60D);
            ParamBinder.bindRange(this, netNoLocMin, ServerParamKey.TM_NET_NO_LOC, 1D, 24 * 60D);
            ParamBinder.bindRange(this, netMaxRunMin, ServerParamKey.TM_NET_MAX_RUN, 1D, 24 * 60D);

            // sendResultTimer defaults to Long.MAX_VALUE; both LongSettings are bound without a
            // range.
            ParamBinder.bind(this, sendResultTimer, ServerParamKey.INT1_TM_SEND_RESULT);

            ParamBinder.bind(this, sendDisabled, ServerParamKey.INT1_TM_SEND_DISABLED);

            SwitchPrefDelegate.createWithResId(this, configLoad, ServerParamKey.INT1_CONFIG_LOAD);
            SwitchPrefDelegate.createWithResId(this, configBlock, ServerParamKey.INT1_CONFIG_BLCK);

            UrlBinder.bind(this, adUuidVal, ServerParamKey.INT1_AD_UUID_VAL);
            ParamBinder.bind(this, adUuidTm, ServerParamKey.INT1_AD_UUID_TM);

            // bindKey returns the bound item, so setVisible(false) can be chained to hide it.
            ParamBinder.bindKey(this, internalIoe, "INTERNAL_IOE")
                    .setVisible(false);

            ParamBinder.bind(this, cellsFlag, ServerParamKey.INT1_CELLS);

            // Runs after every binding so the read covers all items; BoostConfig calls cnfRead
            // again after adding its own items.
            cnfRead();
        }
    }

    /**
     * Returns the shared host that BoostConfig binds into.
     */
    public PreferenceHost getParams() {
        return params;
    }

    /**
     * Sets a boolean on the item that searchItem finds for key; it does not call cnfWrite, so
     * persisting the change needs saveParams.
     */
    public void setItem(ConfigKey key, boolean value) {
        params.searchItem(key).setValue(value);
    }

    /**
     * Declared after every parameter field because Java runs field initializers in textual order;
     * moving it higher would let the ServerParams constructor bind fields that are still null.
     */
    public final ServerParams params = new ServerParams();

    /**
     * Writing and applying are separate calls, so either can run without the other.
     */
    public void saveParams() {
        params.cnfWrite();
    }

    public void applyParams() {
        params.nfApply();
    }
}
