/*
 * Dialog button handler that only closes its dialog and changes nothing on the activity it keeps.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final TeacherSupport activity;

    DismissListener(TeacherSupport activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
    }
}
