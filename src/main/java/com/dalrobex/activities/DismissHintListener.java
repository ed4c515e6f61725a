/*
 * Dialog button handler whose only effect is to dismiss the dialog, with no change to selection or
 * stored data.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

// listener for dismiss button
class DismissHintListener implements DialogInterface.OnClickListener {

    private final TeacherSupport s;

    DismissHintListener(TeacherSupport support) {
        s = support;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
