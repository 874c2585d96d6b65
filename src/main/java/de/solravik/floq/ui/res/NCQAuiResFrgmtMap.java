package de.solravik.floq.ui.res;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.map.NCQAprmMap;

import fix.std.appl.FXAapplication;

import java.text.DateFormat;
import java.util.Date;
import java.util.Random;

import unnamed.WifiSampleTable;
import unnamed.ParamBinder;
import unnamed.WrapperParcel;
import unnamed.ResultsHost;
import unnamed.FilterListener;
import unnamed.ResultsFragment;
import unnamed.Pair;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FloatSetting;
import unnamed.MapFilterDialog;
import unnamed.ShareMessages;
import unnamed.GrowableArray;
import unnamed.ImmutableList;
import unnamed.BoxPoint;
import unnamed.MeasurementKind;
import unnamed.MapMarkerController;
import unnamed.UnitFormatter;
import unnamed.FloatPoint;
import unnamed.CommonUtils;
import unnamed.LocationService;
import unnamed.DefaultTextFormatter;
import unnamed.Geometry;
import unnamed.ColorRes;
import unnamed.FilterOverlay;
import unnamed.SecondaryTextFormatter;
import unnamed.PointList;
import unnamed.MapMarkerUtils;
import unnamed.StringResources;
import unnamed.NetworkUtils;
import unnamed.RateTable;
import androidx.core.content.ContextCompat;
import unnamed.ValueList;
import unnamed.DialogTracker;
import unnamed.MessageDialogs;
import unnamed.FloqController;
import unnamed.BoundingBox;
import unnamed.CoordTileProvider;
import unnamed.BitmapDescriptorFactory;
import unnamed.BaseFragmentWithMenu;
import unnamed.NetworkSampleTable;
import unnamed.TrackSampleTable;
import unnamed.PreferenceHost;
import unnamed.MarkerOptions;
import unnamed.TestResultTable;
import unnamed.ClusterKey;
import unnamed.ResultItem;
import unnamed.Logger2;

/**
 * This fragment controls the UI of the map.<p>
 */
public final class NCQAuiResFrgmtMap extends ResultsFragment implements FilterListener, OnMapReadyCallback {

	// CLASS VARIABLES ____________________________________________________________________________

	/** Class logging tag */
	public static final String TAG = NCQAuiResFrgmtMap.class.getSimpleName();

	/** the configuration preferences of this fragment */
	public static final Config CONFIG = new Config ();

	// OBJECT FIELDS ______________________________________________________________________________

	/** control indicator */
	public boolean firstResume = true;

	/** Data UI references */
	public View rootView;
	public ScrollView dataView;
	public LinearLayout contentLayout;
	public TestResultTable.SpeedTestResult selectedRecord = null;

	/** Test list view related */
	public Thread loadThread = null;
	public final NCQAprmMap params = FloqController.getAppSettings ().getMap ();
	public final UnitFormatter latencyFormatter = new DefaultTextFormatter();
	public final UnitFormatter speedFormatter = new SecondaryTextFormatter();
	/** the google map instance */
	public GoogleMap map;
	/** the map fragment we put in our layout */
	public SupportMapFragment mapFragment;
	/** the map marker helper object */
	public MapMarkerController resultHelper;
	/** the marker objects for the result items */
	public final GrowableArray<Marker> markers =
			GrowableArray.create(Marker.class);
	/** the marker showing the current selection */
	public Marker selectedMarker;
	/** the currently selected marker index */
	public int markerIndex = Integer.MIN_VALUE;
	/** the result index selected by the parent */
	public int selectedIndex;
	/** the heat map data */
	public Pair<PointList, ValueList> heatPoints;
	/** the tile overlay filtering the results */
	public FilterOverlay filterOverlay;
	/** the ground overlays to draw the coverage map on */
	public GroundOverlay previousOverlay, currentOverlay;
	/** the text control for the info text */
	public TextView infoText;
	/** the location listener callback from the map source */
	public LocationSource.OnLocationChangedListener locationListener;
	/** forwards location fixes of the location service to the map */
	public final LocationService.FixListener locationCallback = new LocationService.FixListener () {
		@Override
		public void onFix ( final LocationService.LocationFix fix ) {
			onLocationChanged ( fix );
		} // onFix
	};
	/** the menu items enabled for a selected element */
	public MenuItem filterItem, prevItem, nextItem;
	public SubMenu shareMenu;
	/**  set when the map is ready to accept more complex operations */
	public boolean ready;
	/** the current zoom level */
	public float zoomLevel;


	// DATA PREPARATION FOR DISPLAY _______________________________________________________________

	/**
	 * Gets called whenever the view hierarchy is created and puts the map
	 * fragment into the layout.<p>
	 */
	@Override
	public void onViewCreated ( final View view, final Bundle savedInstanceState ) {
		super.onViewCreated ( view, savedInstanceState );
		final FragmentTransaction tx = getParentFragmentManager ().beginTransaction ();
		// mapFragment is created in onCreateView, so onCreateView must have run before this.
		tx.replace ( R.id.ncqa_res_map_mMapFrame, mapFragment );
		tx.commit ();
		mapFragment.getMapAsync ( this );
	} // onViewCreated


	// MAIN MAP OPERATIONS ________________________________________________________________________

