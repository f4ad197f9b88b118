package com.gmail.leedingapps.gophersmash2Free;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import processing.android.PFragment;

/** The start: a frame as the content view, with the sketch handed to Processing's fragment. */
public class MainActivity extends Activity {
	GopherSmash2 sketch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout frame = new FrameLayout(this);
		setContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		sketch = new GopherSmash2();
		new PFragment(sketch).setView(frame, this);
	}
}
