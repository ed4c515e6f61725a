package com.dalrobex.io;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class CsvTemplateWriter {

	/**
	 * Creates or overwrites "<className>.csv" with only a header row. It has no student rows and
	 * no "Haus" section.
	 */
	public void writeClassTemplate(String path, String className) {
		    
		    if(isStorageMounted())
		 	{ 
		 			try
		 			{     	   		 
		 				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path + "/" + className + ".csv"), "ISO-8859-1"));
		 		
		 				//Füge Überschrift der Tabelle hinzu	
		 				String tableHead = "Name;Adresse;eMail;Telefonnummer;Geburtsdatum;Geschlecht";
		 	   		 
		 	   		 	writer.write(tableHead);
		 		
		 		     writer.close();
		 		} 
		      catch (IOException ex) 
		      {
		      }
		 }
	}
	
	    public boolean isStorageMounted() 
		{
	        return Environment.MEDIA_MOUNTED.equals(Environment
	                .getExternalStorageState());
	    }
}
