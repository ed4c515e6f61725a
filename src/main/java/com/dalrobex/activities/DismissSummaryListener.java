/*
 * Closes its dialog on click, with no change to class, student or selection state.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

class DismissSummaryListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	DismissSummaryListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
