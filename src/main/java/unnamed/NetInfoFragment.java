/*
 * Fragment screen that lists cell, Wi-Fi and device details in three vertical sections and keeps
 * some of the values live. onCreateView builds the sections and fills them through rebuildViews.
 * After onResume a handler runs refreshAndReschedule every second, and its call to updateValues
 * rewrites only the texts that changed, finding each one by its NetInfoKey tag. Cell and Wi-Fi
 * detail rows are added once per rebuild, guarded by cellInfoLoaded and wifiInfoLoaded, so a
 * section that was unavailable fills in later. The refresh menu item rebuilds everything and
 * restarts the timer; onPause stops it.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.solravik.floq.ui.R;

import androidx.core.content.ContextCompat;

import app.telephony.SysStateMonitor;

import fix.std.ui.act.FXAuiActSimpleFragment.ContentFragment;

public class NetInfoFragment extends ContentFragment {
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment, and every refresh callback runs there.
     */
    public final Handler handler = new Handler();
    public final NetInfoHelper telephonyHelper = new NetInfoHelper();
    /**
     * The same Runnable instance is posted and removed, which lets removeCallbacks cancel any
     * pending refresh.
     */
    public final Runnable refreshRunnable = NetInfoFragment.this::refreshAndReschedule;
    /**
     * Set once the cell detail rows exist and cleared by rebuildViews; updateValues uses it to
     * choose between updating the level and adding the rows.
     */
    public boolean cellInfoLoaded = false;
    /**
     * Set once the Wi-Fi detail rows exist; prevents addWifiDetails, which updateValues calls
     * every tick, from adding them twice.
     */
    public boolean wifiInfoLoaded;
    /**
     * Stored in onCreateView; every row and header is inflated with it, so no add method may run
     * before that.
     */
    public LayoutInflater inflater;
    public View rootView;
    public LinearLayout containerLayout;
    public LinearLayout wifiLayout;
    public LinearLayout deviceLayout;
    public LinearLayout cellLayout;
    public MenuItem refreshItem;

    /**
     * Removes the pending refresh before rebuilding, so no old run touches the cleared views, then
     * restarts the loop after 2000 ms. The result of postDelayed is what the menu click returns.
     */
    public final boolean restartRefreshTimer() {
        handler.removeCallbacks(refreshRunnable);
        rebuildViews();
        return handler.postDelayed(refreshRunnable, 2000);
    }

    /**
     * Empties each section's own layout and resets both loaded flags, so the add methods
     * repopulate them from fresh snapshots. The sections stay in their container order.
     */
    public final void rebuildViews() {
        cellLayout.removeAllViews();
        wifiLayout.removeAllViews();
        deviceLayout.removeAllViews();
        this.wifiInfoLoaded = false;
        this.cellInfoLoaded = false;


        TelephonyMonitor.NetworkSnapshot state = TelephonyMonitor.getInstance().getState();
        TelephonyManager telephonyManager = TelephonyMonitor.getTelephonyManager();
        addCellInfo(state);
        addWifiSection();
        addDeviceInfo(telephonyManager);


    }

    /**
     * Performs one update and then posts itself again after 1000 ms. The chain ends only when
     * onPause or restartRefreshTimer removes the callback.
     */
    public final void refreshAndReschedule() {

        updateValues();

        handler.postDelayed(refreshRunnable, 1000);
    }

    /**
     * Finds value views by the key tags set in addInfoItem and refreshes state, levels, battery
     * and link speed from the current snapshots.
     */
    public final void updateValues() {

        TelephonyMonitor.NetworkSnapshot state = TelephonyMonitor.getInstance().getState();
        WifiStateMonitor.WifiSnapshot wifiState = WifiStateMonitor.getInstance().getCurrentSnapshot();


        TextView cellStateText = (TextView) containerLayout.findViewWithTag(NetInfoKey.C_STATE);
        setTextIfChanged(cellStateText, statusText(isSimAvailable()));

        if (cellInfoLoaded) {
            TextView cellSignalText = (TextView) containerLayout.findViewWithTag(NetInfoKey.C_LEVEL);
            setTextIfChanged(cellSignalText, StringResources.getFormatted(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, (float) state.getSignalStrength()));
        } else {
            // Until a SIM becomes available addCellDetails adds nothing, so this branch retries on
            // every tick.
            addCellDetails(state);
        }


        TextView battery = (TextView) containerLayout.findViewWithTag(NetInfoKey.D_BATTERY);
        // The battery level is rounded to a whole number, so 47.6 is shown as "48 %".
        setTextIfChanged(battery, Math.round(telephonyHelper.getBatteryLevel()) + " %");

        TextView wifiStateText = (TextView) containerLayout.findViewWithTag(NetInfoKey.W_STATE);
        boolean isWifiConnected = WifiStateMonitor.getInstance().getNetworkInfo().isConnected();
        setTextIfChanged(wifiStateText, statusText(isWifiConnected));

        // The Wi-Fi rows are added first when needed, so the W_LEVEL and W_SPEED lookups below
        // find their views. After a disconnect the existing rows remain and keep their last
        // values.
        if (isWifiConnected) {
            addWifiDetails(wifiState);
            TextView wifiSignalText = (TextView) containerLayout.findViewWithTag(NetInfoKey.W_LEVEL);
            setTextIfChanged(wifiSignalText, StringResources.getFormatted(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, (float) wifiState.getWifiInfo().getRssi()));

            TextView wifiSpeedText = (TextView) containerLayout.findViewWithTag(NetInfoKey.W_SPEED);
            setTextIfChanged(wifiSpeedText, StringResources.getFormatted(R.string.NCQA_UI_TOOLS_FRMT_RANGES, (float) wifiState.getWifiInfo().getLinkSpeed(), "Mbps"));
        }

    }

    /**
     * Comparing with the current text first avoids calling setText on every one-second tick when
     * nothing changed.
     */
    public final void setTextIfChanged(TextView view, String newValue) {
        String currentValue = view.getText().toString();
        if (!currentValue.equals(newValue)) {
            view.setText(newValue);
        }
    }

    /**
     * Must run once before rebuildViews. It creates the cell, Wi-Fi and device layouts in that
     * order inside the inflated container; rebuildViews only clears them and never recreates them.
     */
    public final void createLayouts() {

        containerLayout = rootView.findViewById(R.id.ncqa_pnl_net_info_mLayCont);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.cellLayout = new LinearLayout(getContext());
        this.cellLayout.setLayoutParams(lp);
        this.cellLayout.setOrientation(LinearLayout.VERTICAL);
        this.containerLayout.addView(this.cellLayout);
        this.wifiLayout = new LinearLayout(getContext());
        this.wifiLayout.setLayoutParams(lp);
        this.wifiLayout.setOrientation(LinearLayout.VERTICAL);
        this.containerLayout.addView(this.wifiLayout);
        this.deviceLayout = new LinearLayout(getContext());
        this.deviceLayout.setLayoutParams(lp);
        this.deviceLayout.setOrientation(LinearLayout.VERTICAL);
        this.containerLayout.addView(this.deviceLayout);
    }


    @SuppressLint({"MissingPermission", "HardwareIds", "DefaultLocale"})
    public final void addCellDetails(TelephonyMonitor.NetworkSnapshot state) {

        // Rows are added only with a usable SIM outside flight mode; otherwise cellInfoLoaded
        // stays false.
        if (isSimAvailable()) {
            TelephonyManager telephonyManager = TelephonyMonitor.getTelephonyManager();
            addIconItem(NetInfoKey.C_PROV, state.getOperatorName(), this.cellLayout);
            addIconItem(NetInfoKey.C_TECHN, state.getNetworkType().toString(), this.cellLayout);
            // permissionGranted is set by checkPhonePermission, which addCellInfo calls just
            // before this method; without the permission the denied text is shown instead of the
            // number.
            addIconItem(NetInfoKey.C_NR, permissionGranted ? telephonyManager.getLine1Number() : getString(R.string.NCQA_NETINFO_CELL_PERM_DENIED), this.cellLayout);
            // On Android 10 (Q) and later the SIM serial row always shows the denied text, even
            // when the permission is granted.
            addIconItem(NetInfoKey.SIM_NR, (permissionGranted && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ? telephonyManager.getSimSerialNumber() : getString(R.string.NCQA_NETINFO_CELL_PERM_DENIED), this.cellLayout);
            addIconItem(NetInfoKey.C_LEVEL, StringResources.getFormatted(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, (float) state.getSignalStrength()), this.cellLayout);
            // MCC and MNC are joined with a dash, so 310 and 26 give "310-26".
            addIconItem(NetInfoKey.C_MCC, String.format("%d-%d", state.getMcc(), state.getMnc()), this.cellLayout);
            addIconItem(NetInfoKey.C_OPERATOR, telephonyManager.getSimOperatorName(), this.cellLayout);
            addIconItem(NetInfoKey.C_COUNTRY, telephonyManager.getSimCountryIso(), this.cellLayout);
            addIconItem(NetInfoKey.C_LAC, String.valueOf(state.getLac()), this.cellLayout);
            // The cell id is followed by the long cell id in parentheses, so 5 and 12 give "5
            // (12)".
            addIconItem(NetInfoKey.C_CID, String.format("%d (%d)", state.getCellId(), state.getLongCellId()), this.cellLayout);
            cellInfoLoaded = true;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void addDeviceInfo(TelephonyManager telephonyManager) {
        addHeader(R.string.NCQA_NETINFO_DEVICE_TITLE, this.deviceLayout);

        String requiresPhonestatePermission = getString(R.string.NCQA_NETINFO_CELL_PERM_DENIED);
        String simSerial = getString(R.string.NCQA_NETINFO_CELL_PERM_DENIED);


        if (permissionGranted && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            addIconItem(NetInfoKey.D_IMEI, telephonyManager.getDeviceId(), this.deviceLayout);

        }


        addTextItem(NetInfoKey.D_MANU, Build.MANUFACTURER, null, this.deviceLayout);
        addTextItem(NetInfoKey.D_MODELL, Build.MODEL, null, this.deviceLayout);


        addIconItem(NetInfoKey.SIM_STATE, telephonyHelper.simStateText(telephonyManager.getSimState()), this.deviceLayout);

        if (permissionGranted && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            addIconItem(NetInfoKey.D_SUBID, telephonyManager.getSubscriberId(), this.deviceLayout);
        }

        // This row carries the D_BATTERY tag that updateValues looks up every tick.
        addTextItem(NetInfoKey.D_BATTERY, Math.round(telephonyHelper.getBatteryLevel()) + " %", null, this.deviceLayout);


    }


    public final void addHeader(int headerTxt, LinearLayout layout) {
        TextView header = (TextView) this.inflater.inflate(R.layout.ncqa_res_frgmt_detail_header, null).findViewById(R.id.ncqa_res_detail_mTxtHeader);
        header.setText(headerTxt);
        layout.addView(header);
    }

    /**
     * Inflates one row holding a title and a value. The value view is tagged with the key so
     * updateValues can find it. With no icon, the right-hand image takes the given visibility;
     * with an icon, tapping it opens an info dialog showing the key's title and tooltip.
     */
    public final void addInfoItem(final int rightAlignment, Drawable icon, final NetInfoKey title, CharSequence value, LinearLayout layout) {
        View item = this.inflater.inflate(R.layout.ncqa_pnl_frgmt_net_info_item, null);
        TextView top =  item.findViewById(R.id.ncqa_net_info_mTxtTitle);
        TextView bottom =  item.findViewById(R.id.ncqa_net_info_mTxtValue);
        ImageView image =  item.findViewById(R.id.ncqa_net_info_mIcnRight);
        top.setText(NetInfoKey.getTitle(title));
        bottom.setText(value);
        // the key tag lets updateValues find the value view again
        bottom.setTag(title);
        if (icon == null) {
            image.setVisibility(rightAlignment);
        } else {
            image.setImageDrawable(icon);
            image.setOnClickListener(new ClickCallback() {
                @Override
                public void onClick() {
                    MessageDialogs.showInfoDialog(NetInfoKey.getTitle(title), ResourceIds.infoDialog, NetInfoKey.getTooltip(title));
                }
            });
        }
        layout.addView(item);
    }

    /**
     * Callers pass a null drawable, so the image stays hidden; the keys used here (manufacturer,
     * model, battery) have no tooltip for a dialog.
     */
    public final void addTextItem(NetInfoKey title, CharSequence info, Drawable view, LinearLayout layout) {
        addInfoItem(View.INVISIBLE, view, title, info, layout);
    }

    /**
     * Every icon row gets the same info drawable. Each key this class passes here was built with a
     * tooltip, so the dialog has text to show.
     */
    public final void addIconItem(NetInfoKey title, CharSequence info, LinearLayout layout) {
        addInfoItem(View.INVISIBLE, StringResources.getDrawable(R.drawable.ncqa_icn_net_info_tp), title, info, layout);
    }

    /**
     * Picks the yes or no button text and lower-cases it for the state rows.
     */
    public final String statusText(boolean loaded) {
        return getString(loaded ? MessageDialogs.btnYes : MessageDialogs.btnNo).toLowerCase();
    }

    public final boolean isSimAvailable() {

        // TelephonyManager SIM states 0 and 1 mean unknown and absent, so any higher state counts
        // as present unless flight mode is on.
        return TelephonyMonitor.getTelephonyManager().getSimState() > 1 && !SysStateMonitor.getMonitor().isFlightMode();
    }

    /**
     * The header and the state row are always added. The permission is checked again on each
     * rebuild before the detail rows read it.
     */
    public final void addCellInfo(TelephonyMonitor.NetworkSnapshot state) {

        TelephonyManager telephonyManager = TelephonyMonitor.getTelephonyManager();
        addHeader(R.string.NCQA_RESULT_DETAILS_DATA_CELL00_TXT, this.cellLayout);
        addIconItem(NetInfoKey.C_STATE, statusText(isSimAvailable()), this.cellLayout);

        checkPhonePermission();

        if (cellInfoLoaded) {
            return;
        }

        addCellDetails(state);

    }

    /**
     * The header and the connection-state row are always added; the details follow only while
     * connected.
     */
    public final void addWifiSection() {
        WifiStateMonitor.WifiSnapshot state = WifiStateMonitor.getInstance().getCurrentSnapshot();

        addHeader(R.string.NCQA_RESULT_DETAILS_DATA_WIFI00_TXT, this.wifiLayout);
        addIconItem(NetInfoKey.W_STATE, statusText(WifiStateMonitor.getInstance().getNetworkInfo().isConnected()), this.wifiLayout);

        addWifiDetails(state);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void addWifiDetails(WifiStateMonitor.WifiSnapshot wifiState) {
        if (WifiStateMonitor.getInstance().getNetworkInfo().isConnected() && !wifiInfoLoaded) {
            WifiManager wifiManager = WifiStateMonitor.getInstance().getWifiManager();

            addIconItem(NetInfoKey.W_SSID, wifiState.getWifiInfo().getSSID(), this.wifiLayout);
            addIconItem(NetInfoKey.W_BSSID, wifiState.getWifiInfo().getBSSID(), this.wifiLayout);
            addIconItem(NetInfoKey.W_MAC, DeviceInfoUtils.getMacAddress(), this.wifiLayout);
            addIconItem(NetInfoKey.W_IP, wifiState.getIpAddressText(), this.wifiLayout);
            addIconItem(NetInfoKey.W_LEVEL, StringResources.getFormatted(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, (float) wifiState.getWifiInfo().getRssi()), this.wifiLayout);
            addIconItem(NetInfoKey.W_SPEED, StringResources.getFormatted(R.string.NCQA_UI_TOOLS_FRMT_RANGES, (float) wifiState.getWifiInfo().getLinkSpeed(), "Mbps"), this.wifiLayout);

            // The helper's lookup can return null; capabilities and frequency then show "-".
            ScanResult wifiScan = telephonyHelper.findScanResult(wifiManager.getScanResults(), wifiState);
            addIconItem(NetInfoKey.W_CAP, wifiScan != null ? wifiScan.capabilities : "-", this.wifiLayout);
            addIconItem(NetInfoKey.W_FRQ, wifiScan != null ? String.valueOf(wifiScan.frequency) : "-", this.wifiLayout);

            //DHCP-Info loading
            addIconItem(NetInfoKey.W_NCONF, telephonyHelper.formatDhcpInfo(wifiManager.getDhcpInfo()), this.wifiLayout);
            wifiInfoLoaded = true;
        }


    }

    /**
     * Refreshed by checkPhonePermission on every rebuild, and read by the cell and device rows.
     */
    public boolean permissionGranted;

    /**
     * ContextCompat performs the runtime permission check and needs an attached activity.
     */
    public final void checkPhonePermission() {
        permissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each key holds a resolved title and an optional tooltip, and also serves as the view tag of
     * its value. The constructors resolve the strings, so they are fixed when the enum is first
     * loaded.
     */
    public enum NetInfoKey {
        PING(R.string.NCQA_GENERAL_PING_NAME, R.string.NCQA_NETINFO_TP_PING),
        DOWNLOAD(R.string.NCQA_GENERAL_DOWNLOAD_NAME, R.string.NCQA_NETINFO_TP_DOWNLOAD),
        UPLOAD(R.string.NCQA_GENERAL_UPLOAD_NAME, R.string.NCQA_NETINFO_TP_UPLOAD),


        IP_ADRESS(R.string.NCQA_NETINFO_EXTERNE_IP_ADRESS_TXT, R.string.NCQA_NETINFO_EXTERNE_IP_ADRESS_TTP),
        IP_ORG(R.string.NCQA_NETINFO_EXTERNE_IP_ORG_TXT, R.string.NCQA_NETINFO_EXTERNE_IP_ORG_TTP),
        IP_HOSTNAME(R.string.NCQA_NETINFO_EXTERNE_IP_HOSTNAME_TXT, R.string.NCQA_NETINFO_EXTERNE_IP_HOSTNAME_TTP),
        IP_COUNTRY_CODE(R.string.NCQA_NETINFO_EXTERNE_IP_COUNTRY_CODE_TXT),
        IP_COUNTRY(R.string.NCQA_NETINFO_EXTERNE_IP_COUNTRY_TXT),


        W_STATE(R.string.NCQA_NETINFO_DETAILS_DATA_WIFI_STATE_TXT, R.string.NCQA_NETINFO_TP_WIFI_STATE),
        W_SSID(R.string.NCQA_RESULT_DETAILS_DATA_WIFI01_PROV_TXT, R.string.NCQA_NETINFO_TP_WIFI_SSID),
        W_BSSID(R.string.NCQA_NETINFO_DATA_WIFI_BSSID_TXT, R.string.NCQA_NETINFO_TP_WIFI_BSSID),
        W_MAC(R.string.NCQA_NETINFO_DATA_WIFI_MAC_TXT, R.string.NCQA_NETINFO_TP_WIFI_MAC),

        W_IP(R.string.NCQA_RESULT_DETAILS_DATA_WIFI02_IPAD_TXT, R.string.NCQA_NETINFO_TP_WIFI_IP),
        W_LEVEL(R.string.NCQA_RESULT_DETAILS_DATA_WIFI03_LEVL_TXT, R.string.NCQA_NETINFO_TP_WIFI_LEVEL),
        W_SPEED(R.string.NCQA_RESULT_DETAILS_DATA_WIFI04_LSPD_TXT, R.string.NCQA_NETINFO_TP_WIFI_SPEED),
        W_NCONF(R.string.NCQA_NETINFO_DATA_WIFI_NCONF_TXT, R.string.NCQA_NETINFO_TP_WIFI_IP_CONFIG),
        W_CAP(R.string.NCQA_NETINFO_DATA_WIFI_CAMPABILITIES_TXT, R.string.NCQA_NETINFO_TP_WIFI_CAPALITIES),
        W_FRQ(R.string.NCQA_NETINFO_DATA_WIFI_FREQUENCY_TXT, R.string.NCQA_NETINFO_TP_WIFI_FREQUENCY),

        C_STATE(R.string.NCQA_NETINFO_CELL_STATE_TXT, R.string.NCQA_NETINFO_CELL_STATE),
        C_PROV(R.string.NCQA_RESULT_DETAILS_DATA_CELL01_PROV_TXT, R.string.NCQA_NETINFO_CELL_PROV_TTP),
        C_TECHN(R.string.NCQA_RESULT_DETAILS_DATA_CELL02_TECH_TXT, R.string.NCQA_NETINFO_CELL_TECHN_TTP),
        C_LEVEL(R.string.NCQA_RESULT_DETAILS_DATA_CELL03_LEVL_TXT, R.string.NCQA_NETINFO_CELL_LEVEL_TTP),
        C_MCC(R.string.NCQA_RESULT_DETAILS_DATA_CELL04_MCCMNC_TXT, R.string.NCQA_NETINFO_CELL_MCC_TTP),
        C_OPERATOR(R.string.NCQA_NETINFO_CELL_OPERATOR_TXT, R.string.NCQA_NETINFO_CELL_OPERATOR_TTP),
        C_COUNTRY(R.string.NCQA_NETINFO_CELL_COUNTRY_TXT, R.string.NCQA_NETINFO_CELL_COUNTRY_TTP),
        C_LAC(R.string.NCQA_RESULT_DETAILS_DATA_CELL05_LACS_TXT, R.string.NCQA_NETINFO_CELL_LAC_TTP),
        C_CID(R.string.NCQA_RESULT_DETAILS_DATA_CELL06_CELL_TXT, R.string.NCQA_NETINFO_CELL_CID_TTP),
        C_NR(R.string.NCQA_NETINFO_CELL_NR_TXT, R.string.NCQA_NETINFO_CELL_PHONENUMBER_TTP),
        SIM_NR(R.string.NCQA_NETINFO_SIM_NUMBER_TXT, R.string.NCQA_NETINFO_SIM_NUMBER_TTP),
        SIM_STATE(R.string.NCQA_NETINFO_SIM_STATE_TXT, R.string.NCQA_NETINFO_SIM_STATE_TTP),


        D_IMEI(R.string.NCQA_NETINFO_DEVICE_IMEI_TXT, R.string.NCQA_NETINFO_DEVICE_IMEI_TTP),
        D_MANU(R.string.NCQA_NETINFO_DEVICE_MANU_TXT),
        D_MODELL(R.string.NCQA_NETINFO_DEVICE_MODELL_TXT),
        D_SUBID(R.string.NCQA_NETINFO_DEVICE_SUBID_TXT, R.string.NCQA_NETINFO_DEVICE_SUBID_TTP),
        D_BATTERY(R.string.NCQA_NETINFO_DEVICE_battery_TXT);

        public final String title;
        public final String tooltip;

        /**
         * Keys built with a title only have a null tooltip.
         */
        NetInfoKey(int titleRes) {
            this.title = StringResources.getString(titleRes);
            this.tooltip = null;
        }

        NetInfoKey(int titleRes, int tooltipRes) {
            this.title = StringResources.getString(titleRes);
            this.tooltip = StringResources.getString(tooltipRes);
        }

        public static String getTitle(NetInfoKey key) {
            return key.title;
        }

        public static String getTooltip(NetInfoKey key) {
            return key.tooltip;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the refresh item appears.
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.NCQA_NETINFO_TOP_BAR_TITLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        refreshItem = DialogTracker.addItem(menu, R.string.NCQA_NETINFO_MENU_REFRESH, StringResources.getDrawable(R.drawable.ncqa_icn_mnu_sync));
        refreshItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // postDelayed's result becomes the value that marks the click as handled.
                return restartRefreshTimer();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflaterInput, ViewGroup container, Bundle savedInstanceState) {
        // The inflater must be stored before createLayouts and rebuildViews, because every add
        // method inflates rows with it.
        inflater = inflaterInput;
        // The layout is inflated with no parent and returned as the fragment's view.
        rootView = inflater.inflate(R.layout.ncqa_pnl_frgmt_net_info, null);
        createLayouts();
        rebuildViews();
        return this.rootView;
    }

    @Override
    public void onPause() {

        // Stops the refresh loop while the fragment is paused, so no updates run in the
        // background.
        handler.removeCallbacks(refreshRunnable);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the loop 2000 ms after resume; refreshAndReschedule then posts itself every 1000
        // ms.
        handler.postDelayed(refreshRunnable, 2000);

    }
}
