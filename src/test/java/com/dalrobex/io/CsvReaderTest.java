/*
 * Tests how CsvReader turns a semicolon-separated class file into a SchoolClass. The read helper
 * writes the given text as 7a.csv in a temporary folder and parses that file back. Columns are
 * matched by their header text, seats are filtered, and a homework section follows the student
 * rows. A class with an unparsable number comes back as null.
 */
package com.dalrobex.io;

import static org.junit.Assert.*;

import com.dalrobex.model.SchoolClass;
import com.dalrobex.model.Student;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class CsvReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    SchoolClass read(String text) throws Exception {
        Files.write(new File(folder.getRoot(), "7a.csv").toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        // The class name comes from the file name, so 7a.csv gives "7a", as the first test checks.
        return new CsvReader(null).readClassFile(folder.getRoot().getPath(), "7a.csv");
    }

    @Test
    public void columnsAreFoundByHeaderText() throws Exception {
        // The headers are out of order, and two of them differ only in case and wording:
        // "mündliche Gesamtnote" must fill the oral total (2.5) and "Mündliche Note" the list of
        // notes (1.3).
        SchoolClass read = read("eMail;mündliche Gesamtnote;Mündliche Note;Name;Telefonnummer\nm@s.de;2.5;1.3;Max;0123\n");
        Student max = read.students.get(0);
        assertEquals("7a", read.getName());
        assertEquals(Arrays.asList("Max", "m@s.de", "0123"), Arrays.asList(max.getName(), max.getEmail(), max.getPhone()));
        assertEquals(2.5, max.getOralTotal(), 0);
        assertEquals(Arrays.asList(1.3), max.getOralNotes());
    }

    @Test
    public void onlySeatsStartingWithKAreKept() throws Exception {
        SchoolClass read = read("Name;Sitzplatz\nMax;K12\nTom;B3\n");
        assertEquals("K12", read.students.get(0).getSeat());
        assertEquals("", read.students.get(1).getSeat());
    }

    @Test
    public void theHausaufgabenRowStartsTheHomework() throws Exception {
        // "Hausmann" shares the prefix but is still a student. Only the full marker row starts the
        // homework. After it, each non-empty cell becomes one entry, so "Vokabeln;" yields one
        // item.
        SchoolClass read = read("Name\nMax\nHausmann\nHausaufgaben und Notizen\nS. 12;Test\nVokabeln;\n");
        assertEquals(2, read.students.size());
        assertEquals(Arrays.asList("S. 12", "Test", "Vokabeln"), read.homework);
    }

    @Test
    public void shortRowsUnderUnknownColumnsAndEmptyRowsAreRead() throws Exception {
        // "1;Max" has fewer cells than headers, and ";;;" is all empty. Only two students result,
        // and Eva's third cell lands in the address field.
        SchoolClass read = read("Nr;Name;Adresse;eMail\n1;Max\n;;;\n2;Eva;Gasse 3\n");
        assertEquals(2, read.students.size());
        assertEquals("Gasse 3", read.students.get(1).getAddress());
    }

    @Test
    public void aBadNumberMakesTheClassUnreadable() throws Exception {
        // One bad number under a numeric column, a positive note or a grade, makes the whole file
        // read as null.
        assertNull(read("Name;Anmerkungen Positiv\nMax;2.5\n"));
        assertNull(read("Name;Test Note\nMax;gut\n"));
    }
}
