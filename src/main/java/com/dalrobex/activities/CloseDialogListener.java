/*
 * Dialog button handler that just dismisses its dialog and leaves all class and student data as it
 * was.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

// sets listener for dismiss button
class CloseDialogListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	CloseDialogListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
