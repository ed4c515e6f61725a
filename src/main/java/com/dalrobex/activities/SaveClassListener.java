/*
 * Creates a new class file from the name typed into the activity when its dialog button is
 * pressed. With a folder and a name set, CsvTemplateWriter writes a header-only file for that
 * class. Otherwise a toast says what is missing, and the folder is checked first. Either way the
 * dialog closes, two layouts are emptied, two menu items are hidden and the activity is recreated.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalrobex.R;

class SaveClassListener implements DialogInterface.OnClickListener  {
    final TeacherSupport activity;

    SaveClassListener(TeacherSupport activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {

        // An empty folder path means no folder is set.
        if (!activity.folderPath.isEmpty() && !activity.classNameEditText.getText().toString().isEmpty())
        {
            com.dalrobex.io.CsvTemplateWriter writer = new com.dalrobex.io.CsvTemplateWriter();
            String className = activity.classNameEditText.getText().toString();
            writer.writeClassTemplate(activity.folderPath, className);
        }
        else if(activity.folderPath.isEmpty())
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.esWurdeKeinSpeicherortFestgelegt), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.bitteNamenFuerDieKlasseEingeben), Toast.LENGTH_LONG).show();

        // The steps below run after a failed check as well as after a write.
        dialog.dismiss();

        LinearLayout schLayout = (LinearLayout) activity.findViewById(R.id.schueler);
        LinearLayout anoLayout = (LinearLayout) activity.findViewById(R.id.anordnung);

        schLayout.removeAllViews();
        anoLayout.removeAllViews();

        activity.addItem.setVisible(false);
        activity.removeItem.setVisible(false);

        activity.recreate();
    }
}
