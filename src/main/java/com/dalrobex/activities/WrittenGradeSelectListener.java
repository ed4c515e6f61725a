/*
 * Stores the index of the clicked dialog item as selectedEntryIndex, the index that
 * DeleteEntryListener later removes from the written notes.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

class WrittenGradeSelectListener implements DialogInterface.OnClickListener{
final TeacherSupport activity;

WrittenGradeSelectListener (TeacherSupport activity){
	this.activity = activity;
}

@Override
public void onClick(DialogInterface arg0, int counter) {
	
	activity.selectedEntryIndex = counter;
	
}
}
