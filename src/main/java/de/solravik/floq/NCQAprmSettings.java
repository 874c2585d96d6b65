/*
 * Preference group for user-facing settings: the last shown message URL, whether the traffic
 * warning dialog shows, and the display design. The constructor binds each parameter to a
 * preference key and then reads stored values, so the getters reflect saved state once
 * construction ends. The message URL pair lets a message be shown once per distinct URL.
 */
package de.solravik.floq;

import de.solravik.floq.ui.R;

import unnamed.BooleanParameter;
import unnamed.ImmutableList;
import unnamed.ListPreferenceSetting;
import unnamed.PreferenceHost;
import unnamed.EnumSelector;
import unnamed.StringParam;
import unnamed.StringResources;
import unnamed.CommonUtils;
import unnamed.SwitchPrefDelegate;
import unnamed.UrlBinder;

public final class NCQAprmSettings extends PreferenceHost {

    public enum enPrm implements PreferenceKey {
        KEY(                 R.string.NCQA_SETTINGS_PARAM             ),
        SHOW_TRAF_WARN(      R.string.NCQA_SETTINGS_PARAM_SHOW_TRAF_WARN ),
        DESIGN(              R.string.NCQA_SETTINGS_PARAM_DESIGN );

        public final int id;

        private enPrm(int id) { this.id = id; }

        @Override public String text() { return StringResources.getString( id ); }
    }

    /**
     * Enumeration of possible design mode values
     */
    public enum DesignMode implements EnumSelector.Option {

        BARS(   R.string.NCQA_SETTINGS_ENUM_DESIGN_BARS   ),
        SPEEDO( R.string.NCQA_SETTINGS_ENUM_DESIGN_SPEEDO );

        /**
         * Built from values(), so its order follows the declared constants.
         */
        public static final ImmutableList<DesignMode> ALL = ImmutableList.of( values() );

        public static ImmutableList<DesignMode> getAll() {
            return ALL;
        }

        public final int textId;

        DesignMode( final int textId ) {
            this.textId = textId;
        }

        @Override
        public String getValue() {
            return name();
        }

        @Override
        public String text() {
            return StringResources.getString( textId );
        }

        public boolean isBars() {
            return this == BARS;
        }
    }

    public static final DesignMode DEF_DESIGN = DesignMode.BARS;

    public final StringParam _mMsgLastUrl     = new StringParam();

    /**
     * Defaults to true, so the warning shows until the user switches it off.
     */
    public final BooleanParameter _mFlgDlgTraffic = new BooleanParameter( true );
    public final EnumSelector<DesignMode> _mDesign     = EnumSelector.ofValue( DesignMode.getAll(), DEF_DESIGN );

    public NCQAprmSettings() {
        super( enPrm.KEY );
        UrlBinder.bind( this, _mMsgLastUrl ,    "MSG_URL"    ).setDefaultValue( false );
        SwitchPrefDelegate.createWithResId( this, _mFlgDlgTraffic, enPrm.SHOW_TRAF_WARN ).setUseSwitch( true );
        ListPreferenceSetting.createFromResource( this, _mDesign, enPrm.DESIGN );
        cnfRead();
    }

    public boolean isShowDataWarning() {
        return _mFlgDlgTraffic.value;
    }

    public BooleanParameter refShowDataWarning() {
        return _mFlgDlgTraffic;
    }

    public boolean useDesignBars() {
      return _mDesign.getSelected().isBars();
    }

    public void usrMsgDisable( final String newUrl ) {
        _mMsgLastUrl.setFromString( newUrl );
    }

    /**
     * True only for a non-empty URL that differs from the one stored by usrMsgDisable; after
     * usrMsgDisable("a"), the URL "a" gives false and "b" gives true.
     */
    public boolean usrMsgShouldShow( final String newUrl ) {
        if( CommonUtils.isEmptyString( newUrl ) ) {
            return false;
        }
        return !newUrl.equals( _mMsgLastUrl.value );
    }

}
