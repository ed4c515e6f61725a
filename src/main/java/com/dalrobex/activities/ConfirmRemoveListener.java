/*
 * Positive button of the remove-entry dialog. It deletes one homework entry of the selected class,
 * re-clicks the course info button to redraw the list, and closes the dialog.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;

// sets listener for "remove data" button
class ConfirmRemoveListener implements DialogInterface.OnClickListener {

	private final OpenRemoveEntryDialogListener parent;
	
	ConfirmRemoveListener(OpenRemoveEntryDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The position removed is the stored button id minus 33333, so id 33335 removes entry 2.
		parent.s.schoolClasses.get(parent.s.selectedClassIndex).homework.remove(parent.s.selectedHomeworkButtonId - 33333);
		
		((Button)parent.s.findViewById(parent.s.courseInfoButtonId)).performClick();

		dialog.dismiss();
	}

}
