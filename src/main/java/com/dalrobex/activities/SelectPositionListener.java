package com.dalrobex.activities;

import android.content.DialogInterface;

class SelectPositionListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	SelectPositionListener(TeacherSupport support) {
		s = support;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Remembers the chosen row as the entry index for RemoveItemListener.
		s.selectedEntryIndex = which;
	}

}
