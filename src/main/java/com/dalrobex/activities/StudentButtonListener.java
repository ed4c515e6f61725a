/*
 * Shows a student's details when a student button is clicked. It decodes the class and position
 * from the button id and stores them and the student as the selection. It then replaces the
 * arrangement layout's content with a new student info fragment and labels the notes button with
 * the note count.
 */
package com.dalrobex.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalrobex.R;
import com.dalrobex.fragments.StudentInfoFragment;

// OnClickListener for student list buttons: shows student details and student info notes buttons
class StudentButtonListener implements Button.OnClickListener {

	/**
	 * This reaches the activity through the class listener's field.
	 */
	private final ClassSelectClickListener c;

	StudentButtonListener(ClassSelectClickListener classSelectClickListener) {
		c = classSelectClickListener;
	}

	@Override
	public void onClick(View v) {

		c.s.removeItem.setVisible(true);
		c.s.visibleSeatsItem.setVisible(false);

		// With id = 100 + 100*class + position, id 302 gives class 302/100 - 1 = 2 and position
		// 302 - 300 = 2. This only decodes correctly while position stays below 100.
		int index = (v.getId() / 100) - 1;
		int studentIndex = v.getId() - (100 + index * 100);
		c.s.selectedStudentIndex = studentIndex;
		c.s.selectedStudent = c.s.schoolClasses.get(index).students.get(studentIndex);
		c.s.selectedButtonId = v.getId();

		LinearLayout anordnung = (LinearLayout) c.s.findViewById(R.id.anordnung);
		anordnung.removeAllViews();

		FragmentManager f = c.s.getFragmentManager();
		FragmentTransaction tr = f.beginTransaction();
		StudentInfoFragment frag = new StudentInfoFragment();
		tr.add(R.id.anordnung, frag);
		tr.commit();
		// This runs the add now, so the fragment is attached before setStudent is called on it.
		f.executePendingTransactions();

		frag.setStudent(c.s.schoolClasses.get(index).students.get(studentIndex));

		Button studentinfobutton = (Button) c.s.findViewById(R.id.editSchuelerInfosNotizenButton);
		
		// The singular label is used for exactly one note; zero or more than one notes use the
		// plural label.
		if (c.s.selectedStudent.getNotes().size() == 1) {

			studentinfobutton.setText(String.valueOf(c.s.selectedStudent.getNotes().size()) + c.s.getString(R.string.notizspace));
			
		} else {
			
			studentinfobutton.setText(String.valueOf(c.s.selectedStudent.getNotes().size()) + c.s.getString(R.string.notizenspace));
		}
	}
}
