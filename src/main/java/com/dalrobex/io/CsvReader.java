/*
 * Turns one semicolon-separated class file into a SchoolClass. readClassFile reads every line,
 * splits it with splitCells and hands the rows to buildClass. buildClass maps the header names in
 * the first row to column indexes and turns each following row into a Student until a row starting
 * with "Hausaufgaben". It then puts every later cell into the class's homework list. The class
 * name is the file name without ".csv". Any failure while building, including an unreadable or
 * empty file, gives null instead of a partly filled class. The fields line, reader and
 * inNotesSection carry state between these steps.
 */
package com.dalrobex.io;

import android.content.Context;

import com.dalrobex.model.SchoolClass;
import com.dalrobex.model.Student;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CsvReader {
		
	    Context context;
	    String line = "";
	    BufferedReader reader;
	    String separator = ";";
	    /**
	     * Set once the homework marker row is passed; buildClass only ever sets it to true, so
	     * readClassFile resets it before each file.
	     */
	    boolean inNotesSection;
	    
	    public CsvReader(Context context) {
	        this.context = context;
	    }
		        
	    public SchoolClass readClassFile(String folderPath, String fileName)
	    {
	    	inNotesSection = false;

	        ArrayList<ArrayList<String>> csvCells = new ArrayList<ArrayList<String>>();
	        
	        try {
	        	// ISO-8859-1 is the charset CsvWriter writes with, so headers with umlauts such as
	        	// "Mündliche Note" decode to the exact strings buildClass compares.
	        	reader  = new BufferedReader(new InputStreamReader(new FileInputStream(folderPath + "/" + fileName),"ISO-8859-1"));

	            while((line = reader.readLine()) != null)
	                {
	            		ArrayList<String> cells = new ArrayList<String>();
	                    String[] rowArray = splitCells(line);

	                    for (int i = 0; i<rowArray.length;i++)
	                    	cells.add(rowArray[i]);
	                    csvCells.add(cells);
	                }
	        }
	        catch (FileNotFoundException ex) 
	        {
	            // A missing file leaves csvCells empty; buildClass then fails on the absent header
	            // row and returns null.
	            ex.printStackTrace();
	        }
	        catch (IOException ex) 
	        {
	            ex.printStackTrace();
	            // A class read only in part is not returned, so that saving cannot drop the rest.
	            csvCells.clear();
	        }
	        
	        if (reader != null)
	        {
		        try {
		        	reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }      
	        
			return buildClass(csvCells, fileName);
	    }
	    
	    public SchoolClass buildClass(ArrayList<ArrayList<String>> csvCells, String fileName)
	    {
	    	SchoolClass newClass = null;
	    	
	    	try{
			
	    	// Cuts from the last ".csv" onward, so "5a.csv" becomes class "5a"; a name without
	    	// ".csv" throws here and the result is null.
	    	String className = stripSuffix(fileName, ".csv", 1);
			newClass = new SchoolClass(className);
			
			// -1 marks a column the header lacks; each field below is read only when its index is
			// not -1.
			int indexName = -1;
			int indexSeat = -1;
			int indexGender = -1;
			int indexEmail = -1;
			int indexAddress = -1;
			int indexPhone = -1;
			int indexBirthday = -1;
			int indexPositive = -1;
			int indexNegative = -1;
			int indexOralTotal = -1;
			int indexWrittenTotal = -1;
			int indexTestTotal = -1;
			// Grade and note headers may repeat, so each of these lists collects every matching
			// column index in order.
			ArrayList<Integer> testNoteIds = new ArrayList<Integer>();
			ArrayList<Integer> oralNoteIds = new ArrayList<Integer>();
			ArrayList<Integer> writtenNoteIds = new ArrayList<Integer>();
			ArrayList<Integer> noteIds = new ArrayList<Integer>();

	    	// Each single header keeps its last matching column. With CsvWriter's header and two
	    	// oral grades, Name is 0, the three totals are 8 to 10, oralNoteIds is [11, 12] and
	    	// Sitzplatz is 13. A header from CsvTemplateWriter has only the columns Name to
	    	// Geschlecht, so every other index stays -1 and every list stays empty.
	    	for (int i = 0; i < csvCells.get(0).size(); i++)
	    	{
	    		if(csvCells.get(0).get(i).equals("Name"))
				{
					indexName = i;
				}
	    		if(csvCells.get(0).get(i).equals("Geschlecht"))
				{
					indexGender = i;
				}
	    		if(csvCells.get(0).get(i).equals("eMail"))
					{
						indexEmail = i;
					}
	    		if(csvCells.get(0).get(i).equals("Sitzplatz"))
				{
					indexSeat = i;
				}
	    		if(csvCells.get(0).get(i).equals("Adresse"))
				{
					indexAddress = i;
				}
	    		if(csvCells.get(0).get(i).equals("Telefonnummer"))
				{
					indexPhone = i;
				}
	    		if(csvCells.get(0).get(i).equals("Geburtsdatum"))
				{
					indexBirthday = i;
				}
	    		if(csvCells.get(0).get(i).equals("Anmerkungen Positiv"))
				{
					indexPositive = i;
				}
	    		if(csvCells.get(0).get(i).equals("Anmerkungen Negativ"))
				{
					indexNegative = i;
				}
	    		if(csvCells.get(0).get(i).equals("mündliche Gesamtnote"))
				{
					indexOralTotal = i;
				}
	    		if(csvCells.get(0).get(i).equals("schriftliche Gesamtnote"))
				{
					indexWrittenTotal = i;
				}
	    		if(csvCells.get(0).get(i).equals("Test Gesamtnote"))
				{
					indexTestTotal = i;
				}
	    		// Matching is exact and case-sensitive, so "Mündliche Note" and "mündliche
	    		// Gesamtnote" go to different fields.
	    		if(csvCells.get(0).get(i).equals("Mündliche Note"))
				{
					oralNoteIds.add(i);
				}
	    		if(csvCells.get(0).get(i).equals("Schriftliche Note"))
				{
					writtenNoteIds.add(i);
				}
	    		if(csvCells.get(0).get(i).equals("Test Note"))
				{
					testNoteIds.add(i);
				}
	    		if(csvCells.get(0).get(i).equals("Notiz"))
				{
					noteIds.add(i);
				}
	    	}
			
			// Rows before the "Hausaufgaben" row are students; every row after it feeds the homework
			// list.
			for (int i = 1; i < csvCells.size(); i++)
			{
				// the row starting with "Hausaufgaben" marks the begin of the homework section, so a
				// student such as "Hausmann" stays a student
				if(inNotesSection == false && !csvCells.get(i).isEmpty() && csvCells.get(i).get(0).startsWith("Hausaufgaben"))
				{
					// The marker row itself adds neither a student nor homework; only the rows
					// after it feed the homework list.
					inNotesSection = true;
				}
				else if(inNotesSection == false)
				{
					// A line of separators only has no cells and is skipped; a blank line yields
					// a student named "".
					if(!csvCells.get(i).isEmpty())
					{
						// Rows are padded to the header's width, so that trailing empty cells,
						// which splitting drops, can still be read.
						while (csvCells.get(i).size() < csvCells.get(0).size())
						{
							// For example, a row holding only "Anna" under a 14-column header gets
							// 13 empty cells, so every index found above is in range.
							csvCells.get(i).add(csvCells.get(i).size(), "");
						}

						// A missing Name column (index -1) throws and the class becomes null.
						Student newStudent = new Student(csvCells.get(i).get(indexName));

                        // The setter runs only for a present, non-empty cell, so an empty cell
                        // leaves the Student as constructed.
                        if(indexGender != -1)
                        {
                            if(!csvCells.get(i).get(indexGender).isEmpty())
                                newStudent.setGender(csvCells.get(i).get(indexGender));
                        }
                        if(indexEmail != -1)
                        {
                            if(!csvCells.get(i).get(indexEmail).isEmpty())
                                newStudent.setEmail(csvCells.get(i).get(indexEmail));
                        }
                        if(indexSeat != -1)
                        {
                            if(!csvCells.get(i).get(indexSeat).isEmpty())
                            {
                                // A seat is kept only when it starts with 'K', as in "K3"; any
                                // other non-empty value, such as "3", is stored as "".
                                if(csvCells.get(i).get(indexSeat).charAt(0) == 'K')
                                    newStudent.setSeat(csvCells.get(i).get(indexSeat));
                                else
                                    newStudent.setSeat("");
                            }
                        }
                        if(indexAddress != -1)
                        {
                            if(!csvCells.get(i).get(indexAddress).isEmpty())
                                newStudent.setAddress(csvCells.get(i).get(indexAddress));
                        }
                        if(indexPhone != -1)
                        {
                            if(!csvCells.get(i).get(indexPhone).isEmpty())
                                newStudent.setPhone(csvCells.get(i).get(indexPhone));
                        }
                        if(indexBirthday != -1)
                        {
                            if(!csvCells.get(i).get(indexBirthday).isEmpty())
                                newStudent.setBirthday(csvCells.get(i).get(indexBirthday));
                        }
                        if(indexPositive != -1)
                        {
                            // A non-numeric count throws NumberFormatException, which the catch
                            // below turns into a null class for the whole file.
                            if(!csvCells.get(i).get(indexPositive).isEmpty())
                                newStudent.setPositive(Integer.parseInt(csvCells.get(i).get(indexPositive)));
                        }
                        if(indexNegative != -1)
                        {
                            if(!csvCells.get(i).get(indexNegative).isEmpty())
                                newStudent.setNegative(Integer.parseInt(csvCells.get(i).get(indexNegative)));
                        }
                        if(indexOralTotal != -1)
                        {
                            // Double.parseDouble needs a dot, so "2.5" parses while "2,5" throws
                            // and the whole class becomes null.
                            if(!csvCells.get(i).get(indexOralTotal).isEmpty())
                                newStudent.setOralTotal(Double.parseDouble(csvCells.get(i).get(indexOralTotal)));
                        }
                        if(indexWrittenTotal != -1)
                        {
                            if(!csvCells.get(i).get(indexWrittenTotal).isEmpty())
                                newStudent.setWrittenTotal(Double.parseDouble(csvCells.get(i).get(indexWrittenTotal)));
                        }
                        if(indexTestTotal != -1)
                        {
                            if(!csvCells.get(i).get(indexTestTotal).isEmpty())
                                newStudent.setTestTotal(Double.parseDouble(csvCells.get(i).get(indexTestTotal)));
                        }
                        if(!oralNoteIds.isEmpty())
                        {
                            for(int j = 0; j<oralNoteIds.size(); j++)
                            {
                                // Empty grade cells are skipped rather than stored, so the cells
                                // "2.0", "" and "3.0" give oral grades [2.0, 3.0] with no gap.
                                if(!csvCells.get(i).get(oralNoteIds.get(j)).isEmpty())
                                    newStudent.addOralNote(Double.parseDouble(csvCells.get(i).get(oralNoteIds.get(j))));
                            }
                        }
                        if(!writtenNoteIds.isEmpty())
                        {
                            for(int j = 0; j<writtenNoteIds.size(); j++)
                            {
                                if(!csvCells.get(i).get(writtenNoteIds.get(j)).isEmpty())
                                    newStudent.addWrittenNote(Double.parseDouble(csvCells.get(i).get(writtenNoteIds.get(j))));
                            }
                        }
                        if(!testNoteIds.isEmpty())
                        {
                            for(int j = 0; j<testNoteIds.size(); j++)
                            {
                                if(!csvCells.get(i).get(testNoteIds.get(j)).isEmpty())
                                    newStudent.addTestNote(Double.parseDouble(csvCells.get(i).get(testNoteIds.get(j))));
                            }
                        }
                        // Notes are kept as strings; any quotes around them were already removed
                        // by splitCells.
                        if(!noteIds.isEmpty())
                        {
                            for(int j = 0; j<noteIds.size(); j++)
                            {
                                if(!csvCells.get(i).get(noteIds.get(j)).isEmpty())
                                    newStudent.addNote(csvCells.get(i).get(noteIds.get(j)));
                            }
                        }
						newClass.addStudent(newStudent);
					}
				}
				else if(csvCells.get(i).size() > 0)
				{
					// Every cell of each homework row is added in order, empty inner cells
					// included. For the line "Seite 5;Heft;" the trailing empty cell is already
					// gone, which leaves "Seite 5" and "Heft".
					for (int j = 0; j < csvCells.get(i).size(); j++)
					{
						newClass.homework.add(csvCells.get(i).get(j));
					}
				}
			}
			
		} 
		catch (Exception ex) 
		{
			// Any exception, such as no header row or a bad number, discards the partly built
			// class.
			newClass = null;
		}

			return newClass;
	 }
	    
	    /**
	     * Removes the last occurrence of suffix and everything after it, suffixLength times:
	     * ("7b.csv.csv", ".csv", 2) gives "7b". An absent suffix makes lastIndexOf return -1 and
	     * substring throw.
	     */
	    public String stripSuffix(String fileName, String suffix, int suffixLength)
        {
        	String className = fileName;

        	for (int i = 0; i < suffixLength; i++)
        	{
        		className = className.substring(0, className.lastIndexOf(suffix));
        	}

        	return className;
        }

	    /**
	     * Splits a line at the separator as String.split does, trailing empty cells dropped. A cell
	     * that starts with a quote runs to its closing quote and may hold the separator; two quotes
	     * in it stand for one. CsvWriter quotes such cells.
	     */
	    public String[] splitCells(String line)
	    {
	    	ArrayList<String> cells = new ArrayList<String>();
	    	StringBuilder cell = new StringBuilder();
	    	// quoted is true between an opening and a closing quote; cellStart is where the
	    	// current cell began and tells an opening quote from a quote inside text.
	    	boolean quoted = false;
	    	int cellStart = 0;

	    	for (int i = 0; i < line.length(); i++)
	    	{
	    		char c = line.charAt(i);
	    		// Inside quotes a doubled quote is checked before a closing one, so it adds one
	    		// quote and skips the second. A quote opens a cell only at its first character, so
	    		// ab"c keeps its quote as text. Example: a;"x;y";"say ""hi""" splits into a, x;y
	    		// and say "hi".
	    		if (quoted && line.startsWith("\"\"", i))
	    		{
	    			cell.append(c);
	    			i++;
	    		}
	    		else if (c == '"' && (quoted || i == cellStart))
	    			quoted = !quoted;
	    		else if (!quoted && line.startsWith(separator, i))
	    		{
	    			cells.add(cell.toString());
	    			cell.setLength(0);
	    			cellStart = i + 1;
	    		}
	    		else
	    			cell.append(c);
	    	}
	    	// The text after the last separator is always a cell, so "" gives [""] and "a" gives
	    	// ["a"].
	    	cells.add(cell.toString());

	    	// Trailing empty cells are dropped only if a separator was seen: "a;;" gives ["a"] and
	    	// ";;" gives no cells, while an empty line keeps [""].
	    	while (cellStart > 0 && !cells.isEmpty() && cells.get(cells.size() - 1).isEmpty())
	    		cells.remove(cells.size() - 1);

	    	return cells.toArray(new String[0]);
	    }
	        
}
