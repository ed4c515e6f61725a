package com.dalrobex.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalrobex.R;
import com.dalrobex.fragments.SeatingPlanFragment;
import com.dalrobex.io.CsvFileLister;
import com.dalrobex.io.CsvReader;
import com.dalrobex.io.CsvWriter;
import com.dalrobex.model.ClassListUtils;
import com.dalrobex.model.SchoolClass;
import com.dalrobex.model.Student;

import java.util.ArrayList;

/**
 * Die Main Klasse dient als Builder und Verwaltung für sämtliche Klassen-, Studenten-, und
 * Annotations- Aufrufe der verlinkten Dialoge. Daneben werden hier Strukturen wie die Navigation
 * und Beschaffung der Objekte aus der View, für Listener & Intents hinterlegt.
 */

public class TeacherSupport extends Activity {

    /**
     * Reads class files from a folder; it is given this activity as its context.
     */
    CsvReader classFileLoader = new CsvReader(this); // Instanz eines CsvReader Objektes, zum einlesen der Klassendateien aus einem Verzeichnis.
    CsvWriter classFileSaver = new CsvWriter(); // Instanz eines CsvWriter Objektes, zum schreiben der Klassenobjekte.
    /**
     * Holds SchoolClass objects. A class button's id is its index in this list, so the order must
     * not change while the buttons are shown.
     */
    ArrayList<SchoolClass> schoolClasses = new ArrayList<SchoolClass>(); // Eine Liste aller erzeugten Klassen, repräsentiert durch Klassenobjekte.
    CsvFileLister folderLister = new CsvFileLister(); // Instanzieren eines CsvFileLister-Objektes, zum lesen von Klassendateien, innerhalb eines Verzeichnisses.
    AlertDialog gradeDialog; //Beinhaltet den Bewertungsdialog eines Sitzplatzes.
   /**
    * An empty path means no folder is set. Startup then loads nothing, and the files are written
    * to this same path on pause and stop.
    */
   String folderPath = ""; //Der String, wertet den abgespeicherten Ordnerpfad in den Einstellungen aus und speichert/liest diesen.
   boolean firstTimeStarted; //wird benötigt, um festzustellen bei einem erneuten start, dass das Tutorial nicht nochmals erscheint.
   EditText classNameEditText;
    EditText studentNameEditText;
    EditText noteEditText;
    AdView tutorialAdView;
    boolean seatsVisible; //markiert, ob für alle weiteren Sitzplätze orientierende Buttons sichtbar sein sollen, oder nicht.
    int tutorialPage; //setzt die Numerierung der Seiten
    /**
     * The class, student or seat button last clicked, which the dialogs click again to show their
     * change. For a seat it must be a layout resource id, because schuelerWertung turns it back into
     * an entry name with getResourceEntryName and compares that name with a student's seat.
     */
    int selectedButtonId; // beinhaltet die id der zuletzt gewählten Schaltfläche, z.B. des Sitzplatzes.
    int selectedClassIndex; // beinhaltet den Index der ausgewählten Klasse.
   Student selectedStudent; // beinhaltet den, sich in diesem Indize befindlichen, ausgewählten Schüler.
    String[] classFolderNames; //bezeichnet die Namen der Klassendateien im Ordner.
    String [] seatlessStudentNames; //bezeichnet die Namen der Schüler ohne Sitzplatz.
    MenuItem addItem, removeItem, visibleSeatsItem;
    /**
     * Hold the student, homework button and list row last picked, for the remove listeners to read,
     * and the course info button, which the homework dialogs click again to show the new list.
     */
    int selectedStudentIndex, selectedHomeworkButtonId, courseInfoButtonId, selectedEntryIndex; //ausgewählter Schüler, Hausaufgabe, Listenposition und die Kursinfo-Schaltfläche
    NumberPicker gradePicker, commaPicker;
    SeatingPlanFragment seatingPlanFragment;

