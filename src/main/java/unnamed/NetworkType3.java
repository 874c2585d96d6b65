/*
 * Four network kinds plus an immutable list of them, built once in declaration order.
 */
package unnamed;

public enum NetworkType3 {
	NONE,
	GSM,
	CDMA,
	SIP;

	/** list of all constants */
	public static final ImmutableList<NetworkType3> allTypes = ImmutableList.of(values()) ;

	public static ImmutableList<NetworkType3> getAllTypes(){
		return allTypes ;
	}
}
