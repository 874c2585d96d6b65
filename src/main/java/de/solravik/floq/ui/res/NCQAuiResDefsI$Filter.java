/*
 * Holds the result filter as preference-backed parameters: one time range choice (default
 * TimeRange.all), one switch per NetworkType and a problem switch, with every switch starting on.
 * The constructor creates each parameter, binds it to this host under a fixed key ("TIME", "NETW_"
 * plus index, "PROBLEM") and calls cnfRead() last, once every key is bound. The getters and
 * setters then work directly on those parameter objects, and getNetwStr() turns the switches into
 * display text.
 */
package de.solravik.floq.ui.res;

import de.solravik.floq.ui.R;

import unnamed.BooleanParameter;
import unnamed.PreferenceHost;
import unnamed.EnumSelector;
import unnamed.NetworkType;
import unnamed.StringResources;
import unnamed.SwitchPrefDelegate;
import unnamed.ListPreferenceSetting;
import unnamed.TimeRange;

public final class NCQAuiResDefsI$Filter extends PreferenceHost {
    public final EnumSelector<TimeRange> _mFltTime;
    public final BooleanParameter[] _mFltNetw;
    public final BooleanParameter _mFlgProbl;

    public NCQAuiResDefsI$Filter() {
        super("NCQAuiResDefsI-Filter");
        _mFltTime =
                EnumSelector.ofValue(TimeRange.getValues(), TimeRange.all);
        _mFltNetw =
                new BooleanParameter[NetworkType.getValues().size()];
        _mFlgProbl = new BooleanParameter(true);
        ListPreferenceSetting.createFromKey(
                this, _mFltTime, "TIME");
        // Slot i matches position i in NetworkType.getValues() and is bound under the key "NETW_"
        // plus i.
        for (
                int schleifevar = 0;
                schleifevar < _mFltNetw.length;
                ++schleifevar)
        {
            _mFltNetw[schleifevar] = new BooleanParameter(true);
            SwitchPrefDelegate.createWithKey(
                    this, _mFltNetw[schleifevar],
                    "NETW_" + schleifevar);
        }
        SwitchPrefDelegate.createWithKey(
                this, _mFlgProbl,
                "PROBLEM");
        cnfRead();
    }

    /**
     * netIdx is a slot index as used in the constructor; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean getNetw(final int netIdx) {
        return _mFltNetw[netIdx].value;
    }

    /**
     * Slot 0 is ignored by both loops. If every other switch is on, or there are no others, the
     * localized "all" text is returned. Otherwise the enabled types are joined with '|': A on, B
     * off and C on gives "A|C", and none enabled gives "".
     */
    public String getNetwStr() {
        final StringBuilder res = new StringBuilder(100);
        boolean alle = true;
        for (
                int aktNet = 1;
                aktNet < _mFltNetw.length;
                ++aktNet)
        {
            alle &= _mFltNetw[aktNet].value;
        }
        if (alle) {
            return StringResources.getString(
                    R.string.NCQA_RESULT_FILTER_ALL);
        }
        for (
                int anetIdx = 1;
                anetIdx < NetworkType.getValues().size();
                ++anetIdx)
        {
            final NetworkType forTyp =
                    NetworkType.getValues().get(anetIdx);
            // The switch is looked up by ordinal(), so this relies on each type's ordinal matching
            // its position in getValues().
            if (_mFltNetw[forTyp.ordinal()].value) {
                res.append(forTyp.getText());
                res.append('|');
            }
        }
        if (0 == res.length()) {
            return "";
        }
        // Drops the '|' added after the last name.
        res.setLength(res.length() - 1);
        return res.toString();
    }

    public TimeRange getTime() {
        return _mFltTime.getSelected();
    }

    public String getTimeStr() {
        return _mFltTime.getSelected().text();
    }

    public boolean isShowProbl() {
        return _mFlgProbl.value;
    }

    public void setNetw(int aIdx, boolean active) {
        _mFltNetw[aIdx].value = active;
    }

    public void setShowProbl(boolean state) {
        _mFlgProbl.value = state;
    }

    public void setTime(TimeRange value) {
        _mFltTime.setSelected(value);
    }
}