    /**
     * Der onCreate-Befehl setzt die Layout Ansicht per "setContentView". Aus den Shared Preferences werden der Ordnerpfad,
     * die first time Annotation und die Sichtbarkeit der Sitzplätze gelesen. Beim ersten Start wird das Tutorial angezeigt.
     * Die aus dem Ordner über den CsvFileLister erkannten Klassendateien werden einzeln eingelesen und
     * anschließend per "createClassButtons()" je Klasse als Schaltfläche dargestellt.
     * @param savedInstanceState (Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_support_layout);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this); //Variable, um die abgespeicherten Daten der Shared Preferences auszulesen.
        folderPath = sharedPref.getString("SharedPrefFolderPath", ""); //Zugriff auf den gespeicherten Ordnerpfad in den SharedPreferences
        // Defaults to true, so the tutorial shows when the preference has never been written.
        firstTimeStarted = sharedPref.getBoolean("SharedPrefFirstTimeStarted", true); //Gibt an, ob die App zum ersten Mal gestartet wird.
        // Defaults to true, so empty seats are visible until the user hides them. onPause writes
        // the value back.
        seatsVisible = sharedPref.getBoolean("SharedPrefSeatsVisible", true);//Holt die Daten ab, ob die leeren Sitzplätze sichtbar sein sollen.

        // Starts the tutorial at page 1. The layouts are looked up by name as tutorial_layout_1,
        // tutorial_layout_2 and so on.
        if (firstTimeStarted) {                         //Wenn dies das erste Mal ist, dass diese App gestartet wird: dann poppt die erste Seite des Tutorials auf.
            tutorialPage = 1;
            showTutorialDialog();
        }
        // With no folder set, the list stays empty and no class buttons are made.
        if (!folderPath.isEmpty()) {                               //sofern in den Einstellungen ein Ordnerpfad angegeben wurde, werden die Klassenlistenfiles eingelesen.

            classFolderNames = folderLister.listCsvFiles(folderPath); //Die Klassendateien aus dem Klassenlisten Ordner werden gelistet.

            if (classFolderNames.length > 0) {//sind Klassendateien vorhanden:

                // Each file yields one class object, in the order the lister returned the files.
                for (int f = 0; f < classFolderNames.length; f++) { // so wird je Datei ein Klassenobjekt eingelesen.
                    schoolClasses.add(classFileLoader.readClassFile(folderPath, classFolderNames[f]));

                }
            }
            // The list is replaced by the prepared result, so keep this before the student
            // preparation and before the buttons are built.
            schoolClasses = ClassListUtils.prepareClasses(schoolClasses); //Die eingelesenen Klassen werden nachbearbeitet.

            for (int p = 0; p < schoolClasses.size(); p++) {
                schoolClasses.get(p).students = ClassListUtils.prepareStudents(schoolClasses.get(p).students); //Die Schülerliste jeder Klasse wird nachbearbeitet.
            }

            if (!schoolClasses.isEmpty()) { //so werden diese als Schaltflächen im Linear Layout "klassen" übereinander dargestellt.
                // Must run after the preparation above, because each button id is taken from the
                // final list index.
                createClassButtons();
            }
        }
    }


    /**
     * Erstellt die Optionsmenüeinträge. Die Einträge zum Hinzufügen, Entfernen und für die Sitzplatz-Sichtbarkeit
     * sind zunächst ausgeblendet.
     * @param menu (Menu)
     * @return (boolean) true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.teacher_support, menu);

        // The add, remove and seat-visibility entries start hidden. They are kept in fields so
        // other code can show them once a class or student is selected.
        addItem = menu.findItem(R.id.action_add);
        addItem.setVisible(false);
        removeItem = menu.findItem(R.id.action_remove);
        removeItem.setVisible(false);
        visibleSeatsItem = menu.findItem(R.id.action_visible_seats);
        visibleSeatsItem.setVisible(false);

        return true;
    }

    /**
     * Behandelt die Auswahl eines Menüeintrags und öffnet die passenden Aktivitäten oder Dialoge.
     * @param item (MenuItem)
     * @return (boolean) ob die Auswahl behandelt wurde
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Every handled entry returns true, and anything else goes to the superclass.
        if (id == R.id.action_settings) { //Intent & Verlinkung
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_class) { //Das Import Dialogfenster erstellt hier einen "AlertDialog.Builder".

            LayoutInflater inflater = getLayoutInflater();
            AlertDialog.Builder builder = new AlertDialog.Builder(this); //hier dient der Import eines XML Layouts per inflater instance. Anschließend folgen Eigenschaften wie der Titel, Element-Referenz, als auch die Execution hierüber.
            final View enterClassName = inflater.inflate(R.layout.enter_class_template, null);

            builder.setView(enterClassName);
            builder.setTitle(getString(R.string.nameDerKlasseEintragen));

            classNameEditText = (EditText) enterClassName.findViewById(R.id.enterClassTemplate);

            builder.setNegativeButton(getString(R.string.abbrechen), new DismissReportListener(this));
            // The entered name is read from classNameEditText, which is set just before.
            builder.setPositiveButton(getString(R.string.erstellen), new SaveClassListener(this));

            builder.show();


            return true;

        } else if (id == R.id.action_help) {
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);


            return true;
        } else if (id == R.id.action_add) {
            LayoutInflater inflater = getLayoutInflater();
            AlertDialog.Builder builder = new AlertDialog.Builder(this); //hier dient der Import eines XML Layouts per inflater instance. Anschließend folgen Eigenschaften wie der Titel, Element-Referenz, als auch die Execution hierüber.
            final View enterSchueler = inflater.inflate(R.layout.enter_schueler_template, null);

            builder.setView(enterSchueler);
            builder.setTitle(getString(R.string.nameDesSchuelersEintragen));

            studentNameEditText = (EditText) enterSchueler.findViewById(R.id.enterSchuelerTemplate);

            builder.setNegativeButton(getString(R.string.abbrechen), new DismissInfoListener(this));
            builder.setPositiveButton(getString(R.string.erstellen), new AddStudentListener(this));

            builder.show();

            return true;
        } else if (id == R.id.action_remove) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Needs a selected student. The title is the student's name followed by the localized
            // text.
            builder.setTitle(selectedStudent.getName() + getString(R.string.entfernen));

            builder.setNegativeButton(getString(R.string.abbrechen), new DismissNoticeListener(this));
            builder.setPositiveButton(getString(R.string.loeschen), new RemoveStudentListener(this));

            builder.show();
            return true;
        } else if (id == R.id.action_calender) {
            // Each calendar component is tried in turn with the same intent until one starts. If
            // one is missing, its ActivityNotFoundException is swallowed and the next is tried.
            Intent i = new Intent(Intent.ACTION_MAIN);
            try {
                i.setComponent(new ComponentName("com.htc.calendar", "com.htc.calendar.MonthActivity"));
                startActivity(i);
                return true;
            } catch (ActivityNotFoundException ignored) {
            }
            try {
                i.setComponent(new ComponentName("com.google.android.calendar",
                        "com.android.calendar.LaunchActivity"));
                startActivity(i);
                return true;
            } catch (ActivityNotFoundException ignored) {
            }
            try {
                i.setComponent(new ComponentName("com.motorola.blur.calendar",
                        "com.motorola.blur.calendar.LaunchActivity"));
                startActivity(i);
                return true;
            } catch (ActivityNotFoundException ignored) {
            }
            try {
                i.setComponent(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"));
                startActivity(i);
                return true;
            } catch (ActivityNotFoundException ignored) {
            }
            try {
                i.setComponent(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"));
                startActivity(i);
                return true;
            } catch (ActivityNotFoundException ignored) {
            }
            return true;

        } else if (id == R.id.action_visible_seats) {
            // Flips the flag and then applies it to the current seat grid right away.
            if (seatsVisible) {
                seatsVisible = false;
            } else {
                seatsVisible = true;
            }
            updateSeatVisibility();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Speichert die Klassen und die Sitzplatz-Sichtbarkeit.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Writes all classes to the saved folder. The seat visibility is saved separately in the
        // preferences.
        classFileSaver.writeClasses(schoolClasses, folderPath);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("SharedPrefSeatsVisible", seatsVisible);
        // commit writes the preference synchronously, before the activity can be stopped.
        editor.commit();
    }

    /**
     * Lädt die Aktivität nach geänderten Einstellungen neu. Außer bei der Rückkehr aus der Hilfe werden
     * die Schüler- und Anordnungsansicht geleert.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Settings such as the folder path are only read in onCreate, so the activity is recreated
        // to apply them. The static flag is then reset so the next resume does not recreate again.
        if (SettingsActivity.settingsChanged) {
            recreate();
            SettingsActivity.settingsChanged = false;
        }
        // Coming back from help keeps the student and seating views. Any other resume clears both.
        if (!HelpActivity.helpOpened) {
            LinearLayout linLay = (LinearLayout) findViewById(R.id.schueler);
            LinearLayout linLayAnordnung = (LinearLayout) findViewById(R.id.anordnung);
            linLay.removeAllViews();
            linLayAnordnung.removeAllViews();
        }
        // The help flag covers only one resume.
        HelpActivity.helpOpened = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves again on stop, in addition to onPause.
        classFileSaver.writeClasses(schoolClasses, folderPath);
    }

    private void createClassButtons() {
        for (int k = 0; k < schoolClasses.size(); k++) {
            LinearLayout linLay = (LinearLayout) findViewById(R.id.klassen);
            ActionBar.LayoutParams layPar = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

            final Button classButton = new Button(this);
            Drawable btnImage = getResources().getDrawable(R.drawable.custombutton);

            classButton.setBackgroundDrawable(btnImage);

            classButton.setText(schoolClasses.get(k).getName());
            // The id equals the list index, so the click listener can find the class. For example,
            // the third class gets id 2.
            classButton.setId(k);
            classButton.setLayoutParams(layPar);


            classButton.setOnClickListener(new ClassSelectClickListener(this));
            linLay.addView(classButton);
        }
    }

    public void addCourseInfoButton(int id) {
        ActionBar.LayoutParams layPar = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        LinearLayout linLay = (LinearLayout) findViewById(R.id.schueler);
        final Button infoStudentButton = new Button(this);

        infoStudentButton.setLayoutParams(layPar);

        infoStudentButton.setText(getString(R.string.kursinfo));

        Drawable clsinfo = getResources().getDrawable(R.drawable.custombutton);
        infoStudentButton.setBackgroundDrawable(clsinfo);
        // The offset of 1000000 keeps this id apart from class indices and seat button ids. For
        // example, class 2 gives 1000002.
        infoStudentButton.setId(1000000 + id);
        infoStudentButton.setTextColor(Color.parseColor("#2D9FC9"));
        infoStudentButton.setTextSize(20.0f);

        infoStudentButton.setOnClickListener(new OpenGroupSettingsListener(this));
        linLay.addView(infoStudentButton);

    }

    public void addSeatButton(int id) {

        ActionBar.LayoutParams layPar = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        LinearLayout linLay = (LinearLayout) findViewById(R.id.schueler);
        final Button seatButton = new Button(this);
        seatButton.setLayoutParams(layPar);
        seatButton.setText(getString(R.string.sitzplan));

        Drawable sitzplan = getResources().getDrawable(R.drawable.ic_sitzplan2);
        seatButton.setCompoundDrawablesWithIntrinsicBounds(sitzplan, null, null, null);

        Drawable btnImage = getResources().getDrawable(R.drawable.custombutton);

        seatButton.setBackgroundDrawable(btnImage);
        // The offset of 10000 separates seat button ids from class button ids. For example, class
        // 2 gives 10002.
        seatButton.setId(id + 10000);
        seatButton.setTextColor(Color.parseColor("#2D9FC9"));
        seatButton.setTextSize(20.0f);

        seatButton.setOnClickListener(new OpenSeatingPlanListener(this));
        linLay.addView(seatButton);

    }

    /**
     * Stellt die Hausaufgaben der übergebenen Klasse als Schaltflächen dar.
     * @param schoolClass (SchoolClass)
     */
    public void showHomeworkButtons(SchoolClass schoolClass) {
        LinearLayout linLay = (LinearLayout) findViewById(R.id.HausaufgabenView);
        ActionBar.LayoutParams layPar = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // Rebuilds the list from scratch on every call, so no old buttons remain.
        linLay.removeAllViews();
        for (int k = 0; k < schoolClass.homework.size(); k++) {
            Button homeworkButton = new Button(getBaseContext());
            Drawable btnImage = getResources().getDrawable(R.drawable.custombutton);
            // The ids start at 33333, so homework k has id 33333 + k. For example, the first item
            // gets 33333.
            homeworkButton.setId(33333 + k);
            homeworkButton.setBackgroundDrawable(btnImage);
            homeworkButton.setText(schoolClass.homework.get(k));
            homeworkButton.setLayoutParams(layPar);
            homeworkButton.setTextColor(Color.parseColor("#222222"));
            homeworkButton.setOnClickListener(new OpenRemoveEntryDialogListener(this));
            linLay.addView(homeworkButton);
        }
    }

