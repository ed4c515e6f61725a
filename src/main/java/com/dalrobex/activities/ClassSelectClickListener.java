/*
 * Handles a click on a class button, whose id is the class index. It stores that index as the
 * selection, shows only the add menu item, clears both layouts, and adds the course info and
 * seating plan buttons. It then fills the student layout with one button per student, each wired
 * to a StudentButtonListener that shares this listener.
 */
package com.dalrobex.activities;

import android.app.ActionBar;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalrobex.R;

// OnClickListener for buttons: sets student buttons and seating arrangement buttons
class ClassSelectClickListener implements Button.OnClickListener {

	/**
	 * Package-private so StudentButtonListener can reach the activity through this listener.
	 */
	final TeacherSupport s;

	ClassSelectClickListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(View v) {

		s.visibleSeatsItem.setVisible(false);
		s.removeItem.setVisible(false);
		s.addItem.setVisible(true);

		s.selectedButtonId = v.getId();
		// Class button ids equal the class index, so the same id serves as both the button id and
		// the list index.
		s.selectedClassIndex = v.getId();

		LinearLayout studentLayout = (LinearLayout) s.findViewById(R.id.schueler);
		LinearLayout anordnungLayout = (LinearLayout) s.findViewById(R.id.anordnung);

		ActionBar.LayoutParams studentParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

		studentLayout.removeAllViews();
		anordnungLayout.removeAllViews();

		// add buttons which show course info and seating arrangement
		s.addCourseInfoButton(v.getId());
		s.addSeatButton(v.getId());

		int number = s.schoolClasses.get(v.getId()).students.size();

		for (int i = 0; i < number; i++) {

			Button studentButton = new Button(s.getBaseContext());
			// The id is 100 + 100*class + position; class 2, student 3 gives 303, which
			// StudentButtonListener decodes back to class 2 and position 3.
			studentButton.setId(100 + (100 * v.getId() + i));
			studentButton.setBackgroundDrawable(s.getResources().getDrawable(R.drawable.custombutton));
			studentButton.setText(s.schoolClasses.get(v.getId()).students.get(i).getName());
			studentButton.setLayoutParams(studentParams);
			studentButton.setTextColor(Color.parseColor("#222222"));
			studentButton.setOnClickListener(new StudentButtonListener(this));
			studentLayout.addView(studentButton);
		}

	}

}
