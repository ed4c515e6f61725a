package com.dalrobex.io;

import java.io.File;

public class CsvFileLister {

	File directory;
	
	    /**
	     * Returns only names ending in ".csv", case-sensitive. Two passes are used: one to size
	     * the array, one to fill it. A path that is missing or not a directory gives no names.
	     */
	    public String[] listCsvFiles(String path)
	    {
	    	directory = new File(path);
	    	// list() returns null for a path that is missing or not a directory.
	    	String [] fileNames = directory.list();
	    	if (fileNames == null)
	    		return new String[0];
	    	String [] csvFileNames;
	    	
	    	int counter = 0; 
	    	
	    	for (int i = 0; i < fileNames.length; i++)
	    	{
	    		if (fileNames[i].endsWith(".csv"))
	    			counter++;
	    	}
	    	
	    	csvFileNames = new String[counter];

	    	counter = 0;
	    	
	    	for (int i = 0; i < fileNames.length; i++)
	    	{
	    		if (fileNames[i].endsWith(".csv"))
	    		{
	    			csvFileNames[counter] = fileNames[i];			 			
	    			counter++;
	    		}
	    	}

			return csvFileNames;
	    }
}
