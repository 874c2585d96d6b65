/*
 * Holds one request record of optional fields and moves it through ju0's write, size and read
 * hooks. d() writes each non-null field under numbers 7 to 17, repeated arrays once per non-null
 * element, and then calls the superclass. h() walks the same fields, numbers and null checks in
 * the same order, so a field added to one must be added to the other. mergeFrom(), reached through
 * a(), loops over incoming tags until it reads 0 or the superclass declines one.
 */
package unnamed;

public final class AdRequestInfo extends ju0<AdRequestInfo> {
	public Integer adInitiater = null;
	public Integer adType = null;
	public g21 requestInfo = null;
	public h21 responseInfo = null;
	public f21[] adUnits = f21.k();
	public i21 deviceInfo = null;
	public r21 appInfo = null;
	public q21 sdkInfo = null;
	public n21 networkInfo = null;
	public o21 errorInfo = null;
	public x21[] extras = x21.j();

	public AdRequestInfo() {
		b = null;
		a = -1;
	}

	@Override
	public final pu0 a( fu0 input ) {
		mergeFrom( input );
		return this;
	}

	@Override
	public final void d( hu0 output ) throws iu0 {
		if( adInitiater != null ) {
			output.w( 7, adInitiater );
		}

		if( adType != null ) {
			output.w( 8, adType );
		}

		if( requestInfo != null ) {
			output.c( 9, requestInfo );
		}

		if( responseInfo != null ) {
			output.c( 10, responseInfo );
		}

		// index is reused by both array loops; an array that is null or empty is skipped, and null
		// elements inside it are left out rather than written as empty entries.
		int index;
		if( adUnits != null && adUnits.length > 0 ) {
			index = 0;

			while( index < adUnits.length ) {
				f21 unit = adUnits[index];
				if( unit != null ) {
					output.c( 11, unit );
				}

				++index;
			}
		}

		if( deviceInfo != null ) {
			output.c( 12, deviceInfo );
		}

		if( appInfo != null ) {
			output.c( 13, appInfo );
		}

		if( sdkInfo != null ) {
			output.c( 14, sdkInfo );
		}

		if( networkInfo != null ) {
			output.c( 15, networkInfo );
		}

		if( errorInfo != null ) {
			output.c( 16, errorInfo );
		}

		if( extras != null && extras.length > 0 ) {
			index = 0;

			while( index < extras.length ) {
				x21 extra = extras[index];
				if( extra != null ) {
					output.c( 17, extra );
				}

				++index;
			}
		}

		super.d( output );
	}

	@Override
	public final int h() {
		int size = super.h();

		if(adInitiater != null) {
			size += hu0.x( 7, adInitiater.intValue() );
		}

		if(adType != null) {
			size += hu0.x( 8, adType.intValue() );
		}

		if(requestInfo != null) {
			size += hu0.g( 9, requestInfo );
		}

		if(responseInfo != null) {
			size += hu0.g( 10, responseInfo );
		}

		if (adUnits == null || adUnits.length <= 0) {

		} else {
			int unitIdx = 0;

			while( unitIdx < adUnits.length )
			{
				f21 unit = adUnits[unitIdx];
				if( unit != null )
				{ size += hu0.g( 11, unit ); }
				++unitIdx;
			}
		}

		if(deviceInfo != null) {
			size += hu0.g( 12, deviceInfo );
		}

		if(appInfo != null) {
			size += hu0.g( 13, appInfo );
		}

		if(sdkInfo != null) {
			size += hu0.g( 14, sdkInfo );
		}

		if(networkInfo != null) {
			size += hu0.g( 15, networkInfo );
		}

		if(errorInfo != null) {
			size += hu0.g( 16, errorInfo );
		}

		if (extras != null && extras.length > 0)
		{
			int unitIdx = 0;

			while( unitIdx < extras.length )
			{
				x21 extra = extras[unitIdx];
				if( extra != null )
				{ size += hu0.g( 17, extra ); }
				++unitIdx;
			}
		}

		return size;
	}

