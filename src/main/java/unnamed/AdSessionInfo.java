/*
 * Holds a six-field session record: d() writes each non-null field under numbers 1 to 6 and then
 * calls the superclass, h() mirrors those fields and numbers in the same order, and mergeFrom()
 * fills them from tags until it reads 0 or the superclass refuses a tag.
 */
package unnamed;

public final class AdSessionInfo extends ju0<AdSessionInfo> {
	public Integer adType = null;
	public z21 detail = null;
	public Integer sequence = null;
	public Integer attempt = null;
	public Integer code = null;
	public Long timestampMs = null;

	public AdSessionInfo() {
		b = null;
		a = -1;
	}

	@Override
	public final pu0 a(fu0 input) {
		mergeFrom(input);
		return this;
	}

	@Override
	public final void d(hu0 output) throws iu0 {
		if(adType != null) {
			output.w(1, adType.intValue());
		}

		if(detail != null) {
			output.c(2, detail);
		}

		if(sequence != null) {
			output.w(3, sequence.intValue());
		}

		if(attempt != null) {
			output.w(4, attempt.intValue());
		}

		if(code != null) {
			output.w(5, code.intValue());
		}

		if(timestampMs != null) {
			output.b(6, timestampMs.longValue());
		}

		super.d(output);
	}

	@Override
	public final int h() {
		int size = super.h();
		if(adType != null) {
			size += hu0.x( 1, adType.intValue() );
		}

		if(detail != null) {
			size += hu0.g(2, detail);
		}

		if(sequence != null) {
			size += hu0.x(3, sequence.intValue());
		}

		if(attempt != null) {
			size += hu0.x(4, attempt.intValue());
		}

		if(code != null) {
			size += hu0.x(5, code.intValue());
		}

		if(timestampMs != null) {
			size += hu0.o(6, timestampMs.longValue());
		}

		return size;
	}

	public final AdSessionInfo mergeFrom(fu0 input) {
		while(true) {
			int tag = input.f();
			int value;
			int limit;
			switch(tag) {
				case 0:
					return this;
				// Tag 8 is field 1; a value rejected by d21.a() is handed back through input.u()
				// with the value taken from input.a(), the tag goes to i(), and adType keeps its
				// earlier value.
				case 8:
					limit = input.a();

					try {
						value = input.k();
						d21.a(value);
						this.adType = value;
					} catch (IllegalArgumentException invalid) {
						input.u(limit);
						this.i(input, tag);
					}
					break;
				case 18:
					if(this.detail == null) {
						this.detail = new z21();
					}

					input.d(this.detail);
					break;
				// Tags 24, 32 and 40 (fields 3 to 5) are stored as read with no range check; tag
				// 48 fills the long timestamp.
				case 24:
					this.sequence = Integer.valueOf(input.k());
					break;
				case 32:
					this.attempt = Integer.valueOf(input.k());
					break;
				case 40:
					this.code = Integer.valueOf(input.k());
					break;
				case 48:
					this.timestampMs = Long.valueOf(input.l());
					break;
				default:
					if(!super.i(input, tag)) {
						return this;
					}
			}
		}
	}
}
