package com.dalrobex.activities;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.dalrobex.model.ClassListUtils;

// saves (student) settings
class SaveSettingsListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;
	private final EditText addressEditText;
	private final EditText nameEditText;
	private final EditText birthdayEditText;
	private final EditText phoneEditText;
	private final EditText emailEditText;
	private final EditText genderEditText;

	SaveSettingsListener(TeacherSupport support,
			EditText addressEditText,
			EditText nameEditText,
			EditText birthdayEditText,
			EditText phoneEditText,
			EditText emailEditText,
			EditText genderEditText) {
		s = support;
		this.addressEditText = addressEditText;
		this.nameEditText = nameEditText;
		this.birthdayEditText = birthdayEditText;
		this.phoneEditText = phoneEditText;
		this.emailEditText = emailEditText;
		this.genderEditText = genderEditText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Every field is overwritten, including with empty text.
		s.selectedStudent.setName(nameEditText.getText().toString());
		s.selectedStudent.setAddress(addressEditText.getText().toString());
		s.selectedStudent.setBirthday(birthdayEditText.getText().toString());
		s.selectedStudent.setPhone(phoneEditText.getText().toString());
		s.selectedStudent.setEmail(emailEditText.getText().toString());
		s.selectedStudent.setGender(genderEditText.getText().toString());

		dialog.dismiss();

		// The class button is looked up by id, which sorting does not change.
		Button refresh = (Button) s.findViewById(s.selectedClassIndex);

		// The list is replaced by a sorted copy so a renamed student moves to the right place.
		s.schoolClasses.get(s.selectedClassIndex).students =
				ClassListUtils.sortStudents(s.schoolClasses.get(s.selectedClassIndex).students);

		// The class click clears and rebuilds the list first. The student's button, whose id holds
		// the new position (100 + 100*class + index), then reopens the details.
		refresh.performClick();
		Button refresh2 = (Button) s.findViewById(100 + 100 * s.selectedClassIndex
				+ s.schoolClasses.get(s.selectedClassIndex).students.indexOf(s.selectedStudent));
		refresh2.performClick();

	}

}
