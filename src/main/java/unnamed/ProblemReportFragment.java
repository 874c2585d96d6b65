/*
 * Drives a problem report form inside a scroll view, with an embedded map whose visible part sets
 * where the map appears. onCreateView binds the views and resets the form, onResume (through
 * attachListeners) starts a 100 ms check loop and registers the lookup and layout listeners, and
 * onPause (through releaseResources) undoes them. Spinner changes call updateFormState, which
 * reveals the form section by section and enables sending. Map long-presses and the my-location
 * button geocode a point through gpsSource; results from gpsSource and locationSource both reach
 * onLocationResult and applyAddress on the UI thread, and these update selectedPoint. Sending
 * passes through runConfirmLocation to submitReport, which builds and saves the report from the
 * current selections and then resets the form.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment for reporting a network problem together with its location,
 * which can be picked on an embedded map.
 */
public class ProblemReportFragment extends ProblemReportBase implements OnMapReadyCallback {
	
	/**
	 * Label colours: updateFormState sets HIGHLIGHT when the selection before a section is made,
	 * and only resetForm sets DEFAULT again.
	 */
	public static final int HIGHLIGHT_COLOR = ColorRes.SELECTED_TEXT;
	public static final int DEFAULT_TEXT_COLOR =  ColorRes.DEFAULT_TEXT;
	
	/** 'street name' followed by a house number */
	public final static Pattern STREET_NUMBER_PATTERN = Pattern.compile("[\\D]+[\\s]+[\\d]+");
	  
	/**
	 * Null until onMapReady runs; setupMap, placeMarker and useLastKnownLocation dereference it,
	 * so the map listeners they use can only fire after that.
	 */
	public GoogleMap googleMap;
	/**
	 * At most one marker is kept: placeMarker and useLastKnownLocation remove the previous one
	 * before doing anything else.
	 */
	public Marker currentMarker;
	/**
	 * Set by the map's LocationSource in activate and cleared in deactivate; onLocationUpdate only
	 * forwards fixes while it is non-null.
	 */
	public LocationSource.OnLocationChangedListener locationListener;
	
	/* Layout controls */
	public RelativeLayout mapLayout;
	/**
	 * contentLayout, scrollView and mapLayout are the three views getMapHeight measures to work
	 * out how much of the map is on screen.
	 */
	public LinearLayout contentLayout;
	public ScrollView scrollView;
	public FrameLayout mapContainer;
	
	/** Whether the map fragment is currently shown. */
	public boolean mapVisible;
	/**
	 * Null while no map fragment is held; showMapFragment creates it, and hideMap and
	 * releaseResources remove it and set it back to null.
	 */
	public ProblemMapFragment mapFragment;

	/**
	 * Each of the three selection spinners and their sections form a chain in which position 0
	 * counts as nothing chosen; see updateFormState.
	 */
	public Spinner techSpinner;
	public ViewGroup problemLayout;
	public Spinner problemSpinner;
	public ViewGroup placeLayout;
	public Spinner placeSpinner;
	public ViewGroup timeLayout;
	public Spinner timeSpinner;
	public ViewGroup addressLayout;
	public TextView addressField;
	public ViewGroup commentLayout;
	public EditText commentField;
	public Button sendButton;
	public TextView infoText;
	public TextView scrollHintText;
	public TextView problemText;
	public TextView placeText;
	public TextView timeText;
	public TextView addressText;
	public TextView commentText;
	
	/**
	 * Number of refresh ticks to skip before the
	 * map visibility is checked again.
	 */
	public int hideCountdown;
	
	/** Helper to lookup geo-data entries. */
	public final GeoLookup locationSource = new GeoLookup();
	
	/** State of the report session. */
	public final DataHolder requestState = new DataHolder();

	/** Resolves addresses for points picked on the map. */
	public final GeoLookup gpsSource = new GeoLookup();

	/** Periodically checks connectivity and map visibility. */
	public final Runnable periodicCheck = new Runnable() {
		@Override
		public void run() {
			// refreshState posts this same runnable again after 100 ms, so one post starts an
			// endless loop that only removeUiCallback in releaseResources stops.
			refreshState();
		}
	};

	/**
	 * Holds the last NetworkUtils.isConnected() result seen by refreshState; a change in that
	 * result triggers updateLocation.
	 */
	public boolean gpsAvailable;

	/**
	 * Known address entries that applyAddress scans to match and complete the street typed into
	 * the address field.
	 */
	public final GrowableArray<AddressInfo> addresses = GrowableArray.create(AddressInfo.class);
	/**
	 * The coordinates written into the report; geocodeLocation, applyAddress and onLocationUpdate
	 * set it, the last only while it is empty.
	 */
	public final GeoPoint selectedPoint = new GeoPoint();

	/** Callback for address lookups. */
	public final GeoLookup.GeoLookupListener locationSourceListener = new GeoLookup.GeoLookupListener() {
		@Override
		public void onSuccess(ImmutableList<LocationInfo> result) {
			// Both lookup helpers share this listener, so a result from either goes through
			// onLocationResult.
			onLocationResult(result, null);
		}

		@Override
		public void onError(LocationError error) {
			onLocationResult(null, error);
		}
	};

