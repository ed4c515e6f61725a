/*
 * Stores the typed text as a note with a final-grade label on the selected student. It then
 * re-clicks the class and student buttons to redraw them before closing the dialog.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;

// Save final note button listener
class SaveFinalNoteListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	SaveFinalNoteListener(TeacherSupport support) {

		s = support;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		String newNoteText = s.noteEditText.getText().toString();
		// The label prefix is part of the stored note text.
		s.selectedStudent.addNote("Finale Note: " + newNoteText);

		Button refreshButton = (Button) s.findViewById(s.selectedClassIndex);
		Button refreshButton2 = (Button) s.findViewById(s.selectedButtonId);
		// The class click rebuilds the student list, and the student click then reopens the
		// details with the new note.
		refreshButton.performClick();
		refreshButton2.performClick();
		dialog.dismiss();

	}

}
