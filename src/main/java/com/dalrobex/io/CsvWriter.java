/*
 * Saves each class as "<name>.csv" in the given folder, in the layout CsvReader.buildClass parses,
 * but only while external storage is mounted. Each file gets a header whose repeated grade and
 * note columns are sized by the class's counts. It then gets one row per student, padded to those
 * counts so every value sits under its header. After that come a "Hausaufgaben und Notizen" marker
 * row and one row holding all homework. An IOException abandons only that class's file, which may
 * be left partly written, and the loop moves on.
 */
package com.dalrobex.io;

import android.os.Environment;

import com.dalrobex.model.SchoolClass;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CsvWriter {

	 public void writeClasses(ArrayList<SchoolClass> classesArrayList, String path) {
		 // When storage is not mounted, nothing is written and no error is reported.
		 if(isStorageMounted())
		 	{ 
			 	for (int i = 0; i < classesArrayList.size(); i++)
			 	{
		 			BufferedWriter writer = null;
		 			try
		 			{
		 				// FileOutputStream without append replaces an existing file of the same
		 				// name.
		 				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path + "/" + classesArrayList.get(i).getName() + ".csv"), "ISO-8859-1"));
		 	          	
		 				//Füge Überschrift der Tabelle hinzu
		 				String headline = "";
		 				
		 				// There is one "Mündliche Note" column per getOralCount(); the student
		 				// rows below must pad their grades to the same count.
		 				for (int j = 0; j < classesArrayList.get(i).getOralCount(); j++)
		 				{
	          				headline = headline + "Mündliche Note" + ";";
	          			}

		 				for (int j = 0; j < classesArrayList.get(i).getWrittenCount(); j++)
		 				{
		 					headline = headline + "Schriftliche Note" + ";";
		 				}

		 				for (int j = 0; j < classesArrayList.get(i).getTestCount(); j++)
		 				{
		 					headline = headline + "Test Note" + ";";
		 				}

                        for (int j = 0; j < classesArrayList.get(i).getNoteCount(); j++)
                        {
                            headline = headline + "Notiz" + ";";
                        }

		 				// The reader finds columns by name, but tableBody must list its values in
		 				// exactly this order.
		 				String tableHead = "Name" + ";" 
								+ "Adresse" + ";" 
								+ "eMail" + ";" 
								+ "Telefonnummer" + ";" 
			                    + "Geburtsdatum" + ";" 
								+ "Geschlecht" + ";"
								+ "Anmerkungen Positiv" + ";"
								+ "Anmerkungen Negativ" + ";"
								+ "mündliche Gesamtnote" + ";"
								+ "schriftliche Gesamtnote" + ";"
								+ "Test Gesamtnote" + ";"
								+ headline
						 		+ "Sitzplatz";
		 	   		 
		 	   		 writer.write(tableHead);
		 	   		
		 	   		 writer.newLine();
		 	   		 
		 	   		 //Schreibe Daten in der Datei
		 	   		 for(int j = 0; j<classesArrayList.get(i).students.size(); j++)
		 	   		 {	 	   		
		 	   		 	String allTestNotes = "";
		 	   		 	String allOralNotes = "";
			 	   		String allWrittenNotes = "";
						String allNotes = "";
		 	   		 	
		 	   		 	for (int k = 0; k<classesArrayList.get(i).students.get(j).getOralNotes().size(); k++)
		 	   		 	{
		 	   		 		allOralNotes =  allOralNotes + classesArrayList.get(i).students.get(j).getOralNotes().get(k)
		 	   	 						+ ";";
		 	   		 	}
		 	   		 	
		 	   		 	// Pads with empty cells up to the class count: a count of 3 and one grade
		 	   		 	// 2.0 give "2.0;;;", three cells, so the written grades start in the right
		 	   		 	// column.
		 	   		 	for (int k = 0; k<classesArrayList.get(i).getOralCount() - classesArrayList.get(i).students.get(j).getOralNotes().size(); k++)
		 	   		 	{
							allOralNotes =  allOralNotes + ";";
		 	   		 	}
		 	   		 	
		 	   		 	for (int k = 0; k<classesArrayList.get(i).students.get(j).getWrittenNotes().size(); k++)
		 	   		 	{
							allWrittenNotes =  allWrittenNotes + classesArrayList.get(i).students.get(j).getWrittenNotes().get(k)
		 	   	 						+ ";";
		 	   		 	}
		 	   		 	
		 	   		 	for (int k = 0; k<classesArrayList.get(i).getWrittenCount() - classesArrayList.get(i).students.get(j).getWrittenNotes().size(); k++)
		 	   		 	{
							allWrittenNotes =  allWrittenNotes + ";";
		 	   		 	}
		 	   		 	
		 	   		 	for (int k = 0; k<classesArrayList.get(i).students.get(j).getTestNotes().size(); k++)
		 	   		 	{
		 	   		 		allTestNotes =  allTestNotes + classesArrayList.get(i).students.get(j).getTestNotes().get(k)
	 	   	 						+ ";";
		 	   		 	}
		 	   		 	
		 	   		 	for (int k = 0; k<classesArrayList.get(i).getTestCount() - classesArrayList.get(i).students.get(j).getTestNotes().size(); k++)
		 	   		 	{
		 	   		 		allTestNotes =  allTestNotes + ";";
		 	   		 	}

                        for (int k = 0; k<classesArrayList.get(i).students.get(j).getNotes().size(); k++)
                        {
                            // Notes are free text and go through quote; grade values are written
                            // as they are.
                            allNotes =  allNotes + quote(classesArrayList.get(i).students.get(j).getNotes().get(k))
                                    + ";";
                        }

                        for (int k = 0; k<classesArrayList.get(i).getNoteCount() - classesArrayList.get(i).students.get(j).getNotes().size(); k++)
                        {
                            allNotes =  allNotes + ";";
                        }

		 	   		 	// Text fields are quoted when needed; the counts and totals are not, and
		 	   		 	// the seat comes last with no separator after it.
		 	   		 	String tableBody = quote(classesArrayList.get(i).students.get(j).getName()) + ";" 
	        	   		 				+ quote(classesArrayList.get(i).students.get(j).getAddress()) + ";" 
		        		   		 		+ quote(classesArrayList.get(i).students.get(j).getEmail()) + ";" 
		        		   		 		+ quote(classesArrayList.get(i).students.get(j).getPhone()) + ";" 
		        		   		 		+ quote(classesArrayList.get(i).students.get(j).getBirthday()) + ";" 
		        		   		 		+ quote(classesArrayList.get(i).students.get(j).getGender()) + ";" 
		        		   		 		+ classesArrayList.get(i).students.get(j).getPositive() + ";"
		        		   		 		+ classesArrayList.get(i).students.get(j).getNegative() + ";"
		        		   		 		+ classesArrayList.get(i).students.get(j).getOralTotal() + ";"
		        		   		 		+ classesArrayList.get(i).students.get(j).getWrittenTotal() + ";"
		        		   		 		+ classesArrayList.get(i).students.get(j).getTestTotal() + ";"
		        		   		 		+ allOralNotes
		        		   		 		+ allWrittenNotes
		        		   		 		+ allTestNotes
                                        + allNotes
		        		   		 		+ classesArrayList.get(i).students.get(j).getSeat();
		        		   		 	        		 	   		
		        		   		 writer.write(tableBody);
		        		   		
		        		   		 writer.newLine();
		 	   		 }

					 // The reader treats any row starting with "Hausaufgaben" as the start of the
					 // homework section, so this marker has to keep that prefix.
					 writer.write("Hausaufgaben und Notizen");

					 writer.newLine();

					 // All homework goes on one line with each item followed by ";": ["Seite 5",
					 // "Heft"] is written as Seite 5;Heft; and the reader drops the trailing empty
					 // cell.
					 for (int j = 0; j<classesArrayList.get(i).homework.size(); j++)
					 {
						 writer.write(quote(classesArrayList.get(i).homework.get(j)) + ";");
					 }

					 writer.newLine();

		 		     // Closing flushes the buffered text to the file.
		 		     writer.close();
		 		} 
	        	catch (IOException ex) 
	        	{
	        		// skip this class and continue with the next one, releasing its file
	        		try {
	        			// writer is still null when opening the file failed.
	        			if (writer != null)
	        				writer.close();
	        		} catch (IOException ignored) {
	        		}
	        	}
			 }
		 }
	 }
   
	 /**
	  * Puts a text that holds the separator or a quote in quotes, its quotes doubled, so that
	  * CsvReader reads it back as one cell.
	  */
	 String quote(String text) {
		 // Only text with a ';' or '"' is changed: a;b becomes "a;b" and say "hi" becomes "say
		 // ""hi""", which splitCells turns back into the same text.
		 if (text.contains(";") || text.contains("\""))
			 return "\"" + text.replace("\"", "\"\"") + "\"";
		 return text;
	 }

	    /**
	     * Compares the external storage state with MEDIA_MOUNTED, so a read-only mount also counts
	     * as not mounted.
	     */
	    public boolean isStorageMounted() 
		{
	        return Environment.MEDIA_MOUNTED.equals(Environment
	                .getExternalStorageState());
	    }
}
