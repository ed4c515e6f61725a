/*
 * Base class for Robolectric tests that drive TeacherSupport like a user on a class folder. A test
 * first calls useFolder and writeFile to put preferences and class files in place. Then start()
 * builds the activity and stores it in the shared controller and activity fields. The other
 * helpers read or tap through those fields, so they need start() first. Each helper that causes an
 * action drains the main looper afterwards, so posted work has run before the test asserts.
 */
package com.dalrobex.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrobex.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs TeacherSupport under Robolectric on a class folder, as a device would: storage mounted,
 * the folder on disk, taps and typed text.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TeacherSupportTestBase {

    /**
     * A fresh directory for each test, removed afterwards, so class files written by one test are
     * never seen by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    ActivityController<TeacherSupport> controller;
    TeacherSupport activity;

    @Before
    public void mountStorage() {
        // Runs before each test body, so the storage check the activity makes on start already
        // finds external storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Sets the class folder and marks the tutorial as seen. */
    void useFolder() {
        // commit() writes synchronously, so the folder path and tutorial flag are stored before
        // start() builds the activity; call this before start().
        prefs().edit().putString("SharedPrefFolderPath", folder.getRoot().getPath())
                .putBoolean("SharedPrefFirstTimeStarted", false).commit();
    }

    void writeFile(String name, String text) throws IOException {
        // Written as ISO-8859-1, one byte per character, the same charset CsvReaderTest uses.
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
    }

    TeacherSupport start() {
        // setup() takes the activity through create, start and resume; idle() then runs whatever
        // those steps posted.
        controller = Robolectric.buildActivity(TeacherSupport.class).setup();
        idle();
        activity = controller.get();
        return activity;
    }

    /** Leaves the app and starts it again. */
    TeacherSupport restart() {
        // The old instance goes through its full teardown first; start() then builds a new one and
        // replaces both fields.
        controller.pause().stop().destroy();
        return start();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** The texts of the buttons in one of the main layout's panes. */
    List<String> texts(int paneId) {
        ViewGroup pane = activity.findViewById(paneId);
        List<String> texts = new ArrayList<>();
        // Every child is cast to TextView, so a pane holding any other view fails here.
        for (int i = 0; i < pane.getChildCount(); i++)
            texts.add(((TextView) pane.getChildAt(i)).getText().toString());
        return texts;
    }

    void openClass(int index) {
        click(((ViewGroup) activity.findViewById(R.id.klassen)).getChildAt(index));
    }

    /** Taps a button of the student pane: 0 Kursinfo, 1 Sitzplan, then the students. */
    void tapStudentPane(int index) {
        click(((ViewGroup) activity.findViewById(R.id.schueler)).getChildAt(index));
    }

    void openStudent(int classIndex, int studentIndex) {
        openClass(classIndex);
        // Skips the two fixed buttons: student 0 is child 2, student 3 is child 5.
        tapStudentPane(2 + studentIndex);
    }

    /** Taps the view of the shown screen that has this text. */
    void tap(String text) {
        click(find(activity.getWindow().getDecorView(), text));
    }

    /**
     * Depth-first search in child order that returns the first exact match, or null when no view
     * shows the text.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    static AlertDialog dialog() {
        // The most recently shown dialog; type, confirm and pick all act on it, so they must
        // follow the step that opened it.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void type(int editTextId, String text) {
        ((EditText) dialog().findViewById(editTextId)).setText(text);
    }

    static void confirm() {
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static void pick(int item) {
        // Taps an entry of a list dialog by position rather than a button.
        shadowOf(dialog()).clickOnItem(item);
        idle();
    }

    String shownText(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
