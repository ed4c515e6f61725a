/*
 * Handles a homework entry button click. It stores the button's id and shows a confirm dialog
 * whose buttons either close it or remove that entry.
 */
package com.dalrobex.activities;

import android.app.AlertDialog;
import android.view.View;

import com.dalrobex.R;

// OnClickListener for removing a note
class OpenRemoveEntryDialogListener implements View.OnClickListener {

	/**
	 * Package-private so the dialog button listeners can reach the activity through this object.
	 */
	final TeacherSupport s;

	OpenRemoveEntryDialogListener(TeacherSupport support) {
		s = support;
		
	}

	@Override
	public void onClick(View v) {

		// ConfirmRemoveListener derives the list position from this id.
		s.selectedHomeworkButtonId = v.getId();

		AlertDialog.Builder builder = new AlertDialog.Builder(s);

		builder.setNegativeButton(s.getString(R.string.schliessen), new CloseRemoveDialogListener(this));
		builder.setPositiveButton(s.getString(R.string.entfernen), new ConfirmRemoveListener(this));
		
		builder.show();
	}

}
