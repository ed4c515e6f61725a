package com.dalrobex.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalrobex.R;

// OnClickListener for removing a note
class OpenRemoveEntryDialogListener implements View.OnClickListener {

	final TeacherSupport s;

	OpenRemoveEntryDialogListener(TeacherSupport support) {
		s = support;
		
	}

	@Override
	public void onClick(View v) {

		// The id is kept as an offset index. ConfirmRemoveListener subtracts 33333 from it to get
		// the group note position.
		s.selectedHomeworkButtonId = v.getId();

		LayoutInflater inflater = (LayoutInflater) s.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		AlertDialog.Builder builder3 = new AlertDialog.Builder(s);

		// Negative closes without changes. Positive removes the note picked by this click.
		builder3.setNegativeButton(s.getString(R.string.schliessen), new CloseRemoveDialogListener(this));
		builder3.setPositiveButton(s.getString(R.string.entfernen), new ConfirmRemoveListener(this));
		
		builder3.show();
	}

}
