/*
 * Round-trips a class file through the app: it writes every column, including quoted cells with
 * separators and doubled quotes, adds a student, takes a snapshot of all loaded data, restarts,
 * and requires the reloaded snapshot to be equal.
 */
package com.dalrobex.activities;

import static org.junit.Assert.*;

import com.dalrobex.R;
import com.dalrobex.model.SchoolClass;
import com.dalrobex.model.Student;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SaveTest extends TeacherSupportTestBase {

    /**
     * Turns the loaded classes into comparable text: one line per class with its name, homework
     * count and entries, then one line per student with all fields joined by "|" and the counts,
     * totals and lists after it.
     */
    static List<String> describe(List<SchoolClass> classes) {
        List<String> lines = new ArrayList<>();
        for (SchoolClass c : classes) {
            lines.add(c.getName() + " " + c.homework.size() + c.homework);
            for (Student s : c.students)
                lines.add(String.join("|", s.getName(), s.getAddress(), s.getEmail(), s.getPhone(),
                        s.getBirthday(), s.getGender(), s.getSeat())
                        + " " + s.getPositive() + " " + s.getNegative() + " " + s.getOralTotal()
                        + " " + s.getWrittenTotal() + " " + s.getTestTotal() + " " + s.getOralNotes()
                        + " " + s.getWrittenNotes() + " " + s.getTestNotes() + " " + s.getNotes());
        }
        return lines;
    }

    @Test
    public void leavingTheAppSavesEveryClassAndTheNextStartReadsItBack() throws Exception {
        useFolder();
        // Anna's address holds a ";" inside quotes, and her note holds doubled quotes, so each
        // must be read as one cell.
        writeFile("7a.csv", "Name;Adresse;eMail;Telefonnummer;Geburtsdatum;Geschlecht;Anmerkungen Positiv;"
                + "Anmerkungen Negativ;mündliche Gesamtnote;schriftliche Gesamtnote;Test Gesamtnote;"
                + "Mündliche Note;Mündliche Note;Schriftliche Note;Test Note;Test Note;Notiz;Sitzplatz\n"
                + "Anna;\"Weg 1; Hof\";a@s.de;0123;1.2.2010;w;2;1;2.5;3.0;1.7;2.0;3.0;4.0;5.0;;\"sagt \"\"ja\"\"; fleißig\";K11\n"
                + "Ben;;;;;;;;;;;1.0;;;4.0;4.7;;\n"
                + "Hausaufgaben und Notizen\nS. 12;\"Test; Freitag\";\n");
        writeFile("8b.csv", "Name\nTom\n");
        start();
        // Classes are sorted, so index 1 is "8b", which gets the new student "Uwe".
        openClass(1);
        menu(R.id.action_add);
        type(R.id.enterSchuelerTemplate, "Uwe");
        confirm();
        List<String> before = describe(activity.schoolClasses);
        // Six lines: two class lines plus Anna, Ben, Tom and Uwe.
        assertEquals(6, before.size());
        // The address keeps its ";" and the note reads back as: sagt "ja"; fleißig.
        assertTrue(before.get(1), before.get(1).startsWith("Anna|Weg 1; Hof|") && before.get(1).endsWith("[sagt \"ja\"; fleißig]"));

        restart();
        // Equal snapshots mean every class, including the added student, was written and then read
        // back unchanged.
        assertEquals(before, describe(activity.schoolClasses));
    }
}
