/*
 * Deletes the written note chosen through selectedEntryIndex from the activity's selected student,
 * closes the dialog, then clicks two of the activity's stored buttons again.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;

class DeleteEntryListener implements DialogInterface.OnClickListener {
    final TeacherSupport activity;

    DeleteEntryListener(TeacherSupport activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty list is left untouched.
        if (activity.selectedStudent.getWrittenNotes().size() > 0) {
            activity.selectedStudent.getWrittenNotes().remove(activity.selectedEntryIndex);
        }

        dialog.dismiss();

        Button schClassButton = (Button) activity.findViewById(activity.selectedClassIndex);
        Button schStudentsButton = (Button) activity.findViewById(activity.selectedButtonId);

        // The class button is clicked before the student button, so their click handlers run again
        // in that order after the list has changed.
        schClassButton.performClick();
        schStudentsButton.performClick();
    }
}
