/*
 * Negative button of the remove-entry dialog; it dismisses that dialog and leaves the homework
 * list unchanged.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

class CloseRemoveDialogListener implements DialogInterface.OnClickListener {
	
	private final OpenRemoveEntryDialogListener parent;

	CloseRemoveDialogListener(OpenRemoveEntryDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

}
