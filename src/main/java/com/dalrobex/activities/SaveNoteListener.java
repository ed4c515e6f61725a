/*
 * Adds the typed text as a plain note to the selected student, then closes this dialog and the
 * grade dialog. Unlike the final-note variant, it re-clicks no buttons.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

// Save note button listener
class SaveNoteListener implements DialogInterface.OnClickListener {

    private final TeacherSupport s;

    SaveNoteListener(TeacherSupport support) {

        s = support;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String newNoteText = s.noteEditText.getText().toString();

        s.selectedStudent.addNote(newNoteText);
        dialog.dismiss();
        s.gradeDialog.dismiss();
    }

}
