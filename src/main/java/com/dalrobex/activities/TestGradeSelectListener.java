/*
 * Stores the index of the clicked dialog item as selectedEntryIndex, the index that
 * DeleteNoteListener later removes from the test notes.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

class TestGradeSelectListener implements DialogInterface.OnClickListener{
final TeacherSupport activity;

TestGradeSelectListener (TeacherSupport activity){
	this.activity = activity;
}

@Override
public void onClick(DialogInterface arg0, int counter) {
	
	activity.selectedEntryIndex = counter;
}
}
