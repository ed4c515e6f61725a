package com.dalrobex.io;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class CsvTemplateWriter {

	/**
	 * Creates or overwrites "<className>.csv" with only a header row. It has no student rows and
	 * no "Hausaufgaben" section.
	 */
	public void writeClassTemplate(String path, String className) {
		    
		    if(isStorageMounted())
		 	{ 
		 			BufferedWriter writer = null;
		 			try
		 			{     	   		 
		 				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path + "/" + className + ".csv"), "ISO-8859-1"));
		 		
		 				//Füge Überschrift der Tabelle hinzu	
		 				String tableHead = "Name;Adresse;eMail;Telefonnummer;Geburtsdatum;Geschlecht";
		 	   		 
		 	   		 	writer.write(tableHead);
		 		
		 		     writer.close();
		 		} 
		      catch (IOException ex) 
		      {
		          // the file is released even when writing it fails
		          try {
		              if (writer != null)
		                  writer.close();
		          } catch (IOException ignored) {
		          }
		      }
		 }
	}
	
	    public boolean isStorageMounted() 
		{
	        return Environment.MEDIA_MOUNTED.equals(Environment
	                .getExternalStorageState());
	    }
}
