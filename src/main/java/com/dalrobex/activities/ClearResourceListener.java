/*
 * Frees the seat under the selected seat button. It finds the student in the selected class whose
 * seat equals that button's resource entry name, clears that seat, blanks the button text and
 * closes the dialog.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;

// listener for clearing an assigned position
class ClearResourceListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	ClearResourceListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		for (int i = 0; i < s.schoolClasses.get(s.selectedClassIndex).students.size(); i++) {

			// The empty check keeps students without a seat from matching.
			if (!s.schoolClasses.get(s.selectedClassIndex).students.get(i).getSeat().isEmpty() && s.schoolClasses.get(s.selectedClassIndex).students.get(i).getSeat()
					.equals(s.getResources().getResourceEntryName(s.selectedButtonId))) {
				// When several students match, the last one in the list becomes the selected
				// student.
				s.selectedStudent = s.schoolClasses.get(s.selectedClassIndex).students.get(i);
			}

		}

		s.selectedStudent.setSeat("");
		((Button) s.findViewById(s.selectedButtonId)).setText("");
		dialog.dismiss();
	}

}
