/*
 * Wraps a TypedArray obtained from a Context, forwarding plain getters and resolving colors,
 * drawables and fonts through their resource ids. The three static factories differ only in which
 * obtainStyledAttributes overload they call. The caller owns the wrapped array and must call
 * recycle once done; getters must not be used after that.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class StyledAttributes {
	public final Context context;
	public final TypedArray typedArray;
	/**
	 * Created lazily by getTypeface and reused across later font lookups.
	 */
	public TypedValue typedValue;

	public StyledAttributes(Context context,
			TypedArray typedArray) {
		this.context = context;
		this.typedArray = typedArray;
	}

	public static StyledAttributes obtainStyled(Context context,
			int resId, int[] attrs) {
		return new StyledAttributes(context,
				context.obtainStyledAttributes(resId, attrs));
	}

	public static StyledAttributes obtainStyledAttrs(Context context,
			AttributeSet set, int[] attrs) {
		return new StyledAttributes(context,
				context.obtainStyledAttributes(set, attrs));
	}

	public static StyledAttributes obtainStyledWithStyle(Context context,
			AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
		return new StyledAttributes(context,
				context.obtainStyledAttributes(set, attrs, defStyleAttr,
						defStyleRes));
	}

	public boolean getBoolean(int index, boolean defValue) {
		return this.typedArray.getBoolean(index, defValue);
	}

	public int getColor(int index, int defValue) {
		return this.typedArray.getColor(index, defValue);
	}

	/**
	 * Prefers the AppCompat lookup by resource id. When the attribute is absent, holds an inline
	 * color so the id reads as 0, or AppCompat returns null, it falls back to the TypedArray's own
	 * value.
	 */
	public ColorStateList getColorStateList(int index) {
		if(typedArray.hasValue(index)) {
			final int resourceId = typedArray.getResourceId(index, 0);
			if(resourceId != 0) {
				final ColorStateList colors = AppCompatResources
						.getColorStateList(context, resourceId);
				if(colors != null)
					return colors;
			}
		}

		return typedArray.getColorStateList(index);
	}

	public int getDimensionPixelOffset(int index, int defValue) {
		return this.typedArray.getDimensionPixelOffset(index, defValue);
	}

	public int getDimensionPixelSize(int index, int defValue) {
		return this.typedArray.getDimensionPixelSize(index, defValue);
	}

	/**
	 * Unlike getColorStateList, a null from AppCompat is returned as is rather than falling back;
	 * the TypedArray path is used only when no resource id is present.
	 */
	public Drawable getDrawable(int index) {
		if(typedArray.hasValue(index)) {
			final int resourceId = typedArray.getResourceId(index, 0);
			if(resourceId != 0) {
				return AppCompatResources.getDrawable(context, resourceId);
			}
		}

		return typedArray.getDrawable(index);
	}

	/**
	 * Loads through the shared DrawableCache instead of AppCompat. It returns null rather than any
	 * TypedArray value when the attribute has no resource id or the cache yields nothing.
	 */
	public Drawable getDrawableOrNull(int index) {
		if(typedArray.hasValue(index)) {
			final int resourceId = typedArray.getResourceId(index, 0);
			if(resourceId != 0) {
				final Drawable drawable = DrawableCache.instance().loadDrawable(
						context, resourceId, true);
				if(drawable != null)
					return drawable;
			}
		}

		return null;
	}

	public float getFloat(int index, float defValue) {
		return this.typedArray.getFloat(index, defValue);
	}

	/**
	 * Only attributes holding a resource id are resolved; one without gives null before any font
	 * loading. The callback is handed straight to ResourcesCompat.getFont.
	 */
	public Typeface getTypeface(int index, int style,
			ResourcesCompat.FontCallback callback) {
		final int resourceId = typedArray.getResourceId(index, 0);
		if(resourceId == 0)
			return null;

		if(typedValue == null)
			typedValue = new TypedValue();

		return ResourcesCompat.getFont(context, resourceId, typedValue, style, callback);
	}

	public int getInt(int index, int defValue) {
		return this.typedArray.getInt(index, defValue);
	}

	public int getInteger(int index, int defValue) {
		return this.typedArray.getInteger(index, defValue);
	}

	/**
	 * Besides dimensions, this accepts match_parent and wrap_content, returned as their negative
	 * layout constants.
	 */
	public int getLayoutDimension(int index, int defValue) {
		return this.typedArray.getLayoutDimension(index, defValue);
	}

	public int getResourceId(int index, int defValue) {
		return this.typedArray.getResourceId(index, defValue);
	}

	public String getString(int index) {
		return this.typedArray.getString(index);
	}

	public CharSequence getText(int index) {
		return this.typedArray.getText(index);
	}

	public CharSequence[] getTextArray(int index) {
		return this.typedArray.getTextArray(index);
	}

	public boolean hasValue(int index) {
		return this.typedArray.hasValue(index);
	}

	public void recycle() {
		this.typedArray.recycle();
	}
}