    /**
     * Zeigt die aktuelle Seite des Tutorials an. Auf der letzten Seite wird eine Werbung geladen.
     */
    public void showTutorialDialog() {
        LayoutInflater inflater = getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String layoutName = "tutorial_layout_" + tutorialPage;
        // The layout is found by name at runtime. A page number with no matching layout gives id 0
        // and cannot be inflated.
        View tutorialView = inflater.inflate(getResources().getIdentifier(layoutName, "layout", getPackageName()), null);
        builder.setView(tutorialView);
        builder.setTitle(getString(R.string.tutorial));
        tutorialAdView = (AdView) tutorialView.findViewById(R.id.TutorialadView);
        // The ad is only loaded on page 7. On other pages the AdView is only looked up.
        if (tutorialPage == 7) {
            AdRequest adRequest = new AdRequest.Builder().build();
            tutorialAdView.loadAd(adRequest);
        }
        builder.setNegativeButton(getString(R.string.back), new DecreaseCountListener(this));
        builder.setPositiveButton(getString(R.string.next), new IncreaseCountListener(this));
        builder.show();
    }

    public void addHausaufgabe(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Note als Dezimalzahl eingeben");
        View noteView = inflater.inflate(R.layout.schueler_rate_enter_note, null);
        builder.setView(noteView);
        builder.setTitle(getString(R.string.notizEintragen));
        noteEditText = (EditText) noteView.findViewById(R.id.schuelerRateEnterNote);
        builder.setNegativeButton(getString(R.string.schliessen), new DismissListener(this));
        builder.setPositiveButton(getString(R.string.eintragen), new AddNoteListener(this));
        builder.show();
    }

