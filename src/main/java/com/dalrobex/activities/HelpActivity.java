package com.dalrobex.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dalrobex.R;

/**
 * Zeigt die Hilfe an.
 */
public class HelpActivity extends Activity {

	/**
	 * Set when the help opens, so TeacherSupport keeps the shown class on return; it resets it.
	 */
	public static boolean helpOpened;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_layout);
		// Set in every onCreate, also when the system recreates the help screen; TeacherSupport
		// clears it after reading.
		helpOpened = true;
	}
}
