/*
 * Covers the seating plan: placing a student on a free seat, freeing a seat, the toast for a class
 * with no students, the rating dialog of a seated student with each of its buttons, and hiding
 * empty seats with that choice kept across a restart.
 */
package com.dalrobex.activities;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.dalrobex.R;
import com.dalrobex.model.Student;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class SeatingPlanTest extends TeacherSupportTestBase {

    /**
     * Finds a seat button by its id in the activity's current views.
     */
    Button seat(int id) {
        return activity.findViewById(id);
    }

    /**
     * Class "7a" has Anna without a seat and Ben on "K11"; pane index 1 is "Sitzplan", after
     * "Kursinfo".
     */
    void openSeatingPlan() throws Exception {
        useFolder();
        writeFile("7a.csv", "Name;Sitzplatz\nAnna;\nBen;K11\n");
        start();
        openClass(0);
        tapStudentPane(1);
    }

    @Test
    public void seatAStudentOnAFreeSeatAndFreeASeat() throws Exception {
        openSeatingPlan();
        assertEquals("Ben", seat(R.id.K11).getText().toString());
        // A seat that no student's seat names gets empty text.
        assertEquals("", seat(R.id.K12).getText().toString());
        click(seat(R.id.K12));
        // Choosing the first entry puts Anna on the tapped seat, and the model stores that seat's
        // resource name "K12".
        pick(0);
        assertEquals("Anna", seat(R.id.K12).getText().toString());
        assertEquals("K12", activity.schoolClasses.get(0).students.get(0).getSeat());

        click(seat(R.id.K11));
        // Confirming on an occupied seat frees it: the button text and Ben's seat both become "".
        confirm();
        assertEquals("", seat(R.id.K11).getText().toString());
        assertEquals("", activity.schoolClasses.get(0).students.get(1).getSeat());
    }

    @Test
    public void freeSeatInClassWithoutStudentsGivesToast() throws Exception {
        useFolder();
        writeFile("7a.csv", "Name\n");
        start();
        openClass(0);
        tapStudentPane(1);
        click(seat(R.id.K11));
        // With no students, tapping a free seat shows the toast instead of a picker.
        assertEquals(activity.getString(R.string.schuelerAnlegen), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps Ben's seat "K11" to open his rating dialog, then presses one of its buttons.
     */
    void rate(int rateButton) {
        click(seat(R.id.K11));
        click(dialog().findViewById(rateButton));
    }

    /**
     * The whole-number picker set to 2 and the decimal picker set to 3 give the grade 2.3.
     */
    void enterGrade(int rateButton) {
        rate(rateButton);
        ((NumberPicker) dialog().findViewById(R.id.numberPickerGrade)).setValue(2);
        ((NumberPicker) dialog().findViewById(R.id.numberPickerKommaGrade)).setValue(3);
        confirm();
    }

    @Test
    public void rateASeatedStudent() throws Exception {
        openSeatingPlan();
        Student ben = activity.schoolClasses.get(0).students.get(1);
        rate(R.id.RateButton0);
        // Button 0 with confirmation stores an absence note that starts with "Abwesend am: ".
        confirm();
        assertTrue(ben.getNotes().get(0).startsWith("Abwesend am: "));
        rate(R.id.RateButton1);
        rate(R.id.RateButton2);
        rate(R.id.RateButton2);
        assertEquals(1, ben.getPositive());
        // Ben's row has no counts, so one press of button 1 gives one plus and two presses of
        // button 2 give two minuses.
        assertEquals(2, ben.getNegative());
        enterGrade(R.id.RateButton3);
        enterGrade(R.id.RateButton4);
        // Buttons 3, 4 and 5 add an oral, a written and a test grade, in that order.
        enterGrade(R.id.RateButton5);
        assertEquals(2.3, ben.getOralNotes().get(0), 1e-9);
        assertEquals(2.3, ben.getWrittenNotes().get(0), 1e-9);
        assertEquals(2.3, ben.getTestNotes().get(0), 1e-9);
        rate(R.id.RateButton6);
        type(R.id.schuelerRateEnterNote, "gut mitgearbeitet");
        confirm();
        assertEquals("gut mitgearbeitet", ben.getNotes().get(1));
        // After a note is saved, the rating dialog is closed.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void emptySeatsHideAndStayHiddenAfterRestart() throws Exception {
        openSeatingPlan();
        // The menu toggle hides seats with no student (K12) and keeps occupied ones (K11) visible.
        menu(R.id.action_visible_seats);
        assertEquals(View.INVISIBLE, seat(R.id.K12).getVisibility());
        assertEquals(View.VISIBLE, seat(R.id.K11).getVisibility());
        restart();
        openClass(0);
        tapStudentPane(1);
        // After a restart, K12 is still hidden, so the choice is persisted.
        assertEquals(View.INVISIBLE, seat(R.id.K12).getVisibility());
        menu(R.id.action_visible_seats);
        assertEquals(View.VISIBLE, seat(R.id.K12).getVisibility());
    }
}
