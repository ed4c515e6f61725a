package com.dalrobex.model;

import java.util.ArrayList;

/**
 * One student of a class with contact data, seat, plus/minus counts, grades and notes.
 * Text fields are "" until set, so an empty seat or mail can be told by "" and no "null" is
 * written to the class file.
 */
public class Student {

	/**
	 * The only text field without a default; prepareStudents drops students whose name is "".
	 */
	private String name;
	private String address = "";
	private String email = "";
	private String phone = "";
	private String birthday = "";
	private String gender = "";
	/**
	 * Resource entry name of the seat button, for example "K11"; "" means no seat.
	 */
	private String seat = "";
	/**
	 * Start at 0 and are never clamped: changePositiveAnnotations(-1) at 0 gives -1.
	 */
	private int positive;
	private int negative;
	/**
	 * Totals are stored, not computed from the grade lists, so adding a grade leaves them
	 * unchanged.
	 */
	private double oralTotal;
	private double writtenTotal;
	private double testTotal;
	/**
	 * The getters return these lists themselves, so changes by callers change the student.
	 */
	private final ArrayList<Double> oralNotes = new ArrayList<Double>();
	private final ArrayList<Double> writtenNotes = new ArrayList<Double>();
	private final ArrayList<Double> testNotes = new ArrayList<Double>();
	private final ArrayList<String> notes = new ArrayList<String>();

	public Student(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getSeat() {
		return seat;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public int getPositive() {
		return positive;
	}

	public void setPositive(int positive) {
		this.positive = positive;
	}

	public int getNegative() {
		return negative;
	}

	public void setNegative(int negative) {
		this.negative = negative;
	}

	/**
	 * Adds the given amount to the plus count; -1 takes one plus back.
	 */
	public void changePositiveAnnotations(int amount) {
		positive = positive + amount;
	}

	/**
	 * As for positive: a negative amount takes minus marks back.
	 */
	public void changeNegativeAnnotations(int amount) {
		negative = negative + amount;
	}

	public double getOralTotal() {
		return oralTotal;
	}

	public void setOralTotal(double oralTotal) {
		this.oralTotal = oralTotal;
	}

	public double getWrittenTotal() {
		return writtenTotal;
	}

	public void setWrittenTotal(double writtenTotal) {
		this.writtenTotal = writtenTotal;
	}

	public double getTestTotal() {
		return testTotal;
	}

	public void setTestTotal(double testTotal) {
		this.testTotal = testTotal;
	}

	public ArrayList<Double> getOralNotes() {
		return oralNotes;
	}

	/**
	 * Appends, so grades keep the order in which they were entered.
	 */
	public void addOralNote(double grade) {
		oralNotes.add(grade);
	}

	public ArrayList<Double> getWrittenNotes() {
		return writtenNotes;
	}

	public void addWrittenNote(double grade) {
		writtenNotes.add(grade);
	}

	public ArrayList<Double> getTestNotes() {
		return testNotes;
	}

	public void addTestNote(double grade) {
		testNotes.add(grade);
	}

	public ArrayList<String> getNotes() {
		return notes;
	}

	/**
	 * Notes also hold absences, written as "Abwesend am: " followed by the day.
	 */
	public void addNote(String note) {
		notes.add(note);
	}
}
