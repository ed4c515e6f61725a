/*
 * Checks the course-info pane: its title, homework read from the "Hausaufgaben und Notizen"
 * section, adding an entry through a dialog, and removing one by tapping it and confirming.
 */
package com.dalrobex.activities;

import static org.junit.Assert.*;

import com.dalrobex.R;

import org.junit.Test;

import java.util.Arrays;

public class CourseInfoTest extends TeacherSupportTestBase {

    @Test
    public void addHomeworkAndTapOneToRemoveIt() throws Exception {
        useFolder();
        // The entry row ends with ";", yet the pane shows a single entry, so the trailing empty
        // cell adds no visible item.
        writeFile("7a.csv", "Name\nMax\nHausaufgaben und Notizen\nS. 12 Nr. 3;\n");
        start();
        openClass(0);
        tapStudentPane(0);
        assertEquals("7a", shownText(R.id.kursinfoTitel));
        assertEquals(Arrays.asList("S. 12 Nr. 3"), texts(R.id.HausaufgabenView));
        tap(activity.getString(R.string.hausaufgabeHinzufuegen));
        type(R.id.schuelerRateEnterNote, "Test am Freitag");
        confirm();
        assertEquals(Arrays.asList("S. 12 Nr. 3", "Test am Freitag"), texts(R.id.HausaufgabenView));
        // Tapping an existing entry and confirming the dialog removes only that entry.
        tap("S. 12 Nr. 3");
        confirm();
        assertEquals(Arrays.asList("Test am Freitag"), texts(R.id.HausaufgabenView));
    }
}
