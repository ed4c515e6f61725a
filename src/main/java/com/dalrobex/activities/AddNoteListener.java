/*
 * Handles the confirm button of the add-note dialog. It appends the typed text to the selected
 * class's homework list, then re-clicks the course info button so the shown list is rebuilt before
 * the dialog closes.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;

// listener for notes of the group
class AddNoteListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	AddNoteListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		String newNoteText = s.noteEditText.getText().toString();

		s.schoolClasses.get(s.selectedClassIndex).homework.add(newNoteText);
		
		((Button)s.findViewById(s.courseInfoButtonId)).performClick();

		dialog.dismiss();
	}

}
