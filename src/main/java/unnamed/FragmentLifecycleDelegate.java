/*
 * Contract for an object that receives the standard fragment lifecycle callbacks, from inflation
 * and creation through start, resume, pause, stop and destruction, plus state saving and low
 * memory; onCreateView returns the view to show.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentLifecycleDelegate {
   void onCreate(Bundle savedInstanceState);

   View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

   void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

   void onLowMemory();

   void onSaveInstanceState(Bundle outState);

   void onStart();

   void onStop();

   void onDestroyView();

   void onDestroy();

   void onPause();

   void onResume();
}