    public void editSchuelerInfos(View view) {
        LayoutInflater inflater = getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View infoView = inflater.inflate(R.layout.schueler_information_edit, null);
        EditText nameText = (EditText) infoView.findViewById(R.id.schuelerInfoEditName);
        EditText addressText = (EditText) infoView.findViewById(R.id.schuelerInfoEditAdresse);
        EditText birthdayText = (EditText) infoView.findViewById(R.id.schuelerInfoEditGeburtstag);
        EditText phoneText = (EditText) infoView.findViewById(R.id.schuelerInfoEditTelefonnummer);
        EditText mailText = (EditText) infoView.findViewById(R.id.schuelerInfoEditMail);
        EditText genderText = (EditText) infoView.findViewById(R.id.schuelerInfoEditGeschlecht);
        nameText.setText(selectedStudent.getName());
        addressText.setText(selectedStudent.getAddress());
        birthdayText.setText(selectedStudent.getBirthday());
        phoneText.setText(selectedStudent.getPhone());
        mailText.setText(selectedStudent.getEmail());
        genderText.setText(selectedStudent.getGender());
        builder.setView(infoView);
        builder.setTitle(selectedStudent.getName() + getString(R.string.bearbeiten));
        // The edited fields are passed to the listener, which reads them when the user confirms.
        builder.setPositiveButton(getString(R.string.fertig), new SaveSettingsListener(this, addressText, nameText, birthdayText, phoneText, mailText, genderText));
        builder.show();
    }

