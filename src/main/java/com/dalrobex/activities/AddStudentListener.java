/*
 * Handles the confirm button of the add-student dialog. It adds a new student, named from the text
 * field, to the selected class and re-clicks that class's button to rebuild the student list. An
 * empty name shows a toast instead.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Toast;

import com.dalrobex.R;
import com.dalrobex.model.Student;

// listener for adding a student to a group
class AddStudentListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	AddStudentListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (!(s.studentNameEditText.getText().toString().isEmpty())) {

			String name = s.studentNameEditText.getText().toString();
			s.schoolClasses.get(s.selectedClassIndex).addStudent(new Student(name));
			((Button) s.findViewById(s.selectedClassIndex)).performClick();

		} else {
			Toast.makeText(s.getApplicationContext(), s.getString(R.string.bitteNameDesSchuelersEintragen), Toast.LENGTH_LONG).show();
		}

		// The dialog is dismissed on both branches.
		dialog.dismiss();
	}

}
