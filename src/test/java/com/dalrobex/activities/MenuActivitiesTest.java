/*
 * Covers the menu items that start other screens: settings, help and calendar. Each test reads the
 * intent the menu started. Where TeacherSupport is left, the tests pause and stop it and later
 * restart it, to check what its resume does with the flags SettingsActivity and HelpActivity set.
 */
package com.dalrobex.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import com.dalrobex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MenuActivitiesTest extends TeacherSupportTestBase {

    @Test
    public void settingsSetTheFolderAndTheAppReloadsFromIt() throws Exception {
        // Marks the tutorial as already seen, the state StartTest shows the app stores after the
        // tutorial's last page.
        prefs().edit().putBoolean("SharedPrefFirstTimeStarted", false).commit();
        writeFile("7a.csv", "Name\nMax\n");
        start();
        // No folder path is stored yet, so no class button shows.
        assertEquals(Collections.emptyList(), texts(R.id.klassen));
        menu(R.id.action_settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Pauses and stops TeacherSupport as if the settings screen had covered it.
        controller.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ((EditText) settings.findViewById(R.id.settingsFolderPath)).setText(folder.getRoot().getPath());
        // Clicking the save button runs saveSettings with a new path, which also sets
        // settingsChanged.
        click(find(settings.getWindow().getDecorView(), settings.getString(R.string.speichern)));
        assertTrue(settings.isFinishing());
        // On resume, settingsChanged makes TeacherSupport recreate itself, which loads the classes
        // from the new folder.
        controller.restart().start().resume();
        // Lets the posted recreation run before the result is read.
        idle();
        // After recreation the controller holds a new instance, so the reference must be fetched
        // again.
        activity = controller.get();
        assertEquals(Arrays.asList("7a"), texts(R.id.klassen));
    }

    @Test
    public void comingBackFromHelpKeepsTheShownClass() throws Exception {
        useFolder();
        writeFile("7a.csv", "Name\nMax\n");
        start();
        openClass(0);
        menu(R.id.action_help);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        controller.pause().stop();
        // Creating HelpActivity sets helpOpened, which tells TeacherSupport to keep the open class
        // when it resumes.
        Robolectric.buildActivity(HelpActivity.class, intent).setup();
        controller.restart().start().resume();
        // The student list of "7a" is still shown after coming back, and not reset.
        assertEquals(Arrays.asList("Kursinfo", "Sitzplan", "Max"), texts(R.id.schueler));
    }

    @Test
    public void calendarStartsTheFirstInstalledCalendarApp() throws Exception {
        // Only the second and fourth calendar apps of the list are installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registers both apps with an ACTION_MAIN filter so that each one resolves.
        for (String app : new String[]{"com.google.android.calendar", "com.android.calendar"}) {
            ComponentName calendar = new ComponentName(app, "com.android.calendar.LaunchActivity");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(calendar);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                    calendar, new IntentFilter(Intent.ACTION_MAIN));
        }
        start();
        menu(R.id.action_calender);
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
            started.add(i.getAction() + " " + i.getComponent().flattenToString());
        // Exactly one intent is recorded, for the first registered app, so the menu stops at the
        // first calendar app that starts.
        assertEquals(Arrays.asList(Intent.ACTION_MAIN + " com.google.android.calendar/com.android.calendar.LaunchActivity"), started);
    }
}
