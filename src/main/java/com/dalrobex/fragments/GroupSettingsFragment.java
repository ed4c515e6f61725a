package com.dalrobex.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrobex.R;
import com.dalrobex.model.SchoolClass;

/**
 * Die Kursinfo einer Klasse. TeacherSupport füllt "HausaufgabenView" mit den Hausaufgaben und
 * Notizen; die Schaltfläche ruft per "android:onClick" addHausaufgabe auf.
 */
public class GroupSettingsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the FragmentManager adds the view to the container itself.
		return inflater.inflate(R.layout.kursinfo_fragment, container, false);
	}

	/**
	 * Call only once the view exists; getView() is null before onCreateView.
	 */
	public void setSchoolClass(SchoolClass schoolClass) {
		((TextView) getView().findViewById(R.id.kursinfoTitel)).setText(schoolClass.getName());
	}
}
