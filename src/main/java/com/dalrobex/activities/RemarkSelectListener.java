package com.dalrobex.activities;

import android.content.DialogInterface;

// listener for selecting the position of a note
class RemarkSelectListener implements DialogInterface.OnClickListener {

	/**
	 * The index is kept on the shared activity so another listener can read it after this dialog.
	 */
	private final TeacherSupport s;

	RemarkSelectListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Remembers the chosen row. RemoveSelectedListener later uses it as the note index to
		// remove.
		s.selectedEntryIndex = which;
	}

}
