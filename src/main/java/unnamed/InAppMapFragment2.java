/*
 * Tab fragment that hosts an InAppMapFragment presenter: initContent creates and adds it, and back
 * presses go to its dismissDataView. Resuming the selected tab waits for the map fragment's
 * GoogleMap, then asks the presenter to request location permission. Pausing the selected tab
 * calls canLeave before the superclass pause.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import de.solravik.floq.ui.R;

public class InAppMapFragment2 extends BaseTabFragment<InAppMapFragment2>
{
	
	public InAppMapFragment2() {
		
	}
	
	@Override
	public String getTabTag() {
		return "NCQAuiInAppMapFrgmt";
	}
	
	@Override
	public String getTabTitle() {
		return StringResources.getString(R.string.NCQA_TAB_INAPP_MAP_TOP_BAR_TITLE);
	}
	
	@Override
	public Drawable getTabIcon() { return null; }
	
	@Override
	public boolean handleBack()
	{
		return presenter.dismissDataView();
	}
	
	@Override
	public void initContent(Bundle args)
	{
		presenter = new InAppMapFragment();
		addTab(presenter);
	}
	
	public void onTabResume() {
		// presenter is set only by initContent. The permission is requested on every resume, once
		// the presenter's map is there; the superclass has run in onResume.
		if (presenter != null)
		{
			((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.ncqa_inapp_map)).getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap map) {
					presenter.requestLocationPermission();
				}
			});
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Only the selected tab starts the map callback; an unselected tab resumes without asking
		// for permission.
		if (isTabSelected()) onTabResume();
	}
	
	@Override
	public void onPause()
	{
		if (isTabSelected()) canLeave();
		super.onPause();
	}
	
	public InAppMapFragment presenter;
}
