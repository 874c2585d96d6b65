package unnamed;

public enum NetworkType3 {
	NONE,
	GSM,
	CDMA,
	SIP;

	/** list of all constants */
	public static final ValueList<NetworkType3> allTypes = ValueList.of(values()) ;

	public static ValueList<NetworkType3> getAllTypes(){
		return allTypes ;
	}
}
