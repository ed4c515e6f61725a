/*
 * Moves the tutorial forward one page, up to page 7, reopens it and closes the current dialog. On
 * page 7 it stores the first-start preference as false and closes the dialog.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class IncreaseCountListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	IncreaseCountListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (s.tutorialPage < 7) {
			s.tutorialPage++;
			s.showTutorialDialog();
			dialog.dismiss();
		}
		
		// This is also true right after stepping from 6 to 7, so the flag is written on that same
		// click.
		if (s.tutorialPage == 7) {
		    
		    SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(s);
		    SharedPreferences.Editor edit = mPrefs.edit();
		    edit.putBoolean("SharedPrefFirstTimeStarted", false);
		    // commit writes the preference synchronously before the dialog closes.
		    edit.commit();
		    
		    dialog.dismiss();
		    
		}
		
	}

}
