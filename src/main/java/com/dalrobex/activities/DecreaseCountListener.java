/*
 * Steps the tutorial back one page, reopens it and closes the current dialog. On page 1 nothing
 * happens and the dialog stays open.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

class DecreaseCountListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	DecreaseCountListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (s.tutorialPage > 1) {
			s.tutorialPage--;
			s.showTutorialDialog();
			dialog.dismiss();
		}
	}

}
