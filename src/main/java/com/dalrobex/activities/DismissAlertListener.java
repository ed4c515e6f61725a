/*
 * Button handler that closes the dialog it belongs to; no class, student or selection state is
 * touched.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

// OnClickListener for dismiss button
class DismissAlertListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	DismissAlertListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
