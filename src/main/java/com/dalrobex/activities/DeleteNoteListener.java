/*
 * Works like DeleteEntryListener, but on the selected student's test notes: it removes the entry
 * chosen through selectedEntryIndex, closes the dialog and clicks the two stored buttons again.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;

class DeleteNoteListener implements DialogInterface.OnClickListener
{
    final TeacherSupport activity;

    DeleteNoteListener(TeacherSupport activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(activity.selectedStudent.getTestNotes().size() > 0)
            activity.selectedStudent.getTestNotes().remove(activity.selectedEntryIndex);

        dialog.dismiss();

        Button schClassButton = (Button) activity.findViewById(activity.selectedClassIndex);
        Button schStudentsButton = (Button) activity.findViewById(activity.selectedButtonId);

        schClassButton.performClick();
        schStudentsButton.performClick();
    }
}
