/*
 * Closes the dialog whose button was pressed; class, student and selection state stay as they
 * were.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

// listener for dismiss button
class DismissInfoListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	DismissInfoListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

}
