/*
 * A named group of preference items stored in the private SharedPreferences file "Cnf_" plus the
 * key. Each instance registers itself in a static list and key set when built, replacing an
 * earlier instance of the same class with that key and rejecting one of another class. Items join
 * through _prepare, load through cnfRead, save through cnfWrite and reset through
 * setAllItemsToDefault, which then calls each registered Notifier. writeAll saves every registered
 * group.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.val;

public abstract class PreferenceHost
{
    public final int _mIdx;
    public final String _mKey;
    /**
     * The registry of live hosts; additions and writeAll lock on this list.
     */
    public final static List<PreferenceHost> _sLst = new ArrayList<>();
    /**
     * Holds the keys of the hosts in _sLst, so _checkCtor can check for a key quickly.
     */
    public final static Set<String> _sSet = new HashSet<>();
    public final TranslKey _mTrl;
    public final GrowableArray<BasePreference> _mVec = GrowableArray.create(BasePreference.class);
    public final GrowableArray<Notifier> _mNfVec = GrowableArray.create(Notifier.class);
    public final SharedPreferences _mPref;

    public static abstract class Notifier
    {
        public abstract void onChanged();
    }

    public interface TranslKey extends TextSource
    {
        String name();

        @Override
        String text();
    }

    public interface PreferenceKey extends TranslKey {}

    public PreferenceHost(String key) {
        this(key, (TranslKey)null);
    }

    public PreferenceHost(String key, TranslKey trl)
    {
        _mKey = key;
        // Must run after _mKey is set, since it looks that key up in the registry.
        _checkCtor();
        _mTrl = trl;
        // _mIdx is always -1 here, so getTranslName adds no index for hosts built by these
        // constructors.
        _mIdx = -1;
        // Without a current AppContext, _mPref stays null and both cnfRead and cnfWrite return at
        // once.
        _mPref = AppContext.getCurrent() == null ? null : AppContext.getCurrent().getSharedPreferences("Cnf_" + _mKey, Context.MODE_PRIVATE);
        synchronized (_sLst) {
            _sLst.add(this);
            _sSet.add(_mKey);
        }
    }

    public PreferenceHost(TranslKey trl)
    {
        this(_keyString(trl), trl);
    }

    public static String _keyString(TranslKey trl)
    {
        // For a key class a.b.Cfg with constant MAIN the key is "CfgMAIN"; for a nested class it
        // keeps the outer part, as in "Outer$CfgMAIN".
        String tmp = trl.getClass().getName();
        int i = tmp.lastIndexOf('.');
        if (i > 0) tmp = tmp.substring(i + 1);
        return tmp + trl.name();
    }

    // write all config in the system
    public static void writeAll()
    {
        synchronized (_sLst) {
            for (PreferenceHost cnf : _sLst)
                cnf.cnfWrite();            
        }
    }
    
    public final void _checkCtor()
    {
        // Caution: Weak logic 
        if (!_sSet.contains(_mKey))
            return;
        PreferenceHost old = null;
        for (val cnf : _sLst)
            if (cnf._mKey.equals(_mKey)) {
                old = cnf;
                break;
            }
        // The same key from the same class counts as re-creation: the old entry is dropped and the
        // new one is registered by the constructor. A different class with that key throws.
        if (!old.getClass().getName().equals(getClass().getName()))
            throw new AssertionError(String.format("Config object with key '%s' exists!", _mKey));
        _sLst.remove(old);
        _sSet.remove(_mKey);
    }

    public BasePreference _prepare(BasePreference it, ConfigKey key)
    {
        _mVec.add(it);
        return it;
    }

    public void cnfRead()
    {
        if (_mPref == null)
            return;
        for (val it : _mVec)
            it.load(_mPref);
    }

    @SuppressLint("ApplySharedPref")
    public void cnfWrite()
    {
        if (_mPref == null) return;
        val ed = _mPref.edit();
        // Clearing and committing first means the file ends up holding only the values the current
        // items save.
        ed.clear();
        ed.commit();
        for (val it : _mVec)
            it.save(ed);
        ed.commit();
    }

    public final GrowableArray<BasePreference> getItems()
    {
        return _mVec;
    }

    public final String getTranslName()
    {
        // Without a TranslKey the raw key serves as the display name.
        if (_mTrl == null) return _mKey; 
        String s = _mTrl.text();
        if (_mIdx >= 0)
            s += " " + _mIdx;
        // The text is cut at the newline position returned, keeping what comes before it; a
        // position of 0 or below leaves it whole.
        int i = CollectionUtils.indexOf(s, '\n');
        if (i > 0) s = s.substring(0, i);
        return s;
    }

    public final void nfAdd(Notifier nf)
    {
        // A notifier already present is not added again, so nfApply calls it once.
        if (_mNfVec.indexOf(nf) < 0) _mNfVec.add(nf);
    }

    public final void nfApply()
    {
        for (val nf : _mNfVec)
            nf.onChanged();
    }

    public final void nfDel(Notifier nf)
    {
        _mNfVec.remove(nf);
    }

    public final BasePreference searchItem(ConfigKey key)
    {
        for (val it : _mVec) {
            // Keys are compared by identity; the first match is returned, or null if none matches.
            if (it.getConfigKey() == key)
                return it;
        }
        return null;
    }

    public final void setAllItemsToDefault()
    {
        for (val it : _mVec) {
            it.onReset();
        }
        nfApply();
    }
}
