/*
 * Stand-in for Processing for Android's PFragment, written for this project because no registry
 * serves Processing's core library. It puts the sketch's view into the activity's frame and
 * passes the fragment's resume, pause and destroy on to the sketch.
 */
package processing.android;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import processing.core.PApplet;

public class PFragment extends Fragment {
	private PApplet sketch;

	public PFragment() {
	}

	public PFragment(PApplet sketch) {
		this.sketch = sketch;
	}

	public void setView(View view, Activity activity) {
		if (view.getId() == View.NO_ID) {
			view.setId(View.generateViewId());
		}
		activity.getFragmentManager().beginTransaction().add(view.getId(), this).commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return sketch.initSurface(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		sketch.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		sketch.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		sketch.onDestroy();
	}
}
