/*
 * Opens the group settings for a class. The clicked button's id, the class index plus 1000000, is
 * kept as the course info button id and decoded to select the class. A new settings fragment fills
 * the arrangement layout and gets the class, and the class's homework buttons are drawn.
 */
package com.dalrobex.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrobex.R;
import com.dalrobex.fragments.GroupSettingsFragment;

// OnClickListener for group settings button
class OpenGroupSettingsListener implements View.OnClickListener {

	private final TeacherSupport s;

	OpenGroupSettingsListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(View v) {

		// Kept so other listeners can re-click this button to redraw the settings view.
		s.courseInfoButtonId = v.getId();

		s.visibleSeatsItem.setVisible(false);
		s.removeItem.setVisible(false);

		LinearLayout anordnung = (LinearLayout) s.findViewById(R.id.anordnung);
		anordnung.removeAllViews();

		// For example, id 1000003 selects class 3.
		s.selectedClassIndex = (v.getId() - 1000000);

		FragmentManager f = s.getFragmentManager();
		FragmentTransaction tr = f.beginTransaction();
		GroupSettingsFragment frag = new GroupSettingsFragment();
		tr.add(R.id.anordnung, frag);
		tr.commit();
		// This runs the add at once, so the fragment is attached before setSchoolClass is called
		// on it.
		f.executePendingTransactions();

		frag.setSchoolClass(s.schoolClasses.get(v.getId() - 1000000));
		s.showHomeworkButtons(s.schoolClasses.get(v.getId() - 1000000));

	}

}
