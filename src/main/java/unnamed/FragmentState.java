/*
 * Holds a parcelable snapshot of a fragment's setup (class name, id, container, tag, flags,
 * arguments and saved state) so the fragment can be rebuilt later. A snapshot comes either from a
 * live Fragment or from a Parcel. writeToParcel and the Parcel constructor must read and write the
 * fields in the same order. instantiate creates the fragment once, copies the snapshot back onto
 * it and caches it in the fragment field. Later calls return the cached fragment, but each call
 * still hands it the given component tree and model store.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public final class FragmentState implements Parcelable {

	public static final Parcelable.Creator<FragmentState> CREATOR = new Parcelable.Creator<FragmentState>() {

		@Override
		public FragmentState createFromParcel(Parcel source) {
			return new FragmentState(source);
		}

		@Override
		public FragmentState[] newArray(int size) {
			return new FragmentState[size];
		}
	};
	public final String className;
	public final boolean detached;
	public final int fragmentId;
	public final boolean fromLayout;
	public final boolean hidden;
	public Fragment fragment;
	public final Bundle arguments;
	public final String tag;
	public final int containerId;
	public final boolean retainInstance;
	public final int transitionStyle;
	public Bundle savedState;

	/**
	 * The fields are read in the exact order writeToParcel writes them. Booleans travel as ints,
	 * where any non-zero value means true.
	 */
	public FragmentState(Parcel in) {
		super();
		this.className = in.readString();
		this.fragmentId = in.readInt();
		this.fromLayout = in.readInt() != 0;
		this.containerId = in.readInt();
		this.transitionStyle = in.readInt();
		this.tag = in.readString();
		this.retainInstance = in.readInt() != 0;
		this.detached = in.readInt() != 0;
		this.arguments = in.readBundle();
		this.hidden = in.readInt() != 0;
		this.savedState = in.readBundle();
	}

	/**
	 * Neither savedState nor fragment is filled in here, so both stay null until assigned
	 * separately.
	 */
	public FragmentState(Fragment frag) {
		super();
		this.className = frag.getClass().getName();
		this.fragmentId = frag.fragmentId;
		this.fromLayout = frag.fromLayout;
		this.containerId = frag.containerId;
		this.transitionStyle = frag.transitionStyle;
		this.tag = frag.tag;
		this.retainInstance = frag.retainInstance;
		this.detached = frag.detached;
		this.arguments = frag.arguments;
		this.hidden = frag.hidden;
	}

	public Fragment instantiate(FragmentHost host, FragmentFactory factory,
								Fragment parent, ComponentTree componentTree,
								ModelStore modelStore) {
		// Only the first call builds a fragment. Later calls skip to the lines that reassign
		// componentTree and modelStore.
		if (fragment == null) {
			Context context = host.getContext();
			if (arguments != null) {
				// The context's class loader is set so that app-defined parcelable values in the
				// bundle can be unpacked.
				arguments.setClassLoader(context.getClassLoader());
			}
			// A supplied factory takes priority. Without one, the class is created by name through
			// Fragment.instantiate.
			if (factory != null) {
				fragment = factory.instantiate(context, className, arguments);
			} else {
				fragment = Fragment.instantiate(context, className, arguments);
			}
			if (savedState != null) {
				savedState.setClassLoader(context.getClassLoader());
				fragment.savedFragmentState = savedState;
			}
			fragment.setIndex(fragmentId, parent);
			fragment.fromLayout = fromLayout;
			// A rebuilt fragment is always marked as added, whatever state it was in when
			// captured.
			fragment.added = true;
			fragment.containerId = containerId;
			fragment.transitionStyle = transitionStyle;
			fragment.tag = tag;
			fragment.retainInstance = retainInstance;
			fragment.detached = detached;
			fragment.hidden = hidden;
			fragment.fragmentManager = host.fragmentManager;
			if (FragmentManager2.DEBUG)
				Log.v("FragmentManager", "Instantiated fragment " + fragment);
		}
		fragment.componentTree = componentTree;
		fragment.modelStore = modelStore;
		return fragment;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(className);
		dest.writeInt(fragmentId);
		// Booleans are written as 1 or 0 to match the readInt() != 0 checks in the Parcel
		// constructor.
		dest.writeInt(fromLayout ? 1 : 0);
		dest.writeInt(containerId);
		dest.writeInt(transitionStyle);
		dest.writeString(tag);
		dest.writeInt(retainInstance ? 1 : 0);
		dest.writeInt(detached ? 1 : 0);
		dest.writeBundle(arguments);
		dest.writeInt(hidden ? 1 : 0);
		dest.writeBundle(savedState);
	}
}
