package de.solravik.floq.system.tst;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BooleanParameter;
import unnamed.BasePreference;
import unnamed.CommonUtils;
import unnamed.FloqController;
import unnamed.IntParam;
import unnamed.Logger2;
import unnamed.NetException;
import unnamed.NetTools;
import unnamed.NetworkContext;
import unnamed.NetworkTest;
import unnamed.NetworkType;
import unnamed.NetworkUtils;
import unnamed.OperatorRegistry;
import unnamed.ParamBinder;
import unnamed.PreferenceHost;
import unnamed.StatParam;
import unnamed.StringParam;
import unnamed.StringResources;
import unnamed.SwitchPrefDelegate;
import unnamed.TestController;
import unnamed.UrlBinder;

/**
 * A controller class to initialize the test pass.
 * <p>
 * An initialization (here known as <i>test prepare phase</i> or <i>test init phase</i>) process includes:
 * <ul>
 *    <li>retrieving server and testing configuration from the server;</li>
 *    <li>checking a server availability and network connection sanity;</li>
 *    <li>warming up connection using initial preloading</li>
 * </ul>
 */
public final class NCQAtstCtrlPrep
{

    /**
     * Configuration for test controller.
     *
     */
    public final static class Config
            extends PreferenceHost {

        //
        //*** Constants
        //

        /**
         * Formatter
         */
        public final NumberFormat _mFrmtUDL = NumberFormat.getIntegerInstance();

        //
        //*** Members
        //
        /**
         * Defines whether the test download configuration should be loaded from the server during test prep
         * phase.
         */
        public final BooleanParameter mFlgConf = new BooleanParameter(true);
        /**
         * A URL used to retrieve configuration from server.
         */
        public final StringParam mSrvCnf = new StringParam("https://config.example/getcfg/configV02.php");

        /**
         * A default URL used for upload test.
         */
        public final StringParam mUrlUpl = new StringParam();

        /**
         * An URL used for tiling requests.
         */
        public final StringParam mUrlTiles = new StringParam("https://tiles.example/map?grid=");

        /**
         * An URL used to retrieve list of operators for a country
         */
        public final StringParam mUrlProvList = new StringParam("https://tiles.example/operators?num=");

        /**
         * A preload url used to initialize connection while warmup
         */
        public final StringParam mInitPreUrl = new StringParam("http://preload.example/get/1kb.bin");

        /**
         * A pause between each preload request in milliseconds.
         */
        public final IntParam mTstPause = new IntParam(100);

        /**
         * Total number of tests passes; a value is increasing each time when user starts the new test pass.
         */
        public final IntParam mTstCount = new IntParam();

        /**
         * Total amount of data which is consumed from applications (downloads) during all test passes.
         */
        public final StatParam mTstSzDL = new StatParam(_mFrmtUDL);

        /**
         * Total amount of data which is consumed from applications (uploads) during all test passes.
         */
        public final StatParam mTstSzUL = new StatParam(_mFrmtUDL);

        /**
         * Creates instance of the class.
         */
        public Config() {

            super(enTrl.KEY);
            // Grouping is turned off, so the statistics format as 12345 rather than with
            // separators.
            _mFrmtUDL.setGroupingUsed(false);
            SwitchPrefDelegate.createWithResId(this, mFlgConf, enTrl.LOAD_CONF);
            UrlBinder.createWithKey(this, mSrvCnf, enTrl.URL_CNFR0x19).setUseSwitch(false);
            UrlBinder.createWithKey(this, mUrlUpl, enTrl.URL_UPL2).setUseSwitch(false);
            UrlBinder.createWithKey(this, mInitPreUrl, enTrl.URL_PREL).setUseSwitch(false);
            UrlBinder.createWithKey(this, mUrlTiles, enTrl.URL_TILES).setUseSwitch(false);
            UrlBinder.createWithKey(this, mUrlProvList, enTrl.URL_PROV).setUseSwitch(false);
            // Pause between preload requests is limited to 0..10000 ms.
            ParamBinder.bindWithRange(this, mTstPause, enTrl.TST_PAUSE, (double) 0, (double) 10000);
            // The statistics are counters kept by the app, so they are read-only in the settings.
            ParamBinder.bindStat(this, mTstCount, enTrl.STAT_COUNT).setReadOnly(true);
            ParamBinder.bindStat(this, mTstSzDL, enTrl.STAT_SZDL1).setReadOnly(true);
            ParamBinder.bindStat(this, mTstSzUL, enTrl.STAT_SZUL1).setReadOnly(true);
            // Stored values are read only after every parameter is bound.
            cnfRead();

        }

    }

    //
    //*** Constants
    //

