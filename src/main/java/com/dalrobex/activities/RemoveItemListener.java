package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;

class RemoveItemListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	RemoveItemListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Removal is skipped on an empty list. Otherwise selectedEntryIndex must be a valid index.
		if (s.selectedStudent.getOralNotes().size() > 0) {
			s.selectedStudent.getOralNotes().remove(s.selectedEntryIndex);

		}

		dialog.dismiss();

		Button refresh = (Button) s.findViewById(s.selectedClassIndex);
		Button refresh2 = (Button) s.findViewById(s.selectedButtonId);
		// The class button is clicked before the selected one so the details are rebuilt last.
		refresh.performClick();
		refresh2.performClick();
	}

}
