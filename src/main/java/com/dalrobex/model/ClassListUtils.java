package com.dalrobex.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Tidies the classes that CsvReader returns before they are shown.
 */
public class ClassListUtils {

	/**
	 * Leaves out the classes that could not be read (null) and the empty homework entries that a
	 * blank line after the "Haus" row reads as, and sorts the classes by name.
	 */
	public static ArrayList<SchoolClass> prepareClasses(ArrayList<SchoolClass> classes) {
		ArrayList<SchoolClass> prepared = new ArrayList<SchoolClass>();
		for (SchoolClass schoolClass : classes) {
			if (schoolClass != null) {
				// Removes every "" entry, not only the first: ["S. 12", "", ""] becomes ["S. 12"].
				schoolClass.homework.removeAll(Collections.singleton(""));
				prepared.add(schoolClass);
			}
		}
		Collections.sort(prepared, new Comparator<SchoolClass>() {
			@Override
			public int compare(SchoolClass a, SchoolClass b) {
				// Plain String order: upper case before lower case, and "10a" before "7a".
				return a.getName().compareTo(b.getName());
			}
		});
		return prepared;
	}

	/**
	 * Leaves out the students with an empty name, which a blank row reads as, and sorts the rest.
	 */
	public static ArrayList<Student> prepareStudents(ArrayList<Student> students) {
		ArrayList<Student> prepared = new ArrayList<Student>();
		for (Student student : students) {
			// getName must not be null here; names of only spaces are kept.
			if (!student.getName().isEmpty())
				prepared.add(student);
		}
		return sortStudents(prepared);
	}

	/**
	 * Returns a copy of the list sorted by name.
	 */
	public static ArrayList<Student> sortStudents(ArrayList<Student> students) {
		// Sorts a copy, so the caller's list keeps its order.
		ArrayList<Student> sorted = new ArrayList<Student>(students);
		Collections.sort(sorted, new Comparator<Student>() {
			@Override
			public int compare(Student a, Student b) {
				return a.getName().compareTo(b.getName());
			}
		});
		return sorted;
	}
}
