/*
 * Lets the user edit the class-folder path stored under "SharedPrefFolderPath" in the default
 * shared preferences. saveSettings stores a new value, sets settingsChanged only when the value
 * differs from the stored one, and always closes the screen.
 */
package com.dalrobex.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.dalrobex.R;

/**
 * Einstellungen: der Ordner der Klassendateien, gespeichert unter "SharedPrefFolderPath".
 */
public class SettingsActivity extends Activity {

	/**
	 * Set when the folder changed. TeacherSupport then recreates itself on resume and resets it.
	 */
	public static boolean settingsChanged;

	EditText folderEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_layout);
		folderEditText = (EditText) findViewById(R.id.settingsFolderPath);
		// Prefills the field with the stored path, or "" when none was ever saved.
		folderEditText.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("SharedPrefFolderPath", ""));
	}

	/**
	 * Takes a View so it can serve as a button click handler.
	 */
	public void saveSettings(View view) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		String folder = folderEditText.getText().toString();
		// An unchanged path leaves settingsChanged alone, so TeacherSupport does not rebuild
		// itself for nothing.
		if (!folder.equals(sharedPref.getString("SharedPrefFolderPath", ""))) {
			// commit writes synchronously, so the new path is stored before finish and before
			// TeacherSupport resumes.
			sharedPref.edit().putString("SharedPrefFolderPath", folder).commit();
			settingsChanged = true;
		}
		finish();
	}
}