	public final AdRequestInfo mergeFrom( fu0 input ) {
		while(true) {
			int tag = input.f();
			int value;
			int limit;
			// Each case value is the field number from d() times eight, plus 0 for the integer
			// fields and 2 for message fields: 56 = 7 × 8 for adInitiater, 74 = 9 × 8 + 2 for
			// requestInfo, 138 = 17 × 8 + 2 for extras.
			switch(tag) {
				case 0:
					return this;
				case 56:
					// The value from input.a() is taken before the read so that, when the number
					// is rejected, it can be given to input.u() and the tag passed to i() as an
					// unknown field; adInitiater then keeps its earlier value.
					limit = input.a();

					try {
						value = input.k();
						switch(value) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
							case 7:
							case 8:
							case 9:
								this.adInitiater = value;
								break;
							default:
								throw new IllegalArgumentException(value + " is not a valid enum AdInitiater");
						}
					} catch (IllegalArgumentException invalid) {
						input.u( limit );
						this.i( input, tag );
					}
					break;
				case 64:
					limit = input.a();

					try {
						value = input.k();
						// d21.a() acts as the check here: adType is assigned only when that call
						// returns without throwing IllegalArgumentException.
						d21.a( value );
						this.adType = value;
					} catch (IllegalArgumentException invalid) {
						input.u( limit );
						this.i( input, tag );
					}
					break;
				case 74:
					// A message field is created on first sight only; a repeated tag 74 passes the
					// existing requestInfo to input.d() again instead of replacing it.
					if(this.requestInfo == null) {
						this.requestInfo = new g21();
					}

					input.d( this.requestInfo );
					break;
				case 82:
					if(this.responseInfo == null) {
						this.responseInfo = new h21();
					}

					input.d( this.responseInfo );
					break;
				case 90: {
					// su0.a() gives the element count for this run of tag 90, and old units stay
					// first. Example: 2 existing units and a count of 3 give a 5-slot array; slots
					// 2 and 3 are each followed by input.f(), slot 4 is not, leaving the next tag
					// to the call at the loop head.
					limit = su0.a( input, 90 );
					int length = this.adUnits == null?0:this.adUnits.length;
					f21[] units = new f21[limit + length];
					if(length != 0) {
						System.arraycopy( this.adUnits, 0, units, 0, length );
					}

					while(length < units.length - 1) {
						units[length] = new f21();
						input.d( units[length] );
						input.f();
						++length;
					}

					units[length] = new f21();
					input.d( units[length] );
					this.adUnits = units;
					break;
				}
				case 98:
					if(this.deviceInfo == null) {
						this.deviceInfo = new i21();
					}

					input.d( this.deviceInfo );
					break;
				case 106:
					if(this.appInfo == null) {
						this.appInfo = new r21();
					}

					input.d( this.appInfo );
					break;
				case 114:
					if(this.sdkInfo == null) {
						this.sdkInfo = new q21();
					}

					input.d( this.sdkInfo );
					break;
				case 122:
					if(this.networkInfo == null) {
						this.networkInfo = new n21();
					}

					input.d( this.networkInfo );
					break;
				case 130:
					if(this.errorInfo == null) {
						this.errorInfo = new o21();
					}

					input.d( this.errorInfo );
					break;
				case 138: {
					// Same append scheme as tag 90, applied to extras.
					limit = su0.a( input, 138 );
					int length = this.extras == null?0:this.extras.length;
					x21[] entries = new x21[limit + length];
					if(length != 0) {
						System.arraycopy( this.extras, 0, entries, 0, length );
					}

					while(length < entries.length - 1) {
						entries[length] = new x21();
						input.d( entries[length] );
						input.f();
						++length;
					}

					entries[length] = new x21();
					input.d( entries[length] );
					this.extras = entries;
					break;
				}
				default:
					// Unrecognised tags go to the superclass; a false result ends decoding and
					// returns the record as filled so far.
					if(!super.i( input, tag )) {
						return this;
					}
			}
		}
	}
}
