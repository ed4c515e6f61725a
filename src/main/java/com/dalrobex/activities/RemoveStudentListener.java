package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;

// listener for removing a student from a group
class RemoveStudentListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	RemoveStudentListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// removes all student data
		s.schoolClasses.get(s.selectedClassIndex).students.remove(s.selectedStudentIndex);
		
		((Button) s.findViewById(s.selectedClassIndex)).performClick();

		// Dismissed after the class button re-click has rebuilt the list. The removed index came
		// from selectedStudentIndex.
		dialog.dismiss();
	}

}
