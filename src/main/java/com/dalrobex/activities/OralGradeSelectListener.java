/*
 * Records the index of the item picked in a choice dialog as the selected entry, without closing
 * the dialog.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

class OralGradeSelectListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	OralGradeSelectListener(TeacherSupport support) {
		s = support;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		s.selectedEntryIndex = which;
	}

}
