package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.dalrobex.model.ClassListUtils;

// saves (student) settings
class SaveSettingsListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;
	private final EditText nameEditText;
	private final EditText surnameEditText;
	private final EditText phoneEditText;
	private final EditText emailEditText;
	private final EditText adressEditText;
	private final EditText schoolEditText;

	SaveSettingsListener(TeacherSupport support,
			EditText nameEditText,
			EditText surnameEditText,
			EditText phoneEditText,
			EditText emailEditText,
			EditText adressEditText,
			EditText schoolEditText) {
		s = support;
		this.nameEditText = nameEditText;
		this.surnameEditText = surnameEditText;
		this.phoneEditText = phoneEditText;
		this.emailEditText = emailEditText;
		this.adressEditText = adressEditText;
		this.schoolEditText = schoolEditText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Every field is overwritten, including with empty text.
		s.selectedStudent.setFirstName(nameEditText.getText().toString());
		s.selectedStudent.setSurname(surnameEditText.getText().toString());
		s.selectedStudent.setPhone(phoneEditText.getText().toString());
		s.selectedStudent.setEmail(emailEditText.getText().toString());
		s.selectedStudent.setAdress(adressEditText.getText().toString());
		s.selectedStudent.setSchool(schoolEditText.getText().toString());

		dialog.dismiss();

		// Buttons are looked up by id, which sorting does not change.
		Button refresh = (Button) s.findViewById(s.selectedClassIndex);
		Button refresh2 = (Button) s.findViewById(s.selectedSeatButtonId);

		// The list is replaced by a sorted copy so a renamed student moves to the right place.
		s.schoolClasses.get(s.selectedClassIndex).students =
				ClassListUtils.sortStudents(s.schoolClasses.get(s.selectedClassIndex).students);

		// The class click clears and rebuilds the list first. The selected button then reopens the
		// details.
		refresh.performClick();
		refresh2.performClick();

	}

}
