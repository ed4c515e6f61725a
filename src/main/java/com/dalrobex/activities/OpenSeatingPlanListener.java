/*
 * Shows the seating plan for a class. It shows the visible-seats menu item, clears the arrangement
 * layout and selects the class from the button id. It then adds a new seating plan fragment, gives
 * it the class and updates seat visibility.
 */
package com.dalrobex.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrobex.R;
import com.dalrobex.fragments.SeatingPlanFragment;

// OnClickListener for seating plan button
class OpenSeatingPlanListener implements View.OnClickListener {

	private final TeacherSupport s;

	OpenSeatingPlanListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(View v) {
		
		s.visibleSeatsItem.setVisible(true);
		s.removeItem.setVisible(false);

		LinearLayout anordnung = (LinearLayout) s.findViewById(R.id.anordnung);
		anordnung.removeAllViews();

		// Seating plan button ids are the class index plus 10000. For example, 10002 selects class
		// 2.
		s.selectedClassIndex = (v.getId() - 10000);

		FragmentManager f = s.getFragmentManager();
		FragmentTransaction tr = f.beginTransaction();
		SeatingPlanFragment frag = new SeatingPlanFragment();
		tr.add(R.id.anordnung, frag);
		tr.commit();
		// This runs the add at once, so the fragment exists before setSchoolClass.
		f.executePendingTransactions();
		// The fragment is stored so seat assignment can later hand it the updated class.
		s.seatingPlanFragment = frag;

		frag.setSchoolClass(s.schoolClasses.get(v.getId() - 10000));
		
		s.updateSeatVisibility();
	}

}
