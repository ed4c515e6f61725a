/*
 * Removes the note at the selected entry index from the selected student and closes the dialog. It
 * then re-clicks the class button and the student's button so the list and details are rebuilt.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;

// OnClickListener for "Remove selected"-button
class RemoveSelectedListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	RemoveSelectedListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// removes the selected note
		s.selectedStudent.getNotes().remove(s.selectedEntryIndex);

		dialog.dismiss();

		Button classButton = (Button) s.findViewById(s.selectedClassIndex);
		Button studentButton = (Button) s.findViewById(s.selectedButtonId);
		// The class goes first, since its click rebuilds the student list that the student click
		// then shows details for.
		classButton.performClick();
		studentButton.performClick();
	}

}
