/*
 * Fills a student's detail pane from a Student, using three formatted string resources: contact
 * data, plus/minus counts, and the three grade lists with their totals.
 */
package com.dalrobex.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrobex.R;
import com.dalrobex.model.Student;

/**
 * Zeigt die Daten, Anmerkungen und Noten eines Schülers. Die Schaltflächen rufen per
 * "android:onClick" die Bearbeitungsmethoden von TeacherSupport auf.
 */
public class StudentInfoFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.schueler_info_fragment, container, false);
	}

	/**
	 * getView is null until onCreateView has returned, so this may only run once the fragment's
	 * view exists. The arguments must match the order of the placeholders in each string resource.
	 * Grade lists are joined with ", ", so oral grades [2.0, 3.0] become "2.0, 3.0".
	 */
	public void setStudent(Student student) {
		View view = getView();
		((TextView) view.findViewById(R.id.schuelerInfoDaten)).setText(getString(R.string.schuelerDaten,
				student.getName(), student.getAddress(), student.getBirthday(), student.getPhone(),
				student.getEmail(), student.getGender()));
		((TextView) view.findViewById(R.id.schuelerInfoAnmerkungen)).setText(getString(R.string.schuelerAnmerkungen,
				student.getPositive(), student.getNegative()));
		((TextView) view.findViewById(R.id.schuelerInfoNoten)).setText(getString(R.string.schuelerNoten,
				TextUtils.join(", ", student.getOralNotes()), student.getOralTotal(),
				TextUtils.join(", ", student.getWrittenNotes()), student.getWrittenTotal(),
				TextUtils.join(", ", student.getTestNotes()), student.getTestTotal()));
	}
}
