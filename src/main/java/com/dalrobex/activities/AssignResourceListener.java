/*
 * Handles a pick from the list of seatless students. It finds that student in the selected class
 * by name and, if the student still has an empty seat, stores the chosen seat button's resource
 * entry name as the seat and hands the class back to the seating plan fragment to redraw.
 */
package com.dalrobex.activities;

import android.content.DialogInterface;

// listener for assigning a student to a position
class AssignResourceListener implements DialogInterface.OnClickListener {

	private final TeacherSupport s;

	AssignResourceListener(TeacherSupport support) {
		s = support;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// assigns student to selected position
		int index = 0;

		// If no name matches, index stays 0 and the first student is used.
		for (int i = 0; i < s.schoolClasses.get(s.selectedClassIndex).students.size(); i++) {

			if (s.schoolClasses.get(s.selectedClassIndex).students.get(i).getName() == s.seatlessStudentNames[which])
				index = i;
		}

		if (s.schoolClasses.get(s.selectedClassIndex).students.get(index).getSeat().equals("")) {

			s.schoolClasses.get(s.selectedClassIndex).students.get(index).setSeat(s.getResources().getResourceEntryName(s.selectedButtonId));
			s.seatingPlanFragment.setSchoolClass(s.schoolClasses.get(s.selectedClassIndex));

		}
	}

}