    public void editSchuelerNotenMuendlich(View view) {
        String[] grades = new String[selectedStudent.getOralNotes().size()];
        for (int k = 0; k < selectedStudent.getOralNotes().size(); k++) {
            grades[k] = selectedStudent.getOralNotes().get(k).toString();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(selectedStudent.getName() + getString(R.string.bearbeiten));
        // Using -1 means no item is preselected, so nothing is chosen until the user picks one.
        builder.setSingleChoiceItems(grades, -1, new OralGradeSelectListener(this));
        builder.setPositiveButton(getString(R.string.entfernen), new RemoveItemListener(this));
        builder.setNegativeButton(getString(R.string.abbrechen), new CancelDialogListener(this));
        builder.show();
    }

    public void editSchuelerNotenSchriftlich(View view) {
        String[] grades = new String[selectedStudent.getWrittenNotes().size()];
        for (int k = 0; k < selectedStudent.getWrittenNotes().size(); k++) {
            grades[k] = selectedStudent.getWrittenNotes().get(k).toString();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(selectedStudent.getName() + getString(R.string.bearbeiten));
        builder.setSingleChoiceItems(grades, -1, new WrittenGradeSelectListener(this));
        builder.setPositiveButton(getString(R.string.entfernen), new DeleteEntryListener(this));
        builder.setNegativeButton(getString(R.string.abbrechen), new CloseDialogListener(this));
        builder.show();
    }

    public void editSchuelerNotenTest(View view) {
        String[] grades = new String[selectedStudent.getTestNotes().size()];
        for (int k = 0; k < selectedStudent.getTestNotes().size(); k++) {
            grades[k] = selectedStudent.getTestNotes().get(k).toString();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(selectedStudent.getName() + getString(R.string.bearbeiten));
        builder.setSingleChoiceItems(grades, -1, new TestGradeSelectListener(this));
        builder.setPositiveButton(getString(R.string.entfernen), new DeleteNoteListener(this));
        builder.setNegativeButton(getString(R.string.abbrechen), new DismissAlertListener(this));
        builder.show();
    }

    public void editSchuelerNotizen(View view) {
        String[] notes = new String[selectedStudent.getNotes().size()];
        for (int k = 0; k < selectedStudent.getNotes().size(); k++) {
            notes[k] = selectedStudent.getNotes().get(k);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(selectedStudent.getName() + getString(R.string.bearbeiten));
        builder.setSingleChoiceItems(notes, -1, new RemarkSelectListener(this));
        builder.setPositiveButton(getString(R.string.entfernen), new RemoveSelectedListener(this));
        builder.setNegativeButton(getString(R.string.abbrechen), new DismissChoiceListener(this));
        builder.show();
    }

    public void editSchuelerRemoveNegativAnnotation(View view) {
        // The student's button is clicked again so that the details are rebuilt with the new
        // count.
        selectedStudent.changeNegativeAnnotations(-1);
        ((Button) findViewById(selectedButtonId)).performClick();
    }

    public void editSchuelerRemovePositivAnnotation(View view) {
        selectedStudent.changePositiveAnnotations(-1);
        ((Button) findViewById(selectedButtonId)).performClick();
    }

    /**
     * Sucht den Schüler des ausgewählten Sitzplatzes und führt je nach gedrückter Bewertungs-Schaltfläche
     * die Wertung aus oder öffnet den passenden Eingabedialog.
     * @param view (View) die gedrückte Bewertungs-Schaltfläche
     */
    public void schuelerWertung(View view) {
        // The current selection is cleared first. If no student sits on the selected seat, nothing
        // below runs.
        int id = view.getId();
        selectedStudent = null;
        LayoutInflater inflater = getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Note als Dezimalzahl eingeben");
        View gradeView = inflater.inflate(R.layout.schueler_rate_enter_grade, null);
        View noteView = inflater.inflate(R.layout.schueler_rate_enter_note, null);
        gradePicker = (NumberPicker) gradeView.findViewById(R.id.numberPickerGrade);
        // The whole part of the grade runs from 1 to 15, and the single decimal digit runs from 0
        // to 9. For example, 8 and 5 make 8.5. Both wheels wrap around and start at their lowest
        // value.
        gradePicker.setMinValue(1);
        gradePicker.setMaxValue(15);
        gradePicker.setWrapSelectorWheel(true);
        gradePicker.setValue(1);
        commaPicker = (NumberPicker) gradeView.findViewById(R.id.numberPickerKommaGrade);
        commaPicker.setMinValue(0);
        commaPicker.setMaxValue(9);
        commaPicker.setWrapSelectorWheel(true);
        commaPicker.setValue(0);
        // Finds the student whose seat text equals the resource entry name of the selected seat
        // button. If several match, the last one wins.
        for (int k = 0; k < schoolClasses.get(selectedClassIndex).students.size(); k++) {
            if (!schoolClasses.get(selectedClassIndex).students.get(k).getSeat().isEmpty()
                    && schoolClasses.get(selectedClassIndex).students.get(k).getSeat()
                    .equals(getResources().getResourceEntryName(selectedButtonId))) {
                selectedStudent = schoolClasses.get(selectedClassIndex).students.get(k);
            }
        }
        if (selectedStudent != null) {
            if (id == R.id.RateButton1) {
                selectedStudent.changePositiveAnnotations(1);
                // Plus and minus annotations take effect at once and close the seat dialog. The
                // other buttons open an input dialog instead.
                gradeDialog.dismiss();
            } else if (id == R.id.RateButton0) {
                builder.setTitle("Abwesenheit eintragen");
                builder.setNegativeButton(getString(R.string.schliessen), new DismissDeleteListener(this));
                builder.setPositiveButton(getString(R.string.eintragen), new LogAbsentListener(this));
                builder.show();
            } else if (id == R.id.RateButton2) {
                selectedStudent.changeNegativeAnnotations(1);
                gradeDialog.dismiss();
            } else if (id == R.id.RateButton3) {
                // The three score buttons share one picker view and differ only in the listener
                // that stores the value.
                builder.setView(gradeView);
                builder.setNegativeButton(getString(R.string.schliessen), new DismissDetailListener(this));
                builder.setPositiveButton(getString(R.string.eintragen), new ApplyScoreAListener(this));
                builder.show();
            } else if (id == R.id.RateButton4) {
                builder.setView(gradeView);
                builder.setNegativeButton(getString(R.string.schliessen), new DismissHintListener(this));
                builder.setPositiveButton(getString(R.string.eintragen), new ApplyScoreBListener(this));
                builder.show();
            } else if (id == R.id.RateButton5) {
                builder.setView(gradeView);
                builder.setNegativeButton(getString(R.string.schliessen), new DismissMessageListener(this));
                builder.setPositiveButton(getString(R.string.eintragen), new ApplyScoreCListener(this));
                builder.show();
            } else if (id == R.id.RateButton6) {
                builder.setView(noteView);
                builder.setTitle(getString(R.string.notizEintragen));
                noteEditText = (EditText) noteView.findViewById(R.id.schuelerRateEnterNote);
                builder.setNegativeButton(getString(R.string.schliessen), new DismissPromptListener(this));
                builder.setPositiveButton(getString(R.string.eintragen), new SaveNoteListener(this));
                builder.show();
            }
        }
    }

    public void sendSchuelerMail(View view) {
        // Needs a selected student with a non-null email. An empty address only shows a toast.
        if (!selectedStudent.getEmail().isEmpty()) {
            String mail = selectedStudent.getEmail();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            // Sets the MIME type of the send intent, which shapes which apps the chooser offers.
            intent.setType("plain/text");
            startActivity(Intent.createChooser(intent, getString(R.string.mailAuswaehlen)));
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.keinemailvorhanden), Toast.LENGTH_LONG).show();
        }
    }

    public void setNote(View view) {
        LayoutInflater inflater = getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Note als Dezimalzahl eingeben");
        View noteView = inflater.inflate(R.layout.schueler_rate_enter_note, null);
        builder.setView(noteView);
        builder.setTitle(getString(R.string.notizEintragen));
        noteEditText = (EditText) noteView.findViewById(R.id.schuelerRateEnterNote);
        builder.setNegativeButton(getString(R.string.schliessen), new DismissSummaryListener(this));
        builder.setPositiveButton(getString(R.string.eintragen), new SaveFinalNoteListener(this));
        builder.show();
    }

    /**
     * Bei einem leeren Sitzplatz wird eine Auswahl der Schüler ohne Sitzplatz angezeigt,
     * bei einem belegten Sitzplatz der Bewertungsdialog des Schülers.
     * @param view (View) die gedrückte Sitzplatz-Schaltfläche
     */
    public void sitzplanAllocater(View view) {
        removeItem.setVisible(false);
        Button button = (Button) view;
        // Stored so the rating and annotation methods can find this seat again later.
        selectedButtonId = view.getId();
        // A button with no text is a free seat. One with text shows the name of the student
        // sitting there.
        if (button.getText().equals("")) {
            if (schoolClasses.get(selectedClassIndex).students.size() > 0) {
                // The array is sized by a first pass that counts students with an empty seat. A
                // second pass then fills it in list order.
                int seatlessCount = 0;
                for (int n = 0; n < schoolClasses.get(selectedClassIndex).students.size(); n++) {
                    if (schoolClasses.get(selectedClassIndex).students.get(n).getSeat()
                            .equals("")) {
                        seatlessCount++;
                    }
                }
                seatlessStudentNames = new String[seatlessCount];
                if (seatlessCount > 0) {
                    int n = 0;
                    for (int k = 0; k < schoolClasses.get(selectedClassIndex).students.size(); k++) {
                        if (schoolClasses.get(selectedClassIndex).students.get(k).getSeat()
                                .equals("")) {
                            seatlessStudentNames[n] = schoolClasses.get(selectedClassIndex).students.get(k).getName();
                            n++;
                        }
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.schuelerZuweisen));
                // The listener gets a position in the seatless names, not in the full student
                // list.
                builder.setItems(seatlessStudentNames, new AssignResourceListener(this));
                builder.show();
                // The return skips the toast below, which only shows when the class has no
                // students at all.
                return;
            }
            Toast.makeText(getApplicationContext(), getString(R.string.schuelerAnlegen), Toast.LENGTH_LONG).show();
        } else {
            LayoutInflater inflater = getLayoutInflater();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(button.getText());
            builder.setView(inflater.inflate(R.layout.schueler_rate_dialog, null));
            builder.setNegativeButton(getString(R.string.schliessen), new DismissWarningListener(this));
            builder.setPositiveButton(getString(R.string.vonSitzplatzEntfernen), new ClearResourceListener(this));
            // The dialog is kept in gradeDialog so the annotation buttons can close it.
            gradeDialog = builder.create();
            gradeDialog.show();
        }
    }

   //---------------Sonstige Methoden-------------------------------------------------

    /**
     * Blendet die leeren Sitzplatz-Schaltflächen im Klassenraum-Tabellenlayout je nach Einstellung ein oder aus.
     * Indem die Methode ausgeführt wird, ist kein returnwert gegeben.
     */
    final void updateSeatVisibility() {

        ViewGroup tableLayout = (ViewGroup) findViewById(R.id.klassenraumTableLayout);

        if(seatsVisible) {  // Leere Sitzplätze werden eingeblendet.

            for (int a = 0; a < tableLayout.getChildCount(); a++) {
                // Each row is looked up again by its id, so the rows need unique ids in this
                // layout.
                ViewGroup row = (ViewGroup) findViewById(tableLayout.getChildAt(a).getId());
                for (int b = 0; b < row.getChildCount(); b++) {
                    View seat = row.getChildAt(b);

                    // Only views whose class is exactly Button count as seats. Subclasses and
                    // other views are skipped.
                    if (seat.getClass() == Button.class) {
                        Button seatButton = (Button) seat;

                        // Only empty seats are changed. Taken seats stay visible either way.
                        if (seatButton.getText().length() == 0) {
                            seatButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        else { // Leere Sitzplätze werden ausgeblendet.

            for (int a = 0; a < tableLayout.getChildCount(); a++) {
                ViewGroup row = (ViewGroup) findViewById(tableLayout.getChildAt(a).getId());
                for (int b = 0; b < row.getChildCount(); b++) {
                    View seat = row.getChildAt(b);
                    if (seat.getClass() == Button.class) {
                        Button seatButton = (Button) seat;
                        if (seatButton.getText().length() == 0) {
                            // INVISIBLE keeps the space of the hidden seat, so the other seats
                            // keep their places in the grid.
                            seatButton.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

}
