/*
 * Covers TeacherSupport's start: which files in the folder become class buttons, what happens with
 * no folder or a missing one, and the first-run tutorial, which pages forward and back and does
 * not appear again once it has been run.
 */
package com.dalrobex.activities;

import static org.junit.Assert.*;

import android.app.AlertDialog;

import com.dalrobex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

public class StartTest extends TeacherSupportTestBase {

    @Test
    public void startShowsOneButtonPerReadableClassFileSorted() throws Exception {
        useFolder();
        // The blank line between Max and Anna is part of the input.
        writeFile("7b.csv", "Name;Adresse\nMax;Weg 1\n\nAnna;\n");
        writeFile("5a.csv", "Name\nTom\n");
        // A decimal in the plus column makes this file unreadable, so it gets no button.
        writeFile("kaputt.csv", "Name;Anmerkungen Positiv\nTom;2.5\n");
        // Only ".csv" files are read as classes, so this ".txt" file is ignored.
        writeFile("liste.txt", "Name\nEva\n");
        start();
        // Two buttons, sorted by name.
        assertEquals(Arrays.asList("5a", "7b"), texts(R.id.klassen));
        // A blank row is no student.
        openClass(1);
        assertEquals(Arrays.asList("Kursinfo", "Sitzplan", "Anna", "Max"), texts(R.id.schueler));
    }

    @Test
    public void withoutFolderOrWithAMissingOneNoClassButtons() {
        // Skips the tutorial; no folder path is stored.
        prefs().edit().putBoolean("SharedPrefFirstTimeStarted", false).commit();
        start();
        assertEquals(Collections.emptyList(), texts(R.id.klassen));
        // A stored path to a directory that does not exist gives no buttons either.
        prefs().edit().putString("SharedPrefFolderPath", folder.getRoot().getPath() + "/fehlt").commit();
        restart();
        assertEquals(Collections.emptyList(), texts(R.id.klassen));
    }

    @Test
    public void tutorialRunsOnceThroughSevenPagesAndLoadsTheAd() {
        start();
        assertNotNull(find(dialog().getWindow().getDecorView(), activity.getString(R.string.tutorial1)));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Positive goes one page forward and negative one back, so the dialog is on page 1 again.
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNotNull(find(dialog().getWindow().getDecorView(), activity.getString(R.string.tutorial1)));
        for (int page = 2; page <= 7; page++)
            click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertNotNull(find(dialog().getWindow().getDecorView(), activity.getString(R.string.tutorial7)));
        // The last page holds the ad view.
        assertNotNull(dialog().findViewById(R.id.TutorialadView));
        // Finishing the tutorial stores the flag, so it does not run again.
        assertFalse(prefs().getBoolean("SharedPrefFirstTimeStarted", true));

        int shown = ShadowDialog.getShownDialogs().size();
        restart();
        // No new dialog is shown after the restart.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
