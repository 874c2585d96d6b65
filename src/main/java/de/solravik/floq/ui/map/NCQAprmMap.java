/*
 * Holds the map screen's filter and display settings: four list selectors (provider, test metric,
 * country, sort order), each with a default, and four on/off flags. The constructor attaches each
 * one to this host under a fixed key and only then calls cnfRead(), so every value is bound before
 * that call. Callers read and change the selections through the getters and setters, and
 * getFltKey() folds sort order and metric into one int.
 */
package de.solravik.floq.ui.map;

import unnamed.ProviderFilter;
import unnamed.TestMetric;
import unnamed.EnumSelector;
import unnamed.OrderByType;
import unnamed.PreferenceHost;
import unnamed.CountryCode;
import unnamed.SwitchPrefDelegate;
import unnamed.ListPreferenceSetting;
import unnamed.BooleanParameter;

public class NCQAprmMap extends PreferenceHost {
    public final EnumSelector<ProviderFilter> _mFltProv = EnumSelector.ofValue(ProviderFilter.valueList(), ProviderFilter.ALL);
    public final EnumSelector<TestMetric> _mFltTest = EnumSelector.ofValue(TestMetric.values2(), TestMetric.DOWNLOAD);
    public final EnumSelector<CountryCode> _mFltCountry = EnumSelector.ofValue(CountryCode.values, CountryCode.DE);
    public final EnumSelector<OrderByType> _mFltOrderBy = EnumSelector.ofValue(OrderByType.valueList(), OrderByType.BEST);

    public final BooleanParameter _mFlgMes = new BooleanParameter(true);
    public final BooleanParameter _mFlgProbl = new BooleanParameter(true);
    public final BooleanParameter _mFlgMark = new BooleanParameter(false);
    public final BooleanParameter _mFlgCoord = new BooleanParameter(false);


    public NCQAprmMap() {
        super(NCQAprmMap.class.getSimpleName());

        // Each selector and switch is registered with this host under its key string; cnfRead()
        // below follows all eight registrations, so a new setting must be bound above that call.
        ListPreferenceSetting.createFromKey(this, _mFltTest, "METHOD");
        ListPreferenceSetting.createFromKey(this, _mFltProv, "PROVIDER");
        ListPreferenceSetting.createFromKey(this, _mFltCountry, "COUNTRY");
        ListPreferenceSetting.createFromKey(this, _mFltOrderBy, "ORDERBY");

        SwitchPrefDelegate.createWithKey(this, _mFlgMes, "MESUREMENT");
        SwitchPrefDelegate.createWithKey(this, _mFlgProbl, "PROBLEM");
        SwitchPrefDelegate.createWithKey(this, _mFlgMark, "MARKER");
        SwitchPrefDelegate.createWithKey(this, _mFlgCoord, "COORDPROVIDER");

        cnfRead();
    }


    /**
     * Combines the two selected indices as orderIndex * 10 + testIndex, e.g. order index 2 and
     * test index 3 give 23; distinct pairs give distinct keys only while the test index stays
     * below 10.
     */
    public int getFltKey() {
        return _mFltOrderBy.getSelectedIndex() * 10 + _mFltTest.getSelectedIndex();
    }

    public OrderByType getOrderBy() {
        return _mFltOrderBy.getSelected();
    }

    public TestMetric getTest() {
        return _mFltTest.getSelected();
    }

    /**
     * Reports the MARKER switch value, the same flag that setChangeMarker() writes.
     */
    public boolean isMarkerChanged() {
        return (_mFlgMark.value);
    }

    public boolean isShowCoordProvider() {
        return (_mFlgCoord.value);
    }

    public boolean isShowMess() {
        return (_mFlgMes.value);
    }

    public boolean isShowProbl() {
        return (_mFlgProbl.value);
    }

    public void setChangeMarker(boolean bChange) {
        _mFlgMark.value = bChange;
    }

    public void setCoordProvider(boolean bChange) {
        _mFlgCoord.value = bChange;
    }

    public void setOrderBy(OrderByType orderByType) {
        _mFltOrderBy.setSelected(orderByType);
    }

    public void setShowMess(boolean bShow) {
        _mFlgMes.value = bShow;
    }

    public void setShowProb(boolean bShow) {
        _mFlgProbl.value = bShow;
    }

    public void setTest(TestMetric test) {
        _mFltTest.setSelected(test);
    }


} // NCQAprmMap
