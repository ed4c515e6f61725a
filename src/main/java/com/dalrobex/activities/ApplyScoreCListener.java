/*
 * Adds a test grade to the selected student, built from two pickers (whole part 1 and tenth 7 give
 * 1.7), then closes this dialog and the grade dialog.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

class ApplyScoreCListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	ApplyScoreCListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		double newgrade = s.gradePicker.getValue() + s.commaPicker.getValue() * 0.1;

		s.selectedStudent.addTestNote(newgrade);
		dialog.dismiss();
		s.gradeDialog.dismiss();
	}

}