	/** Forwards location updates to the map. */
	public final Report.LocationListener2 mapLocationListener = new Report.LocationListener2() {
		@Override
		public void onLocationChanged(Report.ReportLocation location) {
			// Reached through Report's listener once the map has activated the LocationSource set
			// up in setupMap.
			onLocationUpdate(location);
		}
	};
	/**
	 * Suppresses repeated error toasts: only the first error in a row shows one, and a successful
	 * result clears the flag.
	 */
	public boolean geocodeFailed;
	/**
	 * Shown while a gpsSource lookup for a chosen point runs; onLocationResult dismisses it on the
	 * next result or error.
	 */
	public ProgressDialog progressDialog;
	
	/** 
	 * Provide a listener for layout events; note that this listener
	 * must be explicitly removed to avoid preventing garbage collection.
	 */
	public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// Runs on every layout pass of the map layout while registered; expandMapLayout
			// compares heights so it does not set new params on every pass.
			expandMapLayout();
		}
	};
	
	/************************************************************************
	 * ProblemReportBase - public methods
	 */
	
	@Override
	public Drawable getTopBarIcon() {
		return StringResources.getDrawable(R.drawable.ncqa_icn_problem);
	}

	@Override
	public String getTopBarTitle() {
		return StringResources.getString(R.string.NCQA_PROBLEM_REPORT_TOP_BAR_TITLE);
	}

	@Override
	public String getFragmentTag() {
		// The same tag prefixes the debug log written in onCreateView.
		return "NCQAuiPrblFragment";
	}
	
	/************************************************************************
	 * Initialization / destruction
	 */
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// In debug builds, logs the name of the calling method under the fragment tag.
		if (FXAapplication.isDebug()) {
			Logger2.debug(getFragmentTag(), CommonUtils.getCallerMethodName(1));
		}
		/* Load root view; further initialization depends on access to view tree. */ 
		final View view = inflater.inflate(R.layout.ncqa_prbl_frgmt, null);
		// bindViews needs the inflated tree, and it also resets the form, so the initial section
		// visibility is set before the view is returned.
		bindViews(view);
		
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts an address lookup early; any throwable is swallowed so creation still succeeds,
		// and updateLocation tries again later.
		try {
			locationSource.requestLookup();
		} catch (Throwable ignored) {
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		
		// Listeners are only attached when isAvailable() holds; onPause checks the same condition
		// before releasing, so the two stay paired.
		if (!isAvailable()){
			return;
		}
		
		attachListeners();
	}


	@Override
	public void onPause() {
		
		if (isAvailable()) {
			releaseResources();
		}
		
		super.onPause();
	}
	
	@Override
	public boolean releaseResources() {
		
		// Ends the session that attachListeners began, so a paused fragment leaves no open
		// session.
		requestState.end();
		
		locationSource.removeListener(locationSourceListener);
		gpsSource.removeListener(locationSourceListener);
		
		// Stops the periodic check loop; without this the runnable keeps posting itself after
		// pause.
		removeUiCallback(periodicCheck);
		
		// Pairs with the add in attachListeners; since each resume adds the listener again,
		// removing it here keeps a single registration per resume.
		mapLayout.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
	
		// Dropping the fragment leaves mapFragment null, which is the condition attachListeners
		// needs to show the map again on the next resume.
		if (mapFragment != null) {
			final FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
			transaction.remove(mapFragment);
			transaction.commit();
			mapFragment = null;
		}
		
		return true;
	}
	
	
	/************************************************************************
	 * Layout binding
	 */
	

	public final void bindViews(View root) {
		// The casts assume each id names a view of that type in the inflated layout.
		scrollView = (ScrollView) root.findViewById(R.id.ncqa_prbl_info_mLayScrl);
		mapLayout = (RelativeLayout) root.findViewById(R.id.ncqa_prbl_info_mLayMap);
		contentLayout = (LinearLayout) root.findViewById(R.id.ncqa_prbl_info_mLayLin);
		mapContainer = (FrameLayout) root.findViewById(R.id.ncqa_prbl_info_mFrmMap);
		techSpinner = (Spinner) root.findViewById(R.id.ncqa_prbl_info_mSpnTech);
		problemLayout = (ViewGroup) root.findViewById(R.id.ncqa_prbl_info_mLayPrbl);
		problemSpinner = (Spinner) root.findViewById(R.id.ncqa_prbl_info_mSpnPrbl);
		placeLayout = (ViewGroup) root.findViewById(R.id.ncqa_prbl_info_mLayPlace);
		placeSpinner = (Spinner) root.findViewById(R.id.ncqa_prbl_info_mSpnPlace);
		timeLayout = (ViewGroup) root.findViewById(R.id.ncqa_prbl_info_mLayTime);
		timeSpinner = (Spinner) root.findViewById(R.id.ncqa_prbl_info_mSpnTime);
		addressLayout = (ViewGroup) root.findViewById(R.id.ncqa_prbl_info_mLayAddr);
		addressField = (TextView) root.findViewById(R.id.ncqa_prbl_info_mEdtAddr);
		commentLayout = (ViewGroup) root.findViewById(R.id.ncqa_prbl_info_mLayComm);
		commentField = (EditText) root.findViewById(R.id.ncqa_prbl_info_mEdtComm);
		sendButton = (Button) root.findViewById(R.id.ncqa_prbl_info_mBtnSend);
		infoText = (TextView) root.findViewById(R.id.ncqa_prbl_info_mInfoTxt);
	     scrollHintText = (TextView) root.findViewById(R.id.ncqa_prbl_info_mTxtScrollHint);
	     problemText = (TextView) root.findViewById(R.id.ncqa_prbl_txtPrbl);
	     placeText = (TextView) root.findViewById(R.id.ncqa_prbl_txtPlace);
	     timeText = (TextView) root.findViewById(R.id.ncqa_prbl_txtTime);
	     addressText = (TextView) root.findViewById(R.id.ncqa_prbl_txtAddr);
	     commentText = (TextView) root.findViewById(R.id.ncqa_prbl_txtComm);

		
		/* Trigger an update of the UI components if a value has changed. */
		final AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Any spinner change recomputes section visibility, label highlighting and whether
				// Send is enabled.
				updateFormState();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};
		
		// The adapters supply the items that submitReport later casts to NetworkTech,
		// ProblemReport.ProblemKind and PlaceType.
		techSpinner.setAdapter(new PlaceAdapter());
		techSpinner.setOnItemSelectedListener(selectListener);
	
		problemSpinner.setAdapter(new ProblemAdapter());
		problemSpinner.setOnItemSelectedListener(selectListener);
	
		placeSpinner.setAdapter(new ReasonAdapter());
		placeSpinner.setOnItemSelectedListener(selectListener);
		
		// submitReport looks up the chosen time again in ReportTime.getAll() by spinner position,
		// so the adapter must keep this list's order.
		final ImmutableList<ReportTime> times = ReportTime.getAll();
		
		final ArrayAdapter timeAdapter = new ArrayAdapter<>(getActivity(),
				android.R.layout.simple_spinner_item, times.toArray());
		
		timeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		timeSpinner.setAdapter(timeAdapter);
		// The first time entry is the default and is what resetForm restores.
		timeSpinner.setSelection(0);
		
		sendButton.setOnClickListener(new ClickCallback() {
			@Override
			public void onClicked() {
				// Sending never goes straight to submitReport; runConfirmLocation first checks
				// that a valid location is known.
				runConfirmLocation();
			}
		});

		
		resetForm();
	}


	/************************************************************************
	 * Map layout
	 */
	
	/**
	 * Called once the map is ready, perform basic map setup.
	 */
	@Override
	public void onMapReady(GoogleMap map) {
		// Stored before setupMap, which reads googleMap.
		googleMap = map;
		setupMap();
	}
	

	/**
	 * Stretches the map layout to fill the scroll view below its top, but only when that space
	 * exceeds 250 dp. Example: density 2 gives 500 px; a 1800 px scroll view with the map at top
	 * 1000 gives 800 > 500, so the height becomes 800. With only 400 px the layout keeps its
	 * height. The inequality check stops a new layout being set, and another layout pass
	 * triggered, when the height already matches.
	 */
	public final void expandMapLayout() {
		if (!isAvailable()) {
			return;
		}
		
		final int top = mapLayout.getTop();
		final int height = scrollView.getHeight();
		final float preferredHeight = FXAapplication.getDensity() * 250;
		final int realHeight = height - top;
		
		if (realHeight > preferredHeight && mapLayout.getHeight() != realHeight) {
			mapLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, realHeight));
		}
	}

	/**
	 * Hide the Google map from view.
	 */
	public final void hideMap() {
		// Stops the info text fade and shows the scroll hint in its place.
		infoText.clearAnimation();
		infoText.setVisibility(View.INVISIBLE);
		scrollHintText.setVisibility(View.VISIBLE);
		if (mapFragment != null) {
			final FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
			transaction.remove(mapFragment);
			transaction.commit();
			mapFragment = null;
		}
		mapVisible = false;
		// Delays the next visibility check in updateMapVisibility so that the map is not re-added
		// at once after being hidden.
		hideCountdown = 5;
	}

	/**
	 * mapVisible becomes true before the delayed runnable runs, so during the delay the periodic
	 * check does not start a second show; an existing mapFragment is reused.
	 */
	public final void showMapFragment(int showDelay) {
		scrollHintText.setVisibility(View.INVISIBLE);
		if (mapFragment == null) {
			mapFragment = new ProblemMapFragment(this);
		}
		final ProblemReportFragment fragment = this;
		runOnUiThreadDelayed(showDelay, new Runnable() {
			@Override
			public void run() {
				updateLocation();
				// Any throwable in the transaction or setup is swallowed, and mapVisible stays
				// true anyway.
				try {
					final FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
					transaction.add(R.id.ncqa_prbl_info_mFrmMap, mapFragment);
					transaction.commit();
					// The map calls onMapReady on this fragment once it is ready, which leads to
					// setupMap.
					mapFragment.getMapAsync(fragment);
					resizeMapContainer();
					// The info text stays opaque for 5 s, fades out over the next 5 s and, with
					// fill-after, stays invisible.
					Animation fadeAnimation = new AlphaAnimation(1F, 0F);
					fadeAnimation.reset();
					fadeAnimation.setDuration(5000);
					fadeAnimation.setStartOffset(5000);
					fadeAnimation.setFillAfter(true);
					infoText.setVisibility(View.VISIBLE);
					infoText.clearAnimation();
					infoText.startAnimation(fadeAnimation);
				} catch (Throwable ignored) {
				}
			}
		});
		mapVisible = true;
	}
	
	/**
	 * Returns the on-screen height of the map layout, counting all content below the visible
	 * window as hidden map. Example: content 2000, scroll view 1200, scrollY 300 gives 500 hidden
	 * px; a map layout of 800 leaves 300. It returns 0 before the views are bound, and the result
	 * can be negative.
	 */
	public final int getMapHeight() {
		if (mapLayout == null || contentLayout == null || scrollView == null) {
			return 0;
		}
		final int invisiblePart = contentLayout.getHeight() - (scrollView.getHeight() + scrollView.getScrollY());
		return mapLayout.getHeight() - invisiblePart;
	}


	/** Set the map layout height to the actual remaining visible height. */
	public final void resizeMapContainer() {
		// Sizing the container to the visible part keeps the whole map on screen as the view
		// scrolls.
		final int mapHeight = getMapHeight();
		mapContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mapHeight));
	}
	
	public final void setupMap() {
		
		// Map type 1 is GoogleMap.MAP_TYPE_NORMAL, the standard road map.
		final UiSettings settings = googleMap.getUiSettings();

		/* Appearance properties. */
		googleMap.setMapType(1);
		settings.setCompassEnabled(false);
		settings.setTiltGesturesEnabled(true);
		settings.setZoomGesturesEnabled(true);

		// The my-location layer is only switched on when permissions allow; the button setting
		// below has no effect without that layer.
		enableMyLocation();
		settings.setMyLocationButtonEnabled(true);
		
		// The map takes its fixes from Report instead of its own provider; activate registers for
		// updates and pushes the last known location at once.
		googleMap.setLocationSource(new LocationSource() {
			@Override
			public void activate(LocationSource.OnLocationChangedListener listener) {
				Report.getInstance().addListener(mapLocationListener);
				ProblemReportFragment.this.locationListener = listener;
				onLocationUpdate(Report.getInstance().getLastLocation());
			}

			@Override
			public void deactivate() {
				Report.getInstance().removeListener(mapLocationListener);
				ProblemReportFragment.this.locationListener = null;
			}
		});
		
		moveCameraToLocation(googleMap);
		
		// A long press puts the marker there and geocodes that point.
		googleMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
			@Override
			public void onMapLongClick(LatLng position) {
				placeMarker(position);
			}
		});
		
		// Returning false keeps the default behaviour of centring the camera on the user after
		// useLastKnownLocation has started geocoding that position.
		googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
			@Override
			public boolean onMyLocationButtonClick() {
				useLastKnownLocation();
				return false;
			}
		});		
	}


	/**
	 * Both fine and coarse location permissions must be granted; with either one missing the layer
	 * stays off.
	 */
	public final void enableMyLocation() {
		/* 
		 * If both permissions were granted,  
		 * show the location on the map.
		 */
		if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && 
			ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			googleMap.setMyLocationEnabled(true);
		}
	}

	/**
	 * Once the main controls have been properly configured,
	 * center the map position.
	 * @param googleMap the map to modify
	 */
	public final void moveCameraToLocation(GoogleMap googleMap) {
		// Zooms to level 12, then centres on Report's last location when it is valid, otherwise on
		// fixed fallback coordinates.
		Report.getInstance().refresh();
		final LatLng initial = new LatLng(Report.getInstance().getLastLocation().getLocation().getLatitude(),
				Report.getInstance().getLastLocation().getLocation().getLongitude());
		googleMap.moveCamera(CameraUpdateFactory.zoomTo(12));
		if (Report.getInstance().hasValidLocation())
			googleMap.moveCamera(CameraUpdateFactory.newLatLng(initial));
		else
			googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(52.5, 13.4)));
	}


	/************************************************************************
	 * Form reset / initialization
	 */

	/** Reset all form controls and restore the initial state. */
	public void resetForm() {
		// updateFormState only ever sets highlight colours, so resetting the labels to the default
		// colour here is the only way highlights are cleared.
		techSpinner.setSelection(0);
		problemSpinner.setSelection(0);
		placeSpinner.setSelection(0);
		timeSpinner.setSelection(0);
		commentField.setText("");
		
		problemText.setTextColor(DEFAULT_TEXT_COLOR);
		placeText.setTextColor(DEFAULT_TEXT_COLOR);
		timeText.setTextColor(DEFAULT_TEXT_COLOR);
		addressText.setTextColor(DEFAULT_TEXT_COLOR);
		commentText.setTextColor(DEFAULT_TEXT_COLOR);
		
		updateFormState();
	}

	/**
	 * Reveals the form step by step: tech > 0 shows the problem section, problem > 0 shows the
	 * place section, and all three > 0 shows time, address and comment and enables Send. Example:
	 * tech 2, problem 0, place 1 shows only the problem section, with Send disabled. The place
	 * section depends on the problem spinner alone.
	 */
	public void updateFormState() {
		final boolean isTechSelected = techSpinner.getSelectedItemPosition() > 0;
		final boolean isProblemSelected = problemSpinner.getSelectedItemPosition() > 0;
		final boolean isReasonSelected = placeSpinner.getSelectedItemPosition() > 0;
		final boolean isAdditionalSelected = isTechSelected && isProblemSelected && isReasonSelected;

		DialogTracker.setVisible(problemLayout, techSpinner.getSelectedItemPosition() > 0);
		DialogTracker.setVisible(placeLayout, problemSpinner.getSelectedItemPosition() > 0);
		
		DialogTracker.setVisible(timeLayout, isAdditionalSelected);
		DialogTracker.setVisible(addressLayout, isAdditionalSelected);
		DialogTracker.setVisible(commentLayout, isAdditionalSelected);
		
		sendButton.setEnabled(isAdditionalSelected);
		
		if (isTechSelected) {
			problemText.setTextColor(HIGHLIGHT_COLOR);
		}
		if (isProblemSelected) {
			placeText.setTextColor(HIGHLIGHT_COLOR);
		}
		if (isAdditionalSelected) {
			timeText.setTextColor(HIGHLIGHT_COLOR);
			addressText.setTextColor(HIGHLIGHT_COLOR);
			commentText.setTextColor(HIGHLIGHT_COLOR);
		}
		
		// Runs on every spinner change once all three are chosen, so the GPS dialog or toast can
		// appear more than once.
		if (isAdditionalSelected) {
			showGpsOffDialog();
		}
	}

	/**
	 * Ask the user to enable GPS for problem types that need it,
	 * otherwise only show a hint.
	 */
	public final void showGpsOffDialog() {
		// Nothing to do while GPS is on; otherwise the selected item is cast to
		// ProblemReport.ProblemKind to choose between a dialog and a toast.
		if (Report.getInstance().isGpsEnabled()) {
			return;
		}
		switch ((ProblemReport.ProblemKind) problemSpinner.getSelectedItem()) {
			// For these two kinds GPS is treated as needed: No or Cancel clears the whole form,
			// and Yes opens the GPS settings.
			case no_netw:
			case data_none:
				MessageDialogs.showDialog(R.string.NCQA_PROBLEM_REPORT_GPS_OFF_TITLE, DialogStyle.STANDARD,
						R.string.NCQA_PROBLEM_REPORT_GPS_OFF_MESSAGE,
						new DialogCallback(DialogCallback.Type.yesNo) {
					@Override
					public void onNo(boolean checked) {
						resetForm();
					}

					@Override
					public void onCancel() {
						resetForm();
					}

					@Override
					public void onYes() {
						requestGpsEnable();
					}
				});
				return;
			default:
				// Other kinds only get a hint toast and the form stays as it is.
				MessageDialogs.showFormattedLongToast(R.string.NCQA_PROBLEM_REPORT_GPS_OFF_TOAST);
				return;
		}
	}

	/** Open the GPS settings and check the GPS state again afterwards. */
	public final void requestGpsEnable() {
		// The callback runs the GPS check again, so while GPS is still off the dialog or toast
		// shows once more.
		SystemSettings.openGpsSettings(new Runnable() {
			@Override
			public void run() {
				showGpsOffDialog();
			}
		});
	}

	/**
	 * Send the report directly if a valid location is known,
	 * otherwise ask the user how to go on.
	 */
	public final void runConfirmLocation() {
		// With a valid location the report is sent at once. Otherwise Yes sends anyway, No opens
		// location settings only when its checkbox is ticked and does not send, and Cancel shows
		// the same dialog again, so only Yes or No leaves it.
		if (Report.getInstance().hasValidLocation()) {
			submitReport();
			return;
		}
		MessageDialogs.showDialog(R.string.NCQA_SPEEDTEST_NO_LOCATION_TITLE, DialogStyle.STANDARD,
				R.string.NCQA_SPEEDTEST_NO_LOCATION_MESSAGE,
				new DialogCallback(DialogCallback.Type.yesNoCancel) {
			@Override
			public String getYesText() {
				return getLabel(MessageDialogs.YES_LABEL);
			}

			@Override
			public String getNoText() {
				return getLabel(MessageDialogs.NO_LABEL);
			}

			@Override
			public String getCancelText() {
				return getLabel(MessageDialogs.CANCEL_LABEL);
			}

			@Override
			public void onNo(boolean checked) {
				if (checked) {
					ThreadHelper.openLocationSettings();
				}
			}

			@Override
			public void onCancel() {
				runConfirmLocation();
			}

			@Override
			public void onYes() {
				submitReport();
			}
		});
	}

	/************************************************************************
	 * Layout setup
	 */
	
	@Override
	public void attachListeners() {
		// 150 dp in pixels, e.g. 450 px at density 3; the scroll listener below uses the same
		// value.
		final float threshold = 150 * FXAapplication.getDensity();
		
		// Reset on every resume; showMapFragment sets it to true again if the map is shown.
		mapVisible = false;
		
		// Shows the map after 100 ms, but only if enough of it is visible and no fragment is held
		// yet.
		if (getMapHeight() > threshold && mapFragment == null) {
			showMapFragment(100);
		}
		
		// Only added when the content differs in height from the scroll view. On a scroll that
		// changes the visible map height it picks the hint text by height and hides the map; the
		// periodic check shows it again once enough is visible.
		if (contentLayout != null && scrollView != null && contentLayout.getHeight() != scrollView.getHeight()) {
			scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
				
				@Override
				public void onScrollChanged() {
					if (mapContainer.getHeight() == getMapHeight()) {
						return;
					}
					if (getMapHeight() < threshold) {
						scrollHintText.setText(R.string.NCQA_PROBLEM_REPORT_MAP_INVISIBLE_TOO_SHORT);
					} else {
						scrollHintText.setText(R.string.NCQA_PROBLEM_REPORT_MAP_SCROLLED);
					}
					hideMap();
				}
			});
		}

		// Opens a new report session; releaseResources and submitReport end it.
		requestState.begin();

		// The first check runs at once, and after that every 100 ms.
		runOnUiThread(periodicCheck);
		locationSource.addListener(locationSourceListener);
		gpsSource.addListener(locationSourceListener);
		
		mapLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		
		// Warns on every resume when Report's location cannot be used.
		warnIfLocationStale();
	}

	/**
	 * Shows the invalid toast when no valid location exists. Otherwise it shows the bad toast if
	 * the fix time differs from the clock by more than 10 s, accuracy is over 100 m, or accuracy
	 * is 0, which Location reports when no accuracy is set. Example: a fix 15 s old with 20 m
	 * accuracy shows the bad toast.
	 */
	public final void warnIfLocationStale() {
		if (!Report.getInstance().hasValidLocation()) {
			MessageDialogs.showFormattedLongToast(R.string.NCQA_PROBLEM_REPORT_GPS_INV_TOAST);
			return;
		}
		final Report.ReportLocation location = Report.getInstance().getLastLocation();
		final float accuracy = location.getLocation().getAccuracy();
		if (Math.abs(location.getLocation().getTime() - System.currentTimeMillis()) > 1000 * 10 || 
				accuracy > 100 || accuracy == 0) {
			MessageDialogs.showFormattedLongToast(R.string.NCQA_PROBLEM_REPORT_GPS_BAD_TOAST);
		}
	}

	public final void refreshState() {
		// Called on the UI thread every 100 ms by periodicCheck; a change in connectivity triggers
		// a new location lookup before the map check.
		final boolean isConnected = NetworkUtils.isConnected();
		
		if (isConnected != gpsAvailable) {
			gpsAvailable = isConnected;
			updateLocation();
		}
		updateMapVisibility();
		
		// Scheduling the next tick last keeps the loop going; releaseResources removes the pending
		// post.
		runOnUiThreadDelayed(100, periodicCheck);
	}

	/**
	 * Outside the countdown: a visible map whose on-screen height falls below 150 dp is removed, a
	 * visible map with enough height has its container resized to follow scrolling, and a hidden
	 * map with enough height is shown without delay.
	 */
	public final void updateMapVisibility() {
		// The map check runs on every tick where the counter reads zero; positive values are
		// counted down first. hideMap sets it to 5: ticks reading 5, 4, 3, 2
		// and 1 are skipped, and the sixth tick checks, about 600 ms later at the 100 ms period.
		// The initial 0 makes the first tick check.
		if (hideCountdown > 0) {
			hideCountdown--;
			return;
		}
		final float threshold = 150 * FXAapplication.getDensity();
		final int height = getMapHeight();
		if (mapVisible) {
			if (height < threshold) {
				final FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
				transaction.remove(mapFragment);
				transaction.commit();
				mapVisible = false;
				return;
			}
			resizeMapContainer();
		} else {
			if (height < threshold) {
				return;
			}
			showMapFragment(0);
		}
	}

	/**
	 * Attempt to find the current user location using 
	 * cached information sources.
	 */
	public final void updateLocation() {
		/* Use an already available lookup result. */
		if (locationSource.getResult() != null) {
			// A cached result is replayed through the same path the listener uses, so it is
			// handled just like a fresh one.
			onLocationResult(locationSource.getResult(), null);
			return;
		}
		try {
			// If no lookup could start, Report is refreshed and one more request is made; any
			// throwable shows its message as a toast.
			if (!locationSource.requestLookup()) {
				/* Acquire new information. */
				Report.getInstance().refresh();
				locationSource.requestLookup();
			}
		} catch(Throwable problem) {
			MessageDialogs.showLongToast(problem.getMessage());
		}
	}
	
	/**
	 * Mark the clicked coordinates and geocode them.
	 * @param touch the clicked position
	 */
	public final void placeMarker(LatLng touch) {
		// Replaces the single marker at the pressed position before the point is geocoded.
		if (currentMarker != null) {
			currentMarker.remove();
			currentMarker = null;
		}
		final BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ncqa_icn_pin_loc);
		final MarkerOptions options = new MarkerOptions();
		options.setPosition(touch);
		options.setIcon(icon);
		currentMarker = googleMap.addMarker(options);
		// GeoPoint takes longitude before latitude here, the same order used in
		// useLastKnownLocation.
		geocodeLocation(new GeoPoint(touch.longitude, touch.latitude));
	}

	public final void useLastKnownLocation() {
		if (currentMarker != null) {
			currentMarker.remove();
			currentMarker = null;
		}
		// getMyLocation gives null when the my-location layer has no fix, which leads to the
		// fallback branch in geocodeLocation.
		final Location location = googleMap.getMyLocation();
		final GeoPoint point;
		if (location != null) {
			point = new GeoPoint(location.getLongitude(), location.getLatitude());
		} else {
			point = null;
		}
		geocodeLocation(point);
	}

	public final void geocodeLocation(final GeoPoint point) {
		// Clears the address field first, so that applyAddress can fill it from a single result. A
		// null point stores fallback coordinates and shows a toast without any lookup. A started
		// lookup stores the point and shows the progress dialog, which onLocationResult dismisses.
		Activity activity = getActivity();
		try {
			addressField.setText("");
			gpsSource.reset();
			if (point == null) {
				selectedPoint.setCoordinates(52.5, 13.4);
				MessageDialogs.showFormattedLongToast(R.string.NCQA_PROBLEM_REPORT_GPS_BAD_TOAST);
				return;
			}
			if (gpsSource.lookup(point)) {
				selectedPoint.set(point);
				progressDialog = ProgressDialog.show(activity, "", 
		                activity.getText(R.string.NCQA_PROBLEM_REPORT_LOCATION_GEOCODING_UPDATING_ADDRESS));	
			}
		} catch (Throwable problemGeoLookup) {
			MessageDialogs.showLongToast(problemGeoLookup.getMessage());
		}
	}

	public final void onLocationResult(
			final ImmutableList<LocationInfo> result, 
			final LocationError error) {
		// Off the main thread, the call is posted to the UI thread with the same arguments and
		// handled there.
		if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onLocationResult(result, error);
				}
			});
			return;
		}
		// Results that arrive while the fragment is being removed are dropped before any UI
		// change.
		if (isRemoving())
			return;
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		// The dialog is dismissed on both success and error before either path continues.
		if (error != null) {
			if (!geocodeFailed)
				MessageDialogs.showLongToast(error.getMessage());
			geocodeFailed = true;
			return;
		} else {
			geocodeFailed = false;
		}
		applyAddress(result);
	}


	/**
	 * Called when a lookup for a geo-location has finished, 
	 * either for a map click, the local GPS position, 
	 * or an established network position.
	 * @param result the found addresses
	 */
	public final void applyAddress(final ImmutableList<LocationInfo> result) {
		// A single result with an empty field fills the field and sets the point. Otherwise the
		// first comma- or semicolon-separated part of the field is the prefix, and a match of the
		// whole street-number pattern (non-digits, whitespace, digits) cuts it at the first
		// whitespace. Example: "Main Street 12" becomes "Main", while "Main 12a" stays as it is.
		addressField.setHint(null);
		if (result.size() == 1 && addressField.getText().length() == 0) {
			/* 
			 * Fill the empty address field with the only result.
			 * N.B.: The address may still be incorrect.
			 */
			selectedPoint.set(result.first().getPoint());
			addressField.setText(result.first().toString());
			return;
		}

		final ImmutableList<String> parts = StringUtil.split(addressField.getEditableText().toString(), ",;");
		if (parts.isEmpty()) {
			return;
		}
		/* Reduce the prefix to text, skip numbers at the end. */
		String prefix = parts.first();
		{
			Matcher matcher = STREET_NUMBER_PATTERN.matcher(prefix);
			if (matcher.matches()) {
				prefix = prefix.substring(0, StringUtil.indexOfAny(prefix, " \t\n\f\r")).trim();
			}
		}
		/* Nothing to adjust if the prefix already names a known street. */
		for (AddressInfo data : addresses) {
			String street = data.getStreet();
			if (CommonUtils.isEmptyString(street)) {
				continue;
			}
			if (STREET_NUMBER_PATTERN.matcher(street).matches()) {
				street = street.substring(0, StringUtil.indexOfAny(street, " \t\n\f\r")).trim();
			}
			if (prefix.equals(street)) {
				return;
			}
		}
		// Runs of whitespace become "-" before a case-insensitive match against the start of each
		// known street; the first match rewrites that part of the field with the street's own
		// casing and takes its point. Example: field "main", street "Main-Road" gives "Main".
		final String pattern = prefix.replaceAll("[\\s]+", "-");
		/* Iterate over the list until the current prefix could be found. */
		for (AddressInfo data : addresses) {
			final String street = data.getStreet();
			if (CommonUtils.isEmptyString(street) || street.length() < pattern.length()) {
				continue;
			}
			final String start = street.substring(0, pattern.length());
			if (start.equalsIgnoreCase(pattern)) {
				/* Minor feed-back adjustment of the main input field. */
				final String text = addressField.getText().toString();
				addressField.setText(start + text.substring(prefix.length()));
				
				selectedPoint.set(data.getPoint());
				break;
			}
		}
		// Reverse-geocodes the first result's point for at most one address in German and only
		// logs what is found; an IOException is printed and the method ends normally.
		final Geocoder geocoder = new Geocoder(getActivity(), Locale.GERMAN);
		try {
			List<Address> found = geocoder.getFromLocation(result.first().getPoint().latitude, 
					result.first().getPoint().longitude, 1);
			Log.d("NCQAuiPrblFragment", found.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	/**
	 * Called when the phone location was updated; forwards
	 * the location to the map and to an unset selected point.
	 * 
	 * @param locationData the new location
	 */
	public final void onLocationUpdate(final Report.ReportLocation locationData) {
		// Forwards to the map only while the location layer is active and Report's location is
		// valid; selectedPoint is filled only when empty, so a point chosen on the map is not
		// overwritten.
		if (locationListener != null && Report.getInstance().hasValidLocation()) {
			locationListener.onLocationChanged(locationData.getLocation());
		}
		if (selectedPoint.isEmpty()) {
			selectedPoint.setCoordinates(locationData.getLocation().getLongitude(), locationData.getLocation().getLatitude());
		}
	}
	
	/**
	 * Build a problem report from the form, save it and
	 * store it as a sample, then reset the form.
	 */
	public final void submitReport() {
		// Ending the session before building the report means the ProblemReport made from
		// requestState covers the whole session; a new one begins after the reset.
		requestState.end();
		
		final NetworkTech techSelection = (NetworkTech) techSpinner.getSelectedItem();
		final ProblemReport.ProblemKind problemSelection = (ProblemReport.ProblemKind) problemSpinner.getSelectedItem();
		final PlaceType placeSelection = (PlaceType) placeSpinner.getSelectedItem();
		final ReportBuilder reports = DataUploadController.getInstance().newRecord(placeSelection, Boolean.TRUE);
		final ProblemReport problemReport = new ProblemReport(requestState);
		// The time entry is found by spinner position in a fresh ReportTime.getAll(), which relies
		// on the adapter's order.
		final ReportTime selectedTime = ReportTime.getAll().get(timeSpinner.getSelectedItemPosition());
		final AddressInfo addressData = AddressInfo.create(selectedPoint, 
				addressField.getEditableText().toString());
		problemReport.setDetails(techSelection,
				problemSelection,
				selectedTime.millis,
				addressData,
				commentField.getEditableText().toString());
		problemReport.populate(reports);
		final boolean isSaved = DataUploadController.getInstance().saveRecord(reports);
		
		// Only a saved record is stored as a sample and thanked; the form is reset whether or not
		// saving worked.
		if (isSaved) {
			/* Store the report as a sample. */
			TrackSampleTable.insertRecord(problemReport, placeSelection);
			/* Display success information. */
			MessageDialogs.showFormattedShortToast(R.string.NCQA_PROBLEM_REPORT_THANK_YOU_MESSAGE);
		}

		resetForm();
		
		requestState.begin();
	}

	/**
	 * The map fragment that showMapFragment adds to the map container; it wraps the map view so
	 * that touches reach the map inside the scroll view.
	 */
	public static final class ProblemMapFragment extends SupportMapFragment {

		public ProblemMapFragment(ProblemReportFragment target) {
		}
	
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			final FrameLayout result = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
			/* Wrap the map so that the scroll view does not steal its touch events. */
			final FrameLayout layout = new FrameLayout(getActivity()) {
				@Override
				public boolean onInterceptTouchEvent(MotionEvent ev) {
					// Masked action 1 is ACTION_UP. For every other action the ancestors, the
					// scroll view among them, are asked not to intercept, so drags pan the map; on
					// lift-off they may intercept again.
					final boolean activePointer = (ev.getAction() & MotionEvent.ACTION_MASK) != 1;
					getParent().requestDisallowInterceptTouchEvent(activePointer);
					return super.onInterceptTouchEvent(ev);
				}
			};
			// The view built by SupportMapFragment goes inside the wrapper, and the wrapper is
			// what is added to the layout.
			layout.addView(result);
			return layout;
		}
	}
}
