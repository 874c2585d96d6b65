/*
 * Holds a per-country catalog of network operators in one shared instance and turns those lists
 * into option lists for choosers. The constructor fills an EnumMap keyed by Country through
 * register, one call per country, with each country's list ending in the catalog's OTHER entry.
 * getOperators reads that map, and the two build methods filter a list by operator kind, one of
 * them splicing localized hotspot venue labels in just before the final OTHER entry.
 */
package unnamed;

import de.solravik.floq.ui.R;

import java.util.EnumMap;
import java.util.Map;

public final class NetworkOperators implements OperatorCatalog {

    /**
     * Built eagerly when the class loads; the static lookups below read only this instance's map.
     */
    public static final NetworkOperators instance = new NetworkOperators();

    public final Map<Country, ImmutableList<Operator>> operatorsByCountry;

    public NetworkOperators() {
        operatorsByCountry = new EnumMap<>( Country.class );

        register( OTHER.country, OTHER );
        registerGermany();
        registerAustria();
        registerSwitzerland();
    }

    /**
     * Replaces any earlier list for the same country, since Map.put keeps only the last value per
     * key.
     */
    public final void register( Country country, Operator ... operators ) {
        final ImmutableList<Operator> list = ImmutableList.of( operators );
        operatorsByCountry.put( country, list );
    }

    public final void registerGermany() {
        final Country cc = Country.germany;
        register(
            cc,
            new Operator( cc, "Telekom", Operator.Kind.all ),
            new Operator( cc, "1x1", Operator.Kind.priv ),
            new Operator( cc, "Vodafone", Operator.Kind.priv ),
            new Operator( cc, "o2", Operator.Kind.priv ),
            new Operator( cc, "Kabel Deutschland", Operator.Kind.all ),
            new Operator( cc, "Unitymedia", Operator.Kind.priv ),
            OperatorCatalog.OTHER
        );
    }

    public final void registerAustria() {
        final Country cc = Country.austria;
        register(
            cc,
            new Operator( cc, "A1 Telekom Austria", Operator.Kind.all ),
            new Operator( cc, "Tele2", Operator.Kind.priv ),
            new Operator( cc, "01053 (fon4U)", Operator.Kind.priv ),
            new Operator( cc, "Cablelink", Operator.Kind.priv ),
            new Operator( cc, "nfon", Operator.Kind.priv ),
            OperatorCatalog.OTHER
        );
    }

    public final void registerSwitzerland() {
        final Country cc = Country.switzerland;
        register(
            cc,
            new Operator( cc, "Swisscom", Operator.Kind.all ),
            new Operator( cc, "Sunrise", Operator.Kind.priv ),
            new Operator( cc, "Upc Cablecom", Operator.Kind.priv ),
            new Operator( cc, "Willitel", Operator.Kind.priv ),
            OperatorCatalog.OTHER
        );
    }

    public enum HotspotVenue {
        hotel( R.string.NCQA_NETW_WIFI_ENHOTS_HOTEL ),
        station( R.string.NCQA_NETW_WIFI_ENHOTS_STATION ),
        airport( R.string.NCQA_NETW_WIFI_ENHOTS_AIRPORT ),
        building( R.string.NCQA_NETW_WIFI_ENHOTS_PUBLIC );

        /**
         * Cached once in declaration order, which sets the order venues appear in choice lists and
         * the order resolveVenueName compares them in.
         */
        public static final ImmutableList<HotspotVenue> venues = ImmutableList.of( values() );

        public final int resourceId;

        HotspotVenue( int resourceId ) {
            this.resourceId = resourceId;
        }

        public static ImmutableList<HotspotVenue> getAll() {
            return venues;
        }

        public String getLabel() {
            return StringResources.getString( resourceId );
        }

    }

    /**
     * Countries with no registered list fall back to the list stored under Country.unknown; if
     * nothing is stored there either, this returns null.
     */
    public static ImmutableList<Operator> getOperators( Country cc ) {
        final ImmutableList<Operator> operators = instance.operatorsByCountry.get( cc );
        if ( operators == null ) {
            return instance.operatorsByCountry.get( Country.unknown );
        }
        return operators;
    }

    /** Maps a localized hotspot venue label back to the venue's name; other labels are returned as given. */
    public static String resolveVenueName( final String label ) {
        // Labels come from the current string resources, so a match only succeeds against text
        // produced under the same locale.
        for ( final HotspotVenue venue : HotspotVenue.getAll() ) {
            if ( venue.getLabel().equals( label ) ) {
                return venue.name();
            }
        }
        return label;
    }

    /**
     * Lists the names of operators whose isAll holds, in registration order, optionally preceded
     * by the localized select prompt.
     */
    public static OptionList buildChoices( final ImmutableList<Operator> operators, boolean withSelect ) {
        final ListBuilder builder = new ListBuilder( operators.size() );
        if ( withSelect ) {
            builder.add( StringResources.getString( R.string.NCQA_NETW_OP_SELECT ) );
        }
        for ( final Operator operator : operators ) {
            if ( operator.isAll() ) {
                builder.add( operator.name );
            }
        }
        return builder.build();
    }


    public static OptionList buildChoicesWithHotspots( final ImmutableList<Operator> operators, boolean withSelect ) {
        final ListBuilder builder = new ListBuilder( operators.size() );
        if ( withSelect ) {
            builder.add( StringResources.getString( R.string.NCQA_NETW_OP_SELECT ) );
        }
        for ( final Operator operator : operators ) {
            if ( operator.isPrivate() ) {
                builder.add( operator.name );
            }
        }
        // drop the last entry so the hotspot venues come before the "other" entry
        builder.removeAt( builder.size() - 1 );

        // The venue labels go after the remaining private operators, and OTHER's name is then
        // appended so it ends the list again.
        for ( final HotspotVenue venue : HotspotVenue.getAll() ) {
            builder.add( venue.getLabel() );
        }

        builder.add( OperatorCatalog.OTHER.name );

        return builder.build();
    }

}
