/*
 * Adds an absence note with today's date to the selected student, then closes this dialog and the
 * grade dialog. The date uses the default locale's day, abbreviated month and year.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class LogAbsentListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	LogAbsentListener(TeacherSupport support) {
		s = support;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		Calendar currentDate = Calendar.getInstance();

		// dd, MMM and yyyy give two-digit day, short month name and four-digit year.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String dateNow = formatter.format(currentDate.getTime());
		
		s.selectedStudent.addNote("Abwesend am: " + dateNow);
		dialog.dismiss();
		s.gradeDialog.dismiss();
	}

}