	/**
	 * Adjusts or eventually redraws the coverage tile overlay.
	 * @param notifyBefore whether the current overlay is removed as well
	 */
	public final void drawCoverage ( final boolean notifyBefore ) {
		// loadThread must be set before the first call. While results are still loading, the
		// redraw waits in a background task and then runs again with notifyBefore false.
		if ( loadThread.isAlive () ) {
			// delay until thread finishes loading results
			final ProgressDialog progressDialog = ProgressDialog.show (
					getActivity(), "", getText ( R.string.NCQA_RESULT_MAP_LOADING_MSG ) );
			final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
				@Override
				public Void doInBackground ( final Void... params ) {
					try {
						// An interrupted join is ignored, so the redraw in onPostExecute still
						// runs, possibly before loading has finished.
						loadThread.join ();
					}
					catch ( final InterruptedException e ) {
						// ignore
					}
					return null;
				} // doInBackground
				@Override
				public void onPostExecute ( final Void result ) {
					progressDialog.dismiss ();
					// onPostExecute runs on the UI thread, so the map and overlays are touched
					// from there and never from doInBackground.
					NCQAuiResFrgmtMap.this.drawCoverage ( false );
				} // onPostExecute
			};
			task.execute ( new Void[0] );
		}
		else {
			// Up to two overlays are kept. The older one is always dropped, the current one is
			// dropped as well only when asked, and otherwise it survives one more redraw as the
			// previous overlay. This keeps the old coverage visible until the new image is in
			// place.
			if ( previousOverlay != null ) {
				previousOverlay.remove ();
				previousOverlay = null;
			}
			if ( notifyBefore && ( currentOverlay != null ) ) {
				currentOverlay.remove ();
				currentOverlay = null;
			}
			previousOverlay = currentOverlay;
			// Below zoom 6 nothing new is drawn. The former current overlay has already been moved
			// to previousOverlay and is removed on the next call.
			if ( zoomLevel < 6 ) {
				return;
			}
			final Projection projection = map.getProjection ();
			// get the current boundaries
			final LatLngBounds bb = projection.getVisibleRegion ().latLngBounds;
			// get the pixel size of the latitude extent
			final BoundingBox mbb = new BoundingBox ();
			mbb.setBounds (
					bb.northeast.longitude, bb.northeast.latitude,
					bb.southwest.longitude, bb.southwest.latitude );
			mbb.normalize ();
			// The bitmap covers the visible area in screen pixels, one pixel per screen pixel,
			// using the projected corners of the view bounds.
			final Point pt1 = projection.toScreenLocation ( bb.northeast );
			final Point pt2 = projection.toScreenLocation ( bb.southwest );
			// create bitmap buffer
			final Bitmap bm = Bitmap.createBitmap (
					Math.abs ( pt2.x - pt1.x ),
					Math.abs ( pt2.y - pt1.y ),
					Bitmap.Config.ARGB_8888 );
			final Canvas canv = new Canvas ( bm );
			// The buffer starts fully transparent, so only the drawn sample dots cover the map.
			bm.eraseColor ( 0 ); // transparent
			final Paint pStrong = new Paint ();
			pStrong.setStyle ( Paint.Style.FILL_AND_STROKE );
			pStrong.setStrokeWidth ( 6 );
			pStrong.setStrokeCap ( Paint.Cap.SQUARE );
			pStrong.setAntiAlias ( false );
			pStrong.setColor ( ColorRes.SIGNAL_GOOD );
			final Paint pMedium = new Paint ( pStrong );
			pMedium.setColor ( ColorRes.SIGNAL_FAIR );
			final Paint pWeak = new Paint ( pStrong );
			pWeak.setColor ( ColorRes.SIGNAL_POOR );
			// retrieve heat map data
			final Pair<PointList, ValueList> tmp = heatPoints;
			// Both lists come from the same pair read once into a local, so they stay consistent
			// even if heatPoints is replaced meanwhile. Index x in points matches index x in
			// intensities.
			final PointList points = tmp.first;
			final ValueList intensities = tmp.second;
			// process heat map data points
			final FloatPoint tmpPoint = new FloatPoint ();
			final int srcLength = points.size ();
			final double coefficient;
			{
				// This first pass only counts the points inside the current view box; the second
				// pass needs that count to derive the sampling coefficient.
				int positioned = 0;
				for ( int i = 0; i < srcLength; i++ ) {
					points.get ( i, tmpPoint );
					// ignore points outside the current box
					if ( !mbb.contains ( tmpPoint ) ) {
						continue;
					}
					positioned += 1;
				}
				// Integer division sets how many in-box samples are averaged per drawn point, so
				// roughly 1000 points are drawn at most. For example, 3500 positioned points give
				// 3500 / 1000 = 3, and each dot averages 3 samples; 1999 points give 1, and every
				// sample is drawn on its own.
				coefficient = Math.max ( 1, positioned / 1000 );
			}
			// process heat map data points
			{
				// The running sum and count reset after every drawn point, so each dot shows the
				// mean of one group of samples.
				double smpCount = 0;
				double smpSumma = 0;
				for ( int x = 0; x < srcLength; x++ ) {
					points.get ( x, tmpPoint );
					final boolean flush;
					if ( !mbb.contains ( tmpPoint ) ) {
						// a point outside the current box draws the pending samples
						flush = smpCount > 0;
					}
					else {
						// sample all points inside a maximum number of boxes
						smpSumma += intensities.get ( x );
						smpCount++;
						// Flushing happens when exactly coefficient samples have been collected;
						// coefficient is a whole number of at least 1, so the equality is reached.
						flush = smpCount == coefficient;
					}
					if ( flush ) {
						final Point buf;
						final Paint pSmpl;
						final double value = smpSumma / smpCount;
						// Colour bands for the averaged value: below -110 is weak, from -110 up to
						// but not including -90 is medium, and -90 or above is strong. For
						// example, samples of -115 and -100 average to -107.5 and are drawn
						// medium.
						if ( value < -110 ) {
							pSmpl = pWeak;
						}
						else if ( value < -90 ) {
							pSmpl = pMedium;
						}
						else {
							pSmpl = pStrong;
						}
						// Point lists keep the longitude in x and the latitude in y, so the two
						// are swapped when building the LatLng.
						buf = projection.toScreenLocation ( new LatLng ( tmpPoint.y, tmpPoint.x ) );
						canv.drawPoint ( buf.x, buf.y, pSmpl );
						smpSumma = 0;
						smpCount = 0;
					}
				}
			}
			// update the overlay on the map
			final LatLng vc = new LatLng (
					( bb.northeast.latitude + bb.southwest.latitude ) * 0.5,
					( bb.northeast.longitude + bb.southwest.longitude ) * 0.5 );
			// The extents are converted from kilometres to metres for the overlay size; a 0.5 km
			// wide view gives 500 m. The overlay is centred on the arithmetic middle of the view
			// bounds.
			final double wPcs = NetworkUtils.longitudeToKm ( bb.northeast.longitude - bb.southwest.longitude, vc.latitude );
			final double hPcs = NetworkUtils.degreesToKm ( bb.northeast.latitude - bb.southwest.latitude );
			final GoogleMap mapView = NCQAuiResFrgmtMap.this.map;
			final GroundOverlayOptions overlay = new GroundOverlayOptions ();
			overlay.image ( BitmapDescriptorFactory.fromBitmap ( bm ) );
			overlay.position ( vc,
					(float) wPcs * 1000.0F,
					(float) hPcs * 1000.0F );
			currentOverlay = mapView.addGroundOverlay ( overlay );
		}
	} // drawCoverage


	/** updates markers after a filter command has been applied to the data set */
	@Override
	public void onFilterChanged () {
		setupCoordOverlay ();
		final GoogleMap map = this.map;
		if ( map != null ) {
			addMarkers ( map );
		}
	} // onFilterChanged


	// MISC OR HELPERS ____________________________________________________________________________

	/**
	 * Converts the position of a result item to map coordinates.
	 * @param item the result item
	 * @return the map coordinates
	 */
	public static LatLng latLngOf ( final ResultItem item ) {
		return new LatLng ( item.position.getLatitude (), item.position.getLongitude () );
	} // latLngOf


	/**
	 * Converts a geo point to map coordinates.
	 * @param point the point with the longitude as x and the latitude as y
	 * @return the map coordinates
	 */
	public static LatLng toLatLng ( final BoxPoint point ) {
		return new LatLng ( point.y, point.x );
	} // toLatLng


	/**
	 * Negative indices mean nothing is selected (markerIndex uses Integer.MIN_VALUE) and are left
	 * as they are, so a shift never turns "no selection" into a valid index. For example,
	 * markerIndex 3 with displacement -1 becomes 2, while -1 stays -1.
	 */
	public void shiftIndices ( final int displacement ) {
		selectedIndex = selectedIndex >= 0 ? selectedIndex + displacement : selectedIndex;
		markerIndex = markerIndex >= 0 ? markerIndex + displacement : markerIndex;
		updateMenuState ();
	} // shiftIndices


	/**
	 * Handles the back key, hiding the detail view if visible.
	 * @return {@code true} if the event was consumed
	 */
	public boolean onBackPressed () {
		// The back key is only consumed when the parent has no selection and the detail view is
		// open; closing it deselects through showResult(-1).
		if ( ( selectedIndex < 0 ) && ( dataView.getVisibility () == View.VISIBLE ) ) {
			showResult ( -1 );
			return true;
		}
		else {
			return false;
		}
	} // onBackPressed


	/**
	 * Adds a data item with an optional icon to the data view.
	 * @param parent
	 * @param textIcon the visibility of the icon view if no icon is given
	 * @param iconRes the icon, may be {@code null}
	 * @param textRes
	 * @param textValue
	 */
	public final void addDetailItem ( final LayoutInflater parent, final int textIcon,
			final Drawable iconRes, final int textRes, final CharSequence textValue ) {
		final View body = parent.inflate ( R.layout.ncqa_res_frgmt_detail_item, null );
		final TextView txtTitle = (TextView) body.findViewById ( R.id.ncqa_res_detail_mTxtTitle );
		final TextView txtValue = (TextView) body.findViewById ( R.id.ncqa_res_detail_mTxtValue );
		final ImageView icnLeft = (ImageView) body.findViewById ( R.id.ncqa_res_detail_mIcnLeft );
		txtTitle.setText ( textRes );
		txtValue.setText ( textValue );
		if ( iconRes != null ) {
			icnLeft.setImageDrawable ( iconRes );
		}
		else {
			// textIcon is a visibility value used only when no icon is given. GONE drops the icon
			// space, while INVISIBLE keeps the text aligned with rows that have icons.
			icnLeft.setVisibility ( textIcon );
		}
		contentLayout.addView ( body );
	} // addDetailItem


	/**
	 * Adds a data item without an icon to the data view.
	 * @param parent
	 * @param textRes
	 * @param textValue
	 */
	public final void addHolyProofItem ( final LayoutInflater parent, final int textRes, final CharSequence textValue ) {
		addDetailItem ( parent, View.GONE, null, textRes, textValue );
	} // addHolyProofItem


	/**
	 * Adds a data item with an icon to the data view.
	 * @param parent
	 * @param iconRes the icon
	 * @param textRes the text resource identifier {@code StringId}
	 * @param textValue the data value
	 */
	public final void addIconItem ( final LayoutInflater parent, final Drawable iconRes, final int textRes, final CharSequence textValue ) {
		addDetailItem ( parent, View.INVISIBLE, iconRes, textRes, textValue );
	} // addIconItem


	/**
	 * Adds a data item with two data values and a common text in the data view.
	 * @param parent
	 * @param tIconRes
	 * @param iconRes
	 * @param txtTitle
	 * @param txtVal1 left value
	 * @param txtVal2 right value
	 */
	public final void addDualValueItem ( final LayoutInflater parent, final int tIconRes, final Drawable iconRes, final int txtTitle, final CharSequence txtVal1, final CharSequence txtVal2 ) {
		final View body = parent.inflate (
				R.layout.ncqa_res_frgmt_detail_item2, null );
		final TextView txtTitleV = (TextView) body.findViewById ( R.id.ncqa_res_detail_mTxtTitle );
		final ImageView icnLeftV = (ImageView) body.findViewById ( R.id.ncqa_res_detail_mIcnLeft );
		final ImageView icnRight = (ImageView) body.findViewById ( R.id.ncqa_res_detail_mIcnRight );
		final TextView txtVal1V = (TextView) body.findViewById ( R.id.ncqa_res_detail_mTxtVal1 );
		final TextView txtVal2V = (TextView) body.findViewById ( R.id.ncqa_res_detail_mTxtVal2 );
		txtTitleV.setText ( txtTitle );
		txtVal1V.setText ( txtVal1 );
		txtVal2V.setText ( txtVal2 );
		icnLeftV.setImageResource ( tIconRes );
		icnRight.setImageDrawable ( iconRes );
		contentLayout.addView ( body );
	} // addDualValueItem


	/**
	 * Adds a section separator header to the data view.
	 * @param parent the root layout inflater
	 * @param textRes the text resource identifier {@code StringId}
	 */
	public final void addSectionHeader ( final LayoutInflater parent, final int textRes ) {
		final TextView txtView = (TextView) parent.inflate ( R.layout.ncqa_res_frgmt_detail_header, null )
				.findViewById ( R.id.ncqa_res_detail_mTxtHeader );
		txtView.setText ( textRes );
		contentLayout.addView ( txtView );
	} // addSectionHeader


	/**
	 * Adds a data item with an icon resource to the data view.
	 * @param parent
	 * @param iconRes the icon resource identifier {@code ResId}
	 * @param textRes the text resource identifier {@code StringId}
	 * @param textValue data value string argument
	 */
	public final void addItemWithIconRes ( final LayoutInflater parent,
			final int iconRes, final int textRes, final CharSequence textValue ) {
		addIconItem ( parent, StringResources.getDrawable ( iconRes ), textRes, textValue );
	} // addItemWithIconRes


	/**
	 * Checks whether the markers need a re-filtering step.
	 */
	public void refreshIfFilterChanged () {
		// filter changes trigger a data update
		if ( params.getFltKey () != filterOverlay.getFilterKey () ) {
			onFilterChanged ();
		}
	} // refreshIfFilterChanged


	/**
	 * Moves the camera to the item near the provided coordinates.
	 * @param destCoord
	 */
	public final void focusOn ( final LatLng destCoord ) {
		int zoomLevel = (int) map.getCameraPosition ().zoom;
		// Below zoom level 10 map clicks are ignored. The cluster key comes from the zoom before
		// any camera move.
		if ( zoomLevel < 10 ) return;
		final ClusterKey lastZoomKey = MapMarkerUtils.keyForZoom ( zoomLevel );
		// While the detail view is visible the camera is moved through a 1000 ms call, and the
		// nearby marker is only shown from its callback. Otherwise the camera jumps and the marker
		// is shown at once.
		if ( dataView.getVisibility () != View.GONE ) {
			map.animateCamera ( CameraUpdateFactory.newLatLng ( destCoord ), 1000, new GoogleMap.CancelableCallback () {
				@Override
				public void onCancel () {
				} // onCancel

				@Override
				public void onFinish () {
					resultHelper.showMarkerNear ( destCoord,
							lastZoomKey,
							filterOverlay.getFilterData (), params );
				} // onFinish
			} );
		}
		else {
			map.animateCamera ( CameraUpdateFactory.newLatLng ( destCoord ) );
			resultHelper.showMarkerNear ( destCoord,
					lastZoomKey,
					filterOverlay.getFilterData (), params );
		}
		// Focusing always hides the detail view.
		dataView.setVisibility ( View.GONE );
		updateMenuState ();
	} // focusOn


	/**
	 * Opens the filter dialog GUI.
	 * @return {@code true}
	 */
	public final boolean openFilterDialog () {
		MapFilterDialog.show ( this, getActivity (), params, false );
		return true;
	} // openFilterDialog


	/**
	 * Dispatches location updates to the selected location listener.
	 * @param loc
	 */
	public final void onLocationChanged ( final LocationService.LocationFix loc ) {
		if ( locationListener != null ) {
			locationListener.onLocationChanged ( loc.getLocation () );
		}
	} // onLocationChanged


	/**
	 * Jumps to the next result item.
	 * @return true
	 */
	public final boolean selectNext () {
		showResult ( markerIndex + 1 );
		return true;
	} // selectNext


	/**
	 * Jumps to the previous result item.
	 * @return true
	 */
	public final boolean selectPrevious () {
		showResult ( markerIndex - 1 );
		return true;
	} // selectPrevious


	/**
	 * Shares the selected result.
	 * @param shortText indicate a short result message or the full set
	 * @return {@code true}
	 */
	public final boolean shareResult ( final boolean shortText ) {
		ShareMessages.shareFromHost ( this, selectedRecord, shortText );
		return true;
	} // shareResult


	/**
	 * Checks for location permissions and requests a missing one. If both
	 * are granted the my-location layer of the map is enabled.
	 */
	public final void requestLocationPermission () {
		final String REQ_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
		// Fine location is checked first, then coarse. Each grant comes back through
		// onRequestPermissionsResult with the matching code 98 or 99, and that re-enters this method
		// to check the next permission.
		if ( ContextCompat.checkSelfPermission ( getContext(), REQ_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {
			requestPermissions ( new String[]{ REQ_FINE_LOCATION }, 98 );
			return;
		}
		final String REQ_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
		if ( ContextCompat.checkSelfPermission ( getContext(), REQ_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {
			requestPermissions ( new String[]{REQ_COARSE_LOCATION}, 99 );
			return;
		}
		// This is only reached when both location permissions are granted.
		map.setMyLocationEnabled ( true );
	} // requestLocationPermission


	/**
	 * Enables or disables the menu items based on the current selection state.
	 */
	public final void updateMenuState () {
		boolean enableItem = false;
		// Integer.MIN_VALUE and -1 both mean no selection, which disables next, previous and share
		// together.
		if ( markerIndex < 0 ) {
			enableItem = false;
		}
		else {
			enableItem = true;
		}
		// Next is only enabled before the last marker slot and previous only after the first, so
		// selectNext and selectPrevious stay inside the markers list while the menu drives them.
		DialogTracker.setItemEnabled ( nextItem, 255, BaseFragmentWithMenu.DISABLED_ALPHA,
				enableItem && ( markerIndex < ( markers.size () - 1 ) ) );
		DialogTracker.setItemEnabled ( prevItem, 255, BaseFragmentWithMenu.DISABLED_ALPHA,
				enableItem && ( markerIndex > 0 ) );
		// Sharing also needs a speed test record. A selected item without one keeps the share menu
		// disabled.
		DialogTracker.setSubMenuEnabled ( shareMenu, 255, BaseFragmentWithMenu.DISABLED_ALPHA,
				enableItem && ( selectedRecord != null ) );
	} // updateMenuState


	/**
	 * Clears the map and adds the coordinate and filter tile overlays.
	 */
	public final void setupCoordOverlay () {
		if ( map != null ) {
			map.clear ();
			// The coordinate tile overlay is added before the filter overlay.
			if ( params.isShowCoordProvider () ) {
				final CoordTileProvider provider = new CoordTileProvider ( getActivity() );
				final WrapperParcel coordOptions = new WrapperParcel ();
				coordOptions.setProvider ( provider );
				map.addTileOverlay ( coordOptions );
			}
			// The filter overlay is recreated on each call, and refreshIfFilterChanged compares
			// against the key of this newest instance.
			this.filterOverlay = new FilterOverlay ( 40, params, map );
			final WrapperParcel filterOptions = new WrapperParcel ();
			filterOptions.setProvider ( filterOverlay );
			map.addTileOverlay ( filterOptions );
		}
	} // setupCoordOverlay


	// OPTIONS MENU _______________________________________________________________________________

	/**
	 * Called when the map is ready.
	 */
	public final void setupMap () {
		// Order matters: views and resultHelper must exist before showResult, overlays before
		// focusOn uses filterOverlay, and markers before moveCameraToResults picks one by index.
		findViews ();
		this.resultHelper = new MapMarkerController ( map );
		setupMapListeners ();
		setupCoordOverlay ();
		addMarkers ( map );
		moveCameraToResults ( map );
		showResult ( selectedIndex );
		map.setInfoWindowAdapter ( new BlankInfoWindowAdapter ( getActivity () ) );
		// The info text stays fully visible for 5 seconds, fades out over the next 5 and then
		// stays hidden because of fillAfter.
		final Animation alphaAnim = new AlphaAnimation ( 1f, 0f );
		alphaAnim.reset ();
		alphaAnim.setDuration ( 5000 );
		alphaAnim.setStartOffset ( 5000 );
		alphaAnim.setFillAfter ( true );
		infoText.clearAnimation ();
		infoText.startAnimation ( alphaAnim );
	} // setupMap


	/**
	 * Moves the map camera to the bounding box of the results or to the
	 * selected result.
	 * @param map the map object
	 */
	public final void moveCameraToResults ( final GoogleMap map ) {
		final GrowableArray<ResultItem> items = getResultsParent ().getResultItems ();
		Marker grabbed = null;
		// move the camera
		final int Z = (int) CONFIG.zf.value;
		// With a single result the camera centres on it at zoom at least 12; a stored zoom of 9
		// gives 12 and 15 stays 15. markers.first() is null when that item has no position, and
		// then nothing is highlighted.
		if ( items.size () == 1 ) {
			map.moveCamera ( CameraUpdateFactory.zoomTo ( Math.max ( 12, Z ) ) );
			map.moveCamera ( CameraUpdateFactory.newLatLng ( latLngOf ( items.first () ) ) );
			grabbed = markers.first ();
		}
		else {
			// Items without a position are skipped, so the box only spans results that have a
			// marker.
			final Geometry poiBox = new Geometry ( items.size () );
			for ( int i = 0; i < items.size (); ++i ) {
				final ResultItem mi = items.get ( i );
				if ( mi.hasPosition () ) {
					poiBox.addPoint ( mi.position.getLongitude (), mi.position.getLatitude () );
				}
			}
			final BoundingBox approxBox = new BoundingBox ( poiBox );
			// The box is padded by 0.01 degrees on each side so markers on the edge are not
			// clipped by the screen border.
			approxBox.min.subtract ( 0.01 );
			approxBox.max.add ( 0.01 );
			final DisplayMetrics metric = FXAapplication.getDisplayMetrics ();
			if ( selectedIndex < 0 ) {
				LatLngBounds bb = new LatLngBounds ( toLatLng ( approxBox.min ), toLatLng ( approxBox.max ) );
				map.moveCamera ( CameraUpdateFactory.newLatLngBounds ( bb, metric.widthPixels, metric.heightPixels, 0 ) );
				// zoom out by half a level
				map.moveCamera ( CameraUpdateFactory.zoomTo ( map.getCameraPosition ().zoom - 0.5F ) );
			}
			else {
				// A selected result is centred at a zoom of at least 12; the marker at the same
				// index is the one highlighted.
				final float zoom = Math.max ( 12, Z );
				map.moveCamera ( CameraUpdateFactory.newLatLng ( latLngOf ( items.get ( selectedIndex ) ) ) );
				map.moveCamera ( CameraUpdateFactory.zoomTo ( zoom ) );
				grabbed = markers.get ( selectedIndex );
			}
		}
		// The zoom is recorded after the camera moves, so the first camera callback only compares
		// against the final zoom.
		zoomLevel = map.getCameraPosition ().zoom;
		// select marker to highlight it
		if ( grabbed != null ) {
			final Marker tmp = grabbed;
			grabbed.showInfoWindow ();
			runDelayed ( 1000, new Runnable () {
				@Override
				public void run () {
					tmp.showInfoWindow ();
				} // run
			} );
		}
	} // moveCameraToResults


	/**
	 * Creates the selection marker and a marker for each result item
	 * with a position.
	 * @param map the Google map instance
	 */
	public final void addMarkers ( final GoogleMap map ) {
		final BitmapDescriptor bitmapNormal, bitmapSelected, bitmapNoData;
		bitmapNormal = BitmapDescriptorFactory.fromResource ( R.drawable.ncqa_icn_pin_loc );
		bitmapSelected = BitmapDescriptorFactory.fromResource ( R.drawable.ncqa_icn_pin_loc_sel );
		bitmapNoData = BitmapDescriptorFactory.fromResource ( R.drawable.ncqa_icn_pin_loc_prob );
		final MarkerOptions markerOptions = new MarkerOptions ();
		markerOptions.setPosition ( new LatLng ( 0,0 ) );
		markerOptions.setIcon ( bitmapSelected );
		// New marker objects replace the old ones, so the previous marker index is reset to the
		// "no selection" value.
		markerIndex = Integer.MIN_VALUE;
		this.selectedMarker = map.addMarker ( markerOptions );
		selectedMarker.setVisible ( false );
		final GrowableArray<ResultItem> items = getResultsParent ().getResultItems ();
		// The markers list is index-aligned with the result items. Items without a position get a
		// null slot, so markers.indexOf returns the result index and markers.get(i) may be null.
		this.markers.reset ( true );
		this.markers.ensureCapacity ( items.size () );
		for ( int i = 0; i < items.size (); ++i ) {
			final ResultItem mi = items.get ( i );
			if ( !mi.hasPosition () ) {
				markers.add ( null );
			}
			else {
				final MarkerOptions mo = new MarkerOptions ();
				mo.setPosition ( latLngOf ( mi ) );
				mo.setIcon ( bitmapNormal );
				if ( mi.hasTrackRecord () ) {
					mo.setIcon ( bitmapNoData );
				}
				final Marker m = map.addMarker ( mo );
				markers.add ( m );
			}
		}
	} // addMarkers


	/**
	 * Configures the map controls, sets up the location source and registers
	 * the camera, marker, map click and info window listeners.
	 */
	public final void setupMapListeners () {
		final UiSettings settings = map.getUiSettings ();
		map.setMapType ( 1 );
		settings.setTiltGesturesEnabled ( true );
		settings.setZoomGesturesEnabled ( true );
		settings.setCompassEnabled ( false );
		settings.setRotateGesturesEnabled ( false );
		this.requestLocationPermission ();
		settings.setMyLocationButtonEnabled ( true );
		map.setLocationSource ( new LocationSource () {
			@Override
			public void activate ( final LocationSource.OnLocationChangedListener listener ) {
				// The location service is subscribed when the map activates its location source,
				// and the last known fix is pushed at once so the map need not wait for the next
				// update.
				LocationService.getInstance ().addListener ( locationCallback );
				locationListener = listener;
				onLocationChanged ( LocationService.getInstance ().getLastFix () );
			} // activate
			@Override
			public void deactivate () {
				// Unsubscribing on deactivation stops fixes from reaching a listener the map no
				// longer uses.
				LocationService.getInstance ().removeListener ( locationCallback );
				locationListener = null;
			} // deactivate
		} );
		map.setOnCameraChangeListener ( new GoogleMap.OnCameraChangeListener () {
			@Override
			public void onCameraChange ( final CameraPosition newPos ) {
				// redraw the layer and remove the current overlay as well if the zoom level was increased
				final boolean notifyBefore = zoomLevel < newPos.zoom;
				zoomLevel = newPos.zoom;
				// Coverage is only redrawn once ready is set; camera changes before that just
				// track the zoom level.
				if ( ready ) {
					drawCoverage ( notifyBefore );
				}
				resultHelper.releaseMarker ( MapMarkerUtils.keyForZoom ( (int) newPos.zoom ) );
			} // onCameraChange
		} );
		map.setOnMarkerClickListener ( new GoogleMap.OnMarkerClickListener () {
			@Override
			public boolean onMarkerClick ( final Marker marker ) {
				resultHelper.removeMarker ();
				// Thanks to the index alignment of markers, the position of the clicked marker in
				// the list is also the position of its result item.
				final int mIndex = markers.indexOf ( marker );
				showResult ( mIndex );
				Log.d ( TAG, marker.toString () + " / "
						+ markers.indexOf ( marker ) );
				// Zooming to the clicked marker never zooms out below level 12; at 15 the camera
				// keeps 15.
				final float zoom = Math.max ( 12F, zoomLevel );
				map.animateCamera ( CameraUpdateFactory.newLatLngZoom ( marker.getPosition (), zoom ) );
				return true;
			} // b
		} );
		map.setOnMapClickListener ( new GoogleMap.OnMapClickListener () {
			@Override
			public void onMapClick ( final LatLng latLng ) {
				focusOn ( latLng );
			} // onMapClick
		} );
		map.setInfoWindowAdapter ( new GoogleMap.InfoWindowAdapter () {
			@Override
			public View getInfoWindow ( final Marker marker ) {
				// A zero-size view keeps the marker info window from showing any content.
				final LinearLayout tv = new LinearLayout ( NCQAuiResFrgmtMap.this.getActivity() );
				tv.setLayoutParams ( new LinearLayout.LayoutParams ( 0, 0 ) );
				return tv;
			}
			@Override
			public View getInfoContents ( final Marker marker ) {
				return null;
			}
		} );
	} // setupMapListeners


	/**
	 * Retrieve references from the view hierarchy.
	 */
	public final void findViews () {
		dataView = (ScrollView) rootView.findViewById ( R.id.ncqa_res_map_mDataView );
		infoText = (TextView) rootView.findViewById ( R.id.ncqa_res_map_mInfoTxt );
		contentLayout = (LinearLayout) rootView.findViewById ( R.id.ncqa_res_map_mLayCont );
	} // findViews


	/**
	 * Propagates the Map object to this fragment once it has been created.
	 * @param map
	 */
	@Override
	public void onMapReady ( final GoogleMap map ) {
		this.map = map;
		setupMap ();
	} // a


	/**
	 * Selects and marks the result item with the given index.
	 * @param pos the absolute position of the result item
	 */
	public final void showResult ( final int pos ) {
		// resultHelper must already exist. The helper marker is removed even when the same
		// position is selected again.
		resultHelper.removeMarker ();
		// Selecting the current position again changes nothing else.
		if ( pos == markerIndex ) {
			return;
		}
		// deselect previous marker
		if ( markerIndex >= 0 ) {
			// The previous result's own marker is restored, unless its slot is null, and the
			// selected record is cleared until new speed test details set it again.
			selectedMarker.hideInfoWindow ();
			selectedMarker.setVisible ( false );
			final Marker marker = markers.get ( markerIndex );
			if ( marker != null ) {
				marker.setVisible ( true );
			}
			selectedRecord = null;
		}
		// pre-check the new selection
		final ResultItem index = pos >= 0 ? getResultsParent ().getResultItems ().get ( pos ) : null;
		markerIndex = pos;
		// hide the detail view if deselected
		if ( index == null ) {
			dataView.setVisibility ( View.GONE );
			updateMenuState ();
			return;
		}
		final DateFormat dformat = DateFormat.getDateTimeInstance ( DateFormat.MEDIUM, DateFormat.MEDIUM );
		dataView.setVisibility ( View.VISIBLE );
		// add speed test section
		if ( index.hasSpeedTest () ) {
			showSpeedTestDetails ( dformat, index.speedTest );
		}
		// add sample section
		if ( index.hasTrackRecord () ) {
			showSampleDetails ( dformat, index.trackRecord );
		}
		dataView.invalidate ();
		final Marker marker = markers.get ( markerIndex );
		// A null marker slot means the item has no position. The camera only moves when it still
		// points at exactly 0,0, and then goes to the last location fix instead.
		if ( marker == null ) {
			MessageDialogs.showFormattedShortToast ( R.string.NCQA_RESULTS_MSG_SHOWITM_TXT );
			final LatLng destination;
			destination = map.getCameraPosition ().target;
			if ( ( destination.latitude == 0 ) && ( destination.longitude == 0 ) ) {
				final Location latest = LocationService.getInstance ().getLastFix ().getLocation ();
				final LatLng newLocation = new LatLng ( latest.getLatitude (), latest.getLongitude () );
				map.animateCamera ( CameraUpdateFactory.newLatLng ( newLocation ) );
			}
		}
		else {
			marker.setVisible ( false );
			selectedMarker.setVisible ( true );
			selectedMarker.setPosition ( marker.getPosition () );
			map.animateCamera ( CameraUpdateFactory.newLatLng ( marker.getPosition () ) );
		}
		updateMenuState ();
	} // showResult


	/**
	 * Reads the selected index and removes this fragment if there are no results.
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate ( final Bundle savedInstanceState ) {
		super.onCreate ( savedInstanceState );
		// The marker index starts as "no selection"; the parent's selected position is applied
		// later once the map is set up.
		this.markerIndex = Integer.MIN_VALUE;
		this.selectedIndex = getResultsParent ().getSelectedPosition ();
		// Without a result list there is nothing to show, so this fragment takes itself off
		// through a transaction.
		if ( getResultsParent ().getResultItems () == null ) {
			final FragmentTransaction tx = getParentFragmentManager ().beginTransaction ();
			tx.remove ( this );
			tx.commit ();
		}
	} // onCreate


	/**
	 * Displays data from a coverage sample on the info view.
	 * @param dformat
	 * @param msi
	 */
	public final void showSampleDetails ( final DateFormat dformat, final TrackSampleTable.TrackRecord msi ) {
		final LayoutInflater parentView = getInflater ();
		// Every details method clears the content layout first, so a section never repeats from a
		// previous selection.
		contentLayout.removeAllViews ();
		// DATE AND PLACE
		addSectionHeader ( parentView, R.string.NCQA_RESULT_DETAILS_SECTION_DATE_AND_PLACE );
		addItemWithIconRes ( parentView, R.drawable.ncqa_icn_time,
				R.string.NCQA_RESULT_DETAILS_DATE_AND_TIME_TITLE, dformat.format ( new Date ( msi.getTime () ) ) );
		addIconItem ( parentView, msi.getPlace ().getIcon (), R.string.NCQA_RESULT_DETAILS_PLACE_TITLE, msi.getPlace ().text () );
		// PROBLEM
		addSectionHeader ( parentView, R.string.NCQA_RESULT_DETAILS_PROBLEM_TITLE );
		if ( msi.getTech ().isAvailable () ) {
			addIconItem ( parentView, msi.getTech ().getIcon (), R.string.NCQA_RESULT_DETAILS_TECHNOLOGY_TITLE, msi.getTech ().getLabel () );
		}
		addIconItem ( parentView, msi.getType ().getIcon (), R.string.NCQA_RESULT_DETAILS_PROBLEM_TYPE_TITLE, msi.getType ().getLabel () );
		if ( !msi.getComm ().isEmpty () ) {
			addIconItem ( parentView, null, R.string.NCQA_RESULT_DETAILS_PROBLEM_COMMENT_TITLE, msi.getComm () );
		}
	} // showSampleDetails


	/**
	 * Displays data from a speed test on the info view.
	 * @param dformat
	 * @param devt
	 */
	public final void showSpeedTestDetails ( final DateFormat dformat, final TestResultTable.SpeedTestResult devt ) {
		final LayoutInflater parentView = getInflater ();
		contentLayout.removeAllViews ();
		// DATE AND TECHNOLOGY
		addSectionHeader ( parentView, R.string.NCQA_RESULT_DETAILS_SECTION_DATE_AND_TECHNOLOGY );
		addItemWithIconRes ( parentView, R.drawable.ncqa_icn_time,
				R.string.NCQA_RESULT_DETAILS_DATE_AND_TIME_TITLE, dformat.format ( new Date ( devt.getTime () ) ) );
		addIconItem ( parentView, devt.getTech ().getIcon (), R.string.NCQA_RESULT_DETAILS_TECHNOLOGY_TITLE, devt.getTech ().getLabel () );
		addIconItem ( parentView, devt.getPlace ().getIcon (), R.string.NCQA_RESULT_DETAILS_PLACE_TITLE, devt.getPlace ().text () );
		// SPEED TEST
		addSectionHeader ( parentView, R.string.NCQA_RESULT_DETAILS_SPEEDTEST_TITLE );
		{ // PING
			final String dataValue = StringResources.getString ( R.string.NCQA_RESULT_DETAILS_ITEM_AVG,
					latencyFormatter.format ( devt.getPingAvg () ) );
			final String dataMinim = StringResources.getString ( R.string.NCQA_RESULT_DETAILS_ITEM_MIN,
					latencyFormatter.format ( devt.getPingMin () ) );
			final Drawable icon = RateTable.getRateForSpec ( MeasurementKind.ping, devt.getPingAvg (),
					devt.getTech () ).getIcon ();
			addDualValueItem ( parentView, R.drawable.ncqa_icn_test_ping, icon,
					R.string.NCQA_GENERAL_PING_NAME, dataMinim, dataValue );
		}
		{ // DOWNLOAD
			final String dataValue = StringResources.getString ( R.string.NCQA_RESULT_DETAILS_ITEM_AVG,
					speedFormatter.format ( devt.getDownloadAvg () ) );
			final String dataMaxim = StringResources.getString ( R.string.NCQA_RESULT_DETAILS_ITEM_MAX,
					speedFormatter.format ( devt.getDownloadMax () ) );
			final Drawable icon = RateTable.getRateForSpec ( MeasurementKind.download, devt.getDownloadAvg (),
					devt.getTech () ).getIcon ();
			addDualValueItem ( parentView, R.drawable.ncqa_icn_test_download, icon,
					R.string.NCQA_GENERAL_DOWNLOAD_NAME, dataMaxim, dataValue );
		}
		{ // UPLOAD
			final String dataValue = StringResources.getString ( R.string.NCQA_RESULT_DETAILS_ITEM_AVG,
					speedFormatter.format ( devt.getUploadAvg () ) );
			final String dataMaxim = StringResources.getString ( R.string.NCQA_RESULT_DETAILS_ITEM_MAX,
					speedFormatter.format ( devt.getUploadMax () ) );
			final Drawable icon = RateTable.getRateForSpec ( MeasurementKind.upload, devt.getUploadAvg (),
					devt.getTech () ).getIcon ();
			addDualValueItem ( parentView, R.drawable.ncqa_icn_test_upload, icon,
					R.string.NCQA_GENERAL_UPLOAD_NAME, dataMaxim, dataValue );
		}
		// CELL DATA
		final ImmutableList<NetworkSampleTable.NetworkSample> data = NetworkSampleTable.loadSamples ( devt );
		addSectionHeader ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_CELL00_TXT );
		addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_CELL01_PROV_TXT,
				ShareMessages.formatOperator ( data ) );
		addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_CELL02_TECH_TXT,
				ShareMessages.formatNetworkTypes ( data ) );
		addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_CELL03_LEVL_TXT,
				ShareMessages.formatSignalLevels ( data ) );
		addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_CELL04_MCCMNC_TXT,
				ShareMessages.formatMccMnc ( data ) );
		addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_CELL05_LACS_TXT,
				ShareMessages.formatCellChannels ( data ) );
		addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_CELL06_CELL_TXT,
				ShareMessages.formatCellIds ( data ) );
		addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_CELL07_CELL_TXT,
				ShareMessages.formatWifiLevels ( data ) );
		// WIFI NETWORK DATA
		final WifiSampleTable.WifiSample wlan = WifiSampleTable.loadSample ( devt );
		if ( ShareMessages.hasWifi ( wlan ) ) {
			addSectionHeader ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_WIFI00_TXT );
			addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_WIFI01_PROV_TXT, wlan.getProvider () );
			addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_WIFI02_IPAD_TXT, ShareMessages.formatIpAddress ( wlan ) );
			addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_WIFI03_LEVL_TXT, ShareMessages.formatWifiSignal ( wlan ) );
			addHolyProofItem ( parentView, R.string.NCQA_RESULT_DETAILS_DATA_WIFI04_LSPD_TXT, ShareMessages.formatWifiRate ( wlan ) );
		}
		// selectedRecord is only set after all details are built, and only for speed tests, which
		// is what enables sharing.
		selectedRecord = devt;
	} // showSpeedTestDetails


	/**
	 * Inflates the fragment layout and creates the map fragment.
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return the fragment view hierarchy
	 */
	@Override
	public View onCreateView ( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
		if ( FXAapplication.isDebug () ) {
			Logger2.debug ( TAG, CommonUtils.getCallerMethodName ( 1 ) );
		}
		this.rootView = inflater.inflate ( R.layout.ncqa_res_frgmt_map, null );
		// A new map fragment is created for every view creation. onViewCreated places it into the layout
		// frame.
		mapFragment = new SupportMapFragment ();
		return rootView;
	} // onCreateView


	/**
	 * Stores the zoom level of the map before the view is destroyed.
	 */
	@Override
	public void onPause () {
		// The camera zoom is only stored when a map and its camera position exist; it is saved
		// before the parent runs its own teardown.
		if ( ( map != null ) && ( map.getCameraPosition () != null ) ) {
			// store the camera zoom level to the configuration
			CONFIG.zf.setValue ( map.getCameraPosition ().zoom );
		}
		super.onPause ();
	} // onPause


	/**
	 * Receives the user's feedback on the location permission requests.
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	@Override
	public void onRequestPermissionsResult ( final int requestCode, final String[] permissions, final int[] grantResults ) {
		switch ( requestCode ) {
			case 98: {
				// An empty grantResults array, which happens when the request is cancelled, counts
				// as a refusal and does not re-request.
				if ( ( grantResults.length > 0 ) && ( grantResults[0] == PackageManager.PERMISSION_GRANTED ) ) {
					requestLocationPermission ();
				}
			}
			case 99: {
				if ( ( grantResults.length > 0 ) && ( grantResults[0] == PackageManager.PERMISSION_GRANTED ) ) {
					requestLocationPermission ();
				}
			}
		}
	} // onRequestPermissionsResult


	/**
	 * Displays a community teaser every once in a while on the first resume.
	 */
	@Override
	public void onResume () {
		super.onResume ();
		// Only the first resume of this fragment instance is considered; later resumes never show
		// the teaser.
		if ( firstResume ) {
			firstResume = false;
			// nextInt(100) yields 0 to 99 and the values 0 to 5 pass, so the teaser shows on about
			// 6 in 100 first resumes.
			if ( new Random ().nextInt ( 100 ) <= 5 ) {
				MessageDialogs.showFormattedLongToast ( R.string.NCQA_RESULTS_COMMUNITY_TEASER );
			}
		}
	} // onResume


	/**
	 * Gets the title of this fragment.
	 * @return the fragment title
	 */
	@Override
	public String getTitle () {
		return TAG;
	} // getTitle


	// OPTIONS MENU _______________________________________________________________________________


	/**
	 * Constructs the options menu.
	 * @param menu
	 */
	@Override
	public void onPrepareOptionsMenu ( final Menu menu ) {
		// The items are only added once per menu instance; later calls just refresh their state.
		if ( ( filterItem != null ) && DialogTracker.containsItem ( menu, filterItem ) ) {
			updateMenuState ();
			return;
		}
		this.filterItem = DialogTracker.addMenuItem ( menu, R.string.NCQA_SPEEDTEST_RATE_MENU_FILTER, StringResources.getDrawable ( R.drawable.ncqa_icn_mnu_filter ) );
		filterItem.setOnMenuItemClickListener ( new MenuItem.OnMenuItemClickListener () {
			@Override
			public boolean onMenuItemClick ( final MenuItem arg0 ) {
				return NCQAuiResFrgmtMap.this.openFilterDialog ();
			} // onMenuItemClick
		} );
		this.shareMenu = DialogTracker.addSubMenu ( menu, R.string.NCQA_SPEEDTEST_RATE_MENU_SHARE, StringResources.getDrawable ( R.drawable.fxa_menu_share_holo_light ) );
		DialogTracker.addSubMenuItem ( shareMenu, R.string.NCQA_SPEEDTEST_RATE_MENU_SHARE_SHORT ).setOnMenuItemClickListener ( new MenuItem.OnMenuItemClickListener () {
			@Override
			public boolean onMenuItemClick ( final MenuItem arg0 ) {
				return NCQAuiResFrgmtMap.this.shareResult ( true );
			} // onMenuItemClick
		} );
		DialogTracker.addSubMenuItem ( shareMenu,R.string.NCQA_SPEEDTEST_RATE_MENU_SHARE_FULL ).setOnMenuItemClickListener ( new MenuItem.OnMenuItemClickListener () {
			@Override
			public boolean onMenuItemClick ( final MenuItem item ) {
				return NCQAuiResFrgmtMap.this.shareResult ( false );
			} // onMenuItemClick
		} );
		this.prevItem = DialogTracker.addMenuItem ( menu, R.string.NCQA_SPEEDTEST_RATE_MENU_PREV, StringResources.getDrawable ( R.drawable.ncqa_icn_arrow_previous ) );
		this.prevItem.setOnMenuItemClickListener ( new MenuItem.OnMenuItemClickListener () {
			@Override
			public boolean onMenuItemClick ( final MenuItem arg0 ) {
				return NCQAuiResFrgmtMap.this.selectPrevious ();
			} // onMenuItemClick
		} );
		this.nextItem = DialogTracker.addMenuItem ( menu, R.string.NCQA_SPEEDTEST_RATE_MENU_NEXT, StringResources.getDrawable ( R.drawable.ncqa_icn_arrow_next ) );
		this.nextItem.setOnMenuItemClickListener ( new MenuItem.OnMenuItemClickListener () {
			@Override
			public boolean onMenuItemClick ( final MenuItem arg0 ) {
				return NCQAuiResFrgmtMap.this.selectNext ();
			} // onMenuItemClick
		} );
		NCQAuiResFrgmtMap.this.updateMenuState ();
	} // onPrepareOptionsMenu


	// INNER CLASSES ______________________________________________________________________________

	/**
	 * The configuration preferences of the map fragment.<p>
	 */
	public static final class Config extends PreferenceHost {

		/** zoom level of the map */
		public final FloatSetting zf = new FloatSetting ( 13F );

		/**
		 * Creates a configuration object.
		 */
		public Config ( ) {
			super ( TAG );
			ParamBinder.bind ( this, zf, "ZF", 5.0, 18.0 );
			cnfRead ();
		} // Config

	} // class Config


	/**
	 * Provides the Google Map marker info view with an invisible view to
	 * disable the tooltip display.
	 */
	public static final class BlankInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

		// OBJECT FIELDS ________________________________________________________________________

		public final Context context;

		// CONSTRUCTION _________________________________________________________________________

		/**
		 * Creates the adapter.
		 * @param context the context for the created views
		 */
		public BlankInfoWindowAdapter ( final Context context ) {
			this.context = context;
		} // BlankInfoWindowAdapter

		// OVERRIDDEN ___________________________________________________________________________

		@Override
		public View getInfoWindow ( final Marker marker ) {
			// A 1-pixel text view keeps the tooltip of a marker practically invisible.
			final TextView tv = new TextView ( context );
			tv.setText ( "x" );
			tv.setWidth ( 1 );
			tv.setHeight ( 1 );
			return tv;
		} // a


		@Override
		public View getInfoContents ( final Marker marker ) {
			return null;
		} // d

	} // class BlankInfoWindowAdapter


} // class NCQAuiResFrgmtMap