    public static enum enTrl
            implements PreferenceHost.PreferenceKey {
        KEY(R.string.NCQA_TEST_CTRL_KEY),
        LOAD_CONF(R.string.NCQA_TEST_CTRL_LOADCNF),
        URL_CNFR0x19(R.string.NCQA_TEST_CTRL_URLCNF),
        URL_UPL2(R.string.NCQA_TEST_CTRL_URLUPL),
        URL_PREL(R.string.NCQA_TEST_CTRL_PREP_URLPRE),
        URL_TILES(R.string.NCQA_TEST_CTRL_TILES),
        URL_PROV(R.string.NCQA_TEST_CTRL_PROV),
        TST_PAUSE(R.string.NCQA_TEST_CTRL_PREP_PAUSE),
        STAT_COUNT(R.string.NCQA_TEST_CTRL_STAT_COUNT),
        STAT_SZDL1(R.string.NCQA_TEST_CTRL_STAT_SZDL),
        STAT_SZUL1(R.string.NCQA_TEST_CTRL_STAT_SZUL);

        public final int id;

        private enTrl(
                int idArg) {
            id = idArg;
        }

        @Override
        public String text() {
            return StringResources.getString(id);
        }

    }

    //
    //*** Members
    //
    public String msgUrl;

    /**
     * A configuration object
     */
    public final Config config;

    /**
     * An own IP as detected by the server.
     */
    public String ip;

    /**
     * A flag which indicates whether configuration was loaded.
     */
    public boolean configLoaded;

    //
    //*** Ctor
    //

    public NCQAtstCtrlPrep() {

        config = new Config();

    }

//
//*** Methods
//
    /**
     * Adds consumed traffic to the statistics.
     *
     * @param received bytes received (download)
     * @param send bytes sent (upload)
     */
    public void addTraffic(
            long received,
            long send) {

        // Stored in thousands of bytes. For example, a 10000-byte read adds 10.0.
        config.mTstSzDL.value += received / 1000.0;
        config.mTstSzUL.value += send / 1000.0;

    }

    public final URL buildConfigUrl()
            throws MalformedURLException {

        StringBuilder sb = new StringBuilder(1000);
        Locale loc = Locale.getDefault();
        OperatorRegistry operatorRegistry = OperatorRegistry.getInstance();
        // appID, version, uuid, language, MCC, MNC
        sb.append(config.mSrvCnf);
        sb.append("?App_ID=").append(FloqController.getAppSettings().getAppName());
        sb.append("&App_Version=").append(FXAapplication.getAppVersion());
        sb.append("&UUID=").append(FloqController.getUuid());
        sb.append("&LANG=").append(loc.getLanguage());
        // Gives a tag such as "de-DE", or "de-" when the locale has no country.
        sb.append('-').append(loc.getCountry());
        sb.append("&MCC=").append(operatorRegistry.getMcc());
        sb.append("&MNC=").append(operatorRegistry.getMnc());
        // The full query, including the UUID, is logged.
        Logger2.info("NCQAtstCtrlPrep", sb);
        return new URL(sb.toString());

    }

