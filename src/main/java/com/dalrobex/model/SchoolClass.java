package com.dalrobex.model;

import java.util.ArrayList;

/**
 * A class: its students and its homework and notes, saved as "<name>.csv".
 */
public class SchoolClass {

	/**
	 * Fixed after construction; the file name follows it.
	 */
	private final String name;
	public ArrayList<Student> students = new ArrayList<Student>();
	/**
	 * Changed in place; prepareClasses removes blank entries from this list itself.
	 */
	public ArrayList<String> homework = new ArrayList<String>();

	public SchoolClass(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addStudent(Student student) {
		students.add(student);
	}

	/**
	 * The counts give the longest such list among the students, so that CsvWriter writes one
	 * column per slot and every row lines up with the header.
	 */
	public int getOralCount() {
		// Students with 2, 0 and 3 oral grades give 3; a class without students gives 0.
		int count = 0;
		for (Student student : students)
			count = Math.max(count, student.getOralNotes().size());
		return count;
	}

	public int getWrittenCount() {
		int count = 0;
		for (Student student : students)
			count = Math.max(count, student.getWrittenNotes().size());
		return count;
	}

	public int getTestCount() {
		int count = 0;
		for (Student student : students)
			count = Math.max(count, student.getTestNotes().size());
		return count;
	}

	public int getNoteCount() {
		int count = 0;
		for (Student student : students)
			count = Math.max(count, student.getNotes().size());
		return count;
	}
}
