package com.dalrobex.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalrobex.R;
import com.dalrobex.model.SchoolClass;
import com.dalrobex.model.Student;

/**
 * Der Sitzplan einer Klasse. Jeder Sitzplatz ist eine Schaltfläche, deren Ressourcenname
 * (z.B. "K11") der Sitzplatz eines Schülers ist; ein freier Sitzplatz hat keinen Text.
 */
public class SeatingPlanFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.klassenraum_fragment, container, false);
	}

	/**
	 * Schreibt den Namen jedes Schülers auf seinen Sitzplatz und leert alle übrigen Sitzplätze.
	 */
	public void setSchoolClass(SchoolClass schoolClass) {
		ViewGroup tableLayout = (ViewGroup) getView().findViewById(R.id.klassenraumTableLayout);
		for (int a = 0; a < tableLayout.getChildCount(); a++) {
			// Every table child must be a row and every row child a seat Button, or the casts
			// fail.
			ViewGroup row = (ViewGroup) tableLayout.getChildAt(a);
			for (int b = 0; b < row.getChildCount(); b++) {
				Button seat = (Button) row.getChildAt(b);
				// The resource entry name is the seat key, for example R.id.K11 gives "K11", as in
				// Student.getSeat().
				String seatName = getResources().getResourceEntryName(seat.getId());
				// Reset for each seat, so a seat whose student moved or left is cleared.
				String text = "";
				for (Student student : schoolClass.students) {
					// If two students share a seat, the later one in the list is shown.
					if (student.getSeat().equals(seatName))
						text = student.getName();
				}
				seat.setText(text);
			}
		}
	}
}
