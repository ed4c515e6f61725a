/*
 * Covers the student detail pane: the data, counts and grades it shows, and its buttons. These
 * edit the contact data (resorting the list), remove one grade or note of each kind, take back a
 * plus or a minus, store a final grade as a note, and start a mail or show a toast when no address
 * exists.
 */
package com.dalrobex.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrobex.R;
import com.dalrobex.model.Student;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class StudentDetailsTest extends TeacherSupportTestBase {

    /**
     * Anna has two oral grades, one written and one test grade, and the notes "a" and "b"; Max has
     * only the note "x" and empty contact fields.
     */
    static final String CLASS = "Name;Adresse;eMail;Anmerkungen Positiv;Anmerkungen Negativ;"
            + "Mündliche Note;Mündliche Note;Schriftliche Note;Test Note;Notiz;Notiz\n"
            + "Anna;Weg 1;anna@schule.de;2;1;2.0;3.0;4.0;5.0;a;b\n"
            + "Max;;;;;;;;;x;\n";

    /**
     * Runs before every test, so each starts fresh with only class "7a" loaded.
     */
    @Before
    public void startWithClass() throws Exception {
        useFolder();
        writeFile("7a.csv", CLASS);
        start();
    }

    /**
     * Reads the model's student at an index of class "7a"; sorted by name, 0 is Anna and 1 is Max.
     */
    Student student(int index) {
        return activity.schoolClasses.get(0).students.get(index);
    }

    @Test
    public void detailsShowDataAndNoteCount() {
        openStudent(0, 0);
        assertTrue(shownText(R.id.schuelerInfoDaten).startsWith("Anna\nAdresse: Weg 1\n"));
        assertEquals("Plus: 2, Minus: 1", shownText(R.id.schuelerInfoAnmerkungen));
        assertTrue(shownText(R.id.schuelerInfoNoten).startsWith("Mündlich: 2.0, 3.0"));
        // The notes button shows the note count, with "Notizen" for 2 and "Notiz" for 1.
        assertEquals("2 Notizen", shownText(R.id.editSchuelerInfosNotizenButton));
        // Pane index 3 is Max, after "Kursinfo", "Sitzplan" and Anna.
        tapStudentPane(3);
        assertEquals("1 Notiz", shownText(R.id.editSchuelerInfosNotizenButton));
    }

    @Test
    public void editStoresEachFieldInItselfAndResorts() {
        openStudent(0, 0);
        tap(activity.getString(R.string.datenBearbeiten));
        type(R.id.schuelerInfoEditName, "Zoe");
        type(R.id.schuelerInfoEditAdresse, "Gasse 2");
        type(R.id.schuelerInfoEditGeburtstag, "1.2.2010");
        type(R.id.schuelerInfoEditTelefonnummer, "0123");
        type(R.id.schuelerInfoEditMail, "zoe@schule.de");
        type(R.id.schuelerInfoEditGeschlecht, "w");
        confirm();
        // Renaming Anna to Zoe moves her after Max.
        assertEquals(Arrays.asList("Kursinfo", "Sitzplan", "Max", "Zoe"), texts(R.id.schueler));
        assertTrue(shownText(R.id.schuelerInfoDaten).startsWith("Zoe\nAdresse: Gasse 2\n"));
        // The model list is resorted too, so Zoe is now at index 1.
        Student zoe = student(1);
        // Each input lands in its own field and not in a neighbouring one.
        assertEquals(Arrays.asList("Zoe", "Gasse 2", "1.2.2010", "0123", "zoe@schule.de", "w"), Arrays.asList(
                zoe.getName(), zoe.getAddress(), zoe.getBirthday(), zoe.getPhone(), zoe.getEmail(), zoe.getGender()));
    }

    @Test
    public void removeOneGradeOrNoteOfEachKind() {
        openStudent(0, 0);
        Student anna = student(0);
        tap(activity.getString(R.string.muendlicheNoten));
        pick(1);
        confirm();
        // Choosing entry 1 removes the second oral grade, 3.0, and leaves [2.0].
        assertEquals(Arrays.asList(2.0), anna.getOralNotes());
        tap(activity.getString(R.string.schriftlicheNoten));
        pick(0);
        confirm();
        assertTrue(anna.getWrittenNotes().isEmpty());
        tap(activity.getString(R.string.testNoten));
        pick(0);
        confirm();
        assertTrue(anna.getTestNotes().isEmpty());
        // The notes button is found by its label, which is "2 Notizen" for Anna.
        tap("2 Notizen");
        pick(0);
        confirm();
        assertEquals(Arrays.asList("b"), anna.getNotes());
        assertEquals("1 Notiz", shownText(R.id.editSchuelerInfosNotizenButton));
    }

    @Test
    public void takeBackPlusAndMinus() {
        openStudent(0, 0);
        tap(activity.getString(R.string.plusZuruecknehmen));
        assertEquals("Plus: 1, Minus: 1", shownText(R.id.schuelerInfoAnmerkungen));
        tap(activity.getString(R.string.minusZuruecknehmen));
        // Plus goes from 2 to 1 and minus from 1 to 0, each changing by one.
        assertEquals("Plus: 1, Minus: 0", shownText(R.id.schuelerInfoAnmerkungen));
    }

    @Test
    public void finalGradeIsStoredAsNote() {
        openStudent(0, 1);
        tap(activity.getString(R.string.finaleNote));
        type(R.id.schuelerRateEnterNote, "2+");
        confirm();
        // The final grade is added after Max's existing note as "Finale Note: 2+", so the note
        // count becomes 2.
        assertEquals(Arrays.asList("x", "Finale Note: 2+"), student(1).getNotes());
        assertEquals("2 Notizen", shownText(R.id.editSchuelerInfosNotizenButton));
    }

    @Test
    public void mailOpensChooserForTheAddressOrToastsWithoutOne() {
        openStudent(0, 0);
        tap(activity.getString(R.string.mailSenden));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps an ACTION_SEND intent whose EXTRA_EMAIL holds only Anna's address.
        assertArrayEquals(new String[]{"anna@schule.de"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

        tapStudentPane(3);
        tap(activity.getString(R.string.mailSenden));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Max's mail is "", so nothing is started and the toast is shown.
        assertEquals(activity.getString(R.string.keinemailvorhanden), ShadowToast.getTextOfLatestToast());
    }
}