    /**
     * Returns the configuration object.
     */
    public Config getConfig() {
        return config;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    /**
     * Returns an IP address, which was seen by application from the outside.
     */
    public String getIp() {
        return ip;
    }

    /**
     * Returns the URL which can be requested to fetch a list for operators
     */
    public String getProvListUrl() {
        return config.mUrlProvList.value;
    }

    /**
     * Returns a URL for tiling sever
     */
    public String getTilesUrl() {
        return config.mUrlTiles.value;
    }

    /**
     * Returns an upload URL for the server.
     */
    public String getUploadUrl() {
        return config.mUrlUpl.value;
    }

    /**
     * Checks whether the configuration contains an upload URL.
     */
    public boolean hasUploadUrl() {
        return !config.mUrlUpl.isEmpty();
    }

    /**
     * Checks whether the configuration was loaded or loading it from the server is disabled.
     */
    public boolean isLoadSkipped() {
        // True when nothing remains to load: the config was already loaded, or loading from the
        // server is turned off.
        return configLoaded || !config.mFlgConf.value;
    }

    /**
     * Increments the test pass counter.
     */
    public void incrementCount() {
        config.mTstCount.value += 1;
    }

    /**
     * Loads the test configuration from the server given the server URL.
     *
     * @return true if the configuration was loaded
     * @throws IOException
     * @throws KeyManagementException
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws JSONException
     * @throws NetException
     */
    public synchronized boolean loadConfig()
            throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            JSONException, NetException {

        //
        // Next check prevents repeated loading and/or loading when loading is disabled from settings
        //
        if (configLoaded && hasUploadUrl() || !config.mFlgConf.value || FloqController.getUuid() == null) {
            return false;
        }
        BufferedReader reader = null;
        try {
            Logger2.infoFormatted("NCQAtstCtrlPrep", "%s(): started", CommonUtils.getCallerMethodName(1));
            URL url = buildConfigUrl();

            String host = url.getHost();
            NetTools.resolveAddress(host);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // HTTPS connections use the app's own SSL context instead of the default socket
            // factory.
            if (conn instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(NetworkContext.getSslContext().getSocketFactory());
            }
            // Connect and read each time out after 5 seconds.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setAllowUserInteraction(false);
            conn.setDoOutput(false);

            // The response is decoded with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // The label is the last path segment of the config URL, for example "configV02.php".
            String json = CommonUtils.readLines(reader, new File(config.mSrvCnf.value).getName(), null);
            if (FloqController.isTestMode()) {
                // In test mode the raw JSON is saved to storage as it was received.
                CommonUtils.writeTextFile(FXAapplication.getStorageDir() + "/$config.txt", json);
            }
            JSONObject topItem = new JSONObject(json);
            // optString yields "" for missing keys. The isEmptyString checks below then keep the
            // existing defaults.
            ip = topItem.optString("IP");
            topItem.optString("Version");
            String url_upl = topItem.optString("UPLOADURL");
            msgUrl = topItem.optString("MsgURL");
            String url_tiles = topItem.optString("URLTILES");
            String url_preload = topItem.optString("Preload");

            // read and set pre-load url

            if (!CommonUtils.isEmptyString(url_preload)) {
                config.mInitPreUrl.setFromString(url_preload);
            }

            // read and set parameters for tests
            for (NetworkTest test : TestController.getInstanceStatic().getTests())
            {

                String testName = test.getName();
                // Each test's settings sit under its getName() key, such as "PING" or "HTTP_UL".
                JSONObject topOfTest = topItem.optJSONObject(testName);

                if (topOfTest != null) {
                    for (BasePreference par : test.getConfig().getItems()) {
                        // Only visible, writable items are taken from the server. Hidden and
                        // read-only ones keep their local values.
                        if (par.isVisible() && !par.isDisabled()) {
                            try {
                                String valueKey = par.getKey();
                                if (topOfTest.has(valueKey)) {
                                    String value = topOfTest.getString(valueKey);
                                    par.setValue(value, false);

                                } else {
                                    Logger2.warningFormatted("NCQAtstCtrlPrep", "%s(): Test item '%s:%s' not found!", CommonUtils.getCallerMethodName(1), testName, valueKey);
                                }

                            } catch (Throwable exc) {
                                Logger2.warningFormatted("NCQAtstCtrlPrep", "%s(): %s!", CommonUtils.getCallerMethodName(1), exc);
                            }
                        }
                    }
                } else {
                    Logger2.warningFormatted("NCQAtstCtrlPrep", "%s(): Test '%s' not found!", CommonUtils.getCallerMethodName(1), test.getName());
                }

            }
            // Use URL received from the server if present; otherwise, use default upload URL assigned inside
            // the  configuration.
            if (!CommonUtils.isEmptyString(url_upl)) {
                config.mUrlUpl.value = url_upl;
            }
            // Use a tiling URL received from the server if present; otherwise, use default URL assigned inside
            // the  configuration.
            if (!CommonUtils.isEmptyString(url_tiles)) {
                config.mUrlTiles.value = url_tiles;
            }
            // Set only after the whole response has been applied. Any exception before this leaves
            // it false and propagates to the caller.
            configLoaded = true;
        } finally {
            // The reader is closed whether or not parsing succeeded.
            CommonUtils.closeQuietly(reader);
        }
        return true;

    }

    /**
     * Preloads connection to initialize route and warm up network peripherals.
     */
    /** Loads the config afresh from the config service. */
    public void reload() throws Exception {
        configLoaded = false;
        loadConfig();
    }

    public boolean isPrepared() {
        return isLoadSkipped();
    }

    /** A loaded config must name the upload server. */
    public boolean isValid() {
        return configLoaded ? hasUploadUrl() : !config.mFlgConf.value;
    }

    /** Before a test: the warm-up download. */
    public void update() {
        warmupIfNeeded();
    }

    public void onProgress(long received, long sent) {
        addTraffic(received, sent);
    }

    public void onTestCompleted() {
        incrementCount();
        config.cnfWrite();
    }

    public void warmupIfNeeded() {

        // Warmup runs only outside simulation, and only once the config is loaded or loading is
        // disabled.
        if (!FloqController.isEnabled() && isLoadSkipped()) {
            warmup();
        }

    }

    public final void warmup() {

        // no warmup over WiFi
        if (NetworkUtils.getConnectionType() == NetworkType.wifi) {
            return;
        }

        Logger2.debug("NCQAtstCtrlPrep", "warmup start");
        InputStream stream = null;
        try {
            Logger2.debugFormatted("NCQAtstCtrlPrep", "warmup: %s", config.mInitPreUrl);
            URL url = new URL(config.mInitPreUrl.value);
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setAllowUserInteraction(false);
            conn.setDoOutput(false);
            
            stream = conn.getInputStream();

            byte[] buffer = new byte[10000];
            int read;
            // Reads up to the end of the stream in chunks of at most 10000 bytes. Each chunk is
            // counted as download traffic, with a 10 ms pause after it.
            while (true) {
                read = stream.read(buffer);
                if (read <= 0) {
                    break;
                }
                addTraffic(read, 0);
                CommonUtils.sleepQuietly(10);
            }
        } catch (Throwable exc) {
            Logger2.errorFormatted("NCQAtstCtrlPrep", "warmup error: %s", exc);

        } finally {
            CommonUtils.closeQuietly(stream);
        }

        Logger2.debug("NCQAtstCtrlPrep", "warmup finished");

    }

}
