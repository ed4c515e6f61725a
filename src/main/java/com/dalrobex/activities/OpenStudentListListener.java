package com.dalrobex.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrobex.R;
import com.dalrobex.fragments.ClassDataStore;

// OnClickListener for student list button
class OpenStudentListListener implements View.OnClickListener {

	private final TeacherSupport s;

	OpenStudentListListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(View v) {
		
		s.visibleSeatsItem.setVisible(true);
		s.removeItem.setVisible(false);

		LinearLayout anordnung = (LinearLayout) s.findViewById(R.id.anordnung);
		anordnung.removeAllViews();

		// Student list button ids are the class index plus 10000. For example, 10002 selects class
		// 2.
		s.selectedClassIndex = (v.getId() - 10000);

		FragmentManager f = s.getFragmentManager();
		FragmentTransaction tr = f.beginTransaction();
		ClassDataStore frag = new ClassDataStore();
		tr.add(R.id.anordnung, frag);
		tr.commit();
		// Runs the transaction now so the fragment's views exist before setSchoolClass fills them.
		f.executePendingTransactions();
		s.classDataStore = frag;

		frag.setSchoolClass(s.schoolClasses.get(v.getId() - 10000));
		
		s.updateSeatVisibility();
	}

}
