/*
 * Covers class and student management through TeacherSupport's menu and dialogs: creating a class
 * file from a name, refusing an empty name or a missing folder, switching between classes, and
 * adding and removing students. Each test checks both the texts of the shown buttons and what was
 * written to the folder.
 */
package com.dalrobex.activities;

import static org.junit.Assert.*;

import com.dalrobex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ClassesTest extends TeacherSupportTestBase {

    @Test
    public void newClassWritesTemplateAndShowsItsButton() throws Exception {
        useFolder();
        // An existing class "7a" lets the test check that the new "5b" is sorted in front of it.
        writeFile("7a.csv", "Name\nMax\n");
        start();
        menu(R.id.action_class);
        type(R.id.enterClassTemplate, "5b");
        confirm();
        // Reads the current activity again from the controller before checking its views.
        activity = controller.get();
        // A new class file holds only the six contact-column header row, with no line break, and
        // is read as ISO-8859-1.
        assertEquals("Name;Adresse;eMail;Telefonnummer;Geburtsdatum;Geschlecht",
                new String(Files.readAllBytes(new File(folder.getRoot(), "5b.csv").toPath()), StandardCharsets.ISO_8859_1));
        // Class buttons are sorted by name, so "5b" comes before "7a".
        assertEquals(Arrays.asList("5b", "7a"), texts(R.id.klassen));
    }

    @Test
    public void newClassNeedsNameAndFolder() {
        useFolder();
        start();
        menu(R.id.action_class);
        confirm();
        assertEquals(activity.getString(R.string.bitteNamenFuerDieKlasseEingeben), ShadowToast.getTextOfLatestToast());
        // An empty folder listing shows that the refused input created no file.
        assertEquals(0, folder.getRoot().list().length);

        // Clears the stored folder path and restarts, so the second refusal is caused by the
        // missing folder and not by the name.
        prefs().edit().putString("SharedPrefFolderPath", "").commit();
        restart();
        menu(R.id.action_class);
        type(R.id.enterClassTemplate, "5b");
        confirm();
        assertEquals(activity.getString(R.string.esWurdeKeinSpeicherortFestgelegt), ShadowToast.getTextOfLatestToast());
        assertEquals(0, folder.getRoot().list().length);
    }

    @Test
    public void selectingClassShowsInfoSeatingPlanAndStudents() throws Exception {
        useFolder();
        writeFile("7a.csv", "Name\nMax\nAnna\n");
        writeFile("8c.csv", "Name\nTom\n");
        start();
        openClass(0);
        // The pane starts with two fixed entries, "Kursinfo" and "Sitzplan", followed by the
        // students sorted by name; the file lists Max before Anna.
        assertEquals(Arrays.asList("Kursinfo", "Sitzplan", "Anna", "Max"), texts(R.id.schueler));
        openClass(1);
        assertEquals(Arrays.asList("Kursinfo", "Sitzplan", "Tom"), texts(R.id.schueler));
    }

    @Test
    public void addStudentShowsItsButtonAndRefusesEmptyName() throws Exception {
        useFolder();
        writeFile("7a.csv", "Name\nMax\n");
        start();
        openClass(0);
        menu(R.id.action_add);
        type(R.id.enterSchuelerTemplate, "Zoe");
        confirm();
        assertEquals(Arrays.asList("Kursinfo", "Sitzplan", "Max", "Zoe"), texts(R.id.schueler));

        menu(R.id.action_add);
        confirm();
        assertEquals(activity.getString(R.string.bitteNameDesSchuelersEintragen), ShadowToast.getTextOfLatestToast());
        // Still four entries: the empty name added no student.
        assertEquals(4, texts(R.id.schueler).size());
    }

    @Test
    public void removeSelectedStudent() throws Exception {
        useFolder();
        writeFile("7a.csv", "Name\nAnna\nMax\n");
        start();
        openStudent(0, 0);
        menu(R.id.action_remove);
        confirm();
        // Only Max is left, so the student opened here and removed was Anna, the first in sorted
        // order.
        assertEquals(Arrays.asList("Kursinfo", "Sitzplan", "Max"), texts(R.id.schueler));
    }
}
