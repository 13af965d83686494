/*
 * Turns Serializable objects into Base64 text of their Java serialization and back, and reads or
 * writes plain text files either by name in the app's private storage or at a given File. DBUtil
 * relies on the two conversion methods to put objects into string columns. Every method swallows
 * its failures: conversions return null, writes silently stop, and reads return whatever text was
 * gathered, often empty. Out-of-memory errors are caught as well and ignored.
 */
package com.welvotra.charge.data.database.util;

import android.content.Context;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;

public class SerializeObject {

	private static final String TAG = "SerializeObjects";

	//****************** Object to String ************//

	public static String objectToString(Serializable object)
	{
		try
		{
			// Serializes to raw bytes first, then Base64-encodes them in a second pass so the
			// result is text.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream objOut = new ObjectOutputStream(out);
			objOut.writeObject(object);

			byte [] yourBytes = out.toByteArray();
			out.close();

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Base64.DEFAULT wraps the output with line breaks, which stringToObject accepts since
			// it decodes with the same flag.
			Base64OutputStream b64 = new Base64OutputStream(baos, Base64.DEFAULT);
			b64.write(yourBytes);
			// Closing the Base64 stream flushes its last padded block; reading baos before this
			// would lose the tail.
			b64.close();
			baos.close();

			return new String(baos.toByteArray());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			// Got an out of memory error.
		}
		return null;
	}

	//****************** String to Object ************//

	public static Object stringToObject(String object)
	{
		try
		{
			// A null input throws here and falls into the catch, so the result is null.
			ByteArrayInputStream in2 = new ByteArrayInputStream(object.getBytes());
			Base64InputStream b64In = new Base64InputStream(in2, Base64.DEFAULT);
			ObjectInputStream objIn = new ObjectInputStream(b64In);
			Object ret = objIn.readObject();
			return ret;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			// Got an out of memory error.
		}
		return null;
	}

	//******************  Write Settings ************//

	public static void WriteSettings(Context context,String data, String fileName)  
	{
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		try
		{
			// MODE_PRIVATE replaces any existing file content rather than appending.
			fOut = context.openFileOutput(fileName,Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);
			osw.write(data);
			osw.flush();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			// Got an out of memory error.
		}
		finally
		{
			try
			{
				if (osw != null){
					osw.close();
				}
				if (fOut != null){
					fOut.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public static void WriteSettings(Context context,String data, File fileName)  
	{
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		try
		{
			// This constructor truncates an existing file, as the private-storage variant does.
			fOut = new FileOutputStream(fileName);
			osw = new OutputStreamWriter(fOut);
			osw.write(data);
			osw.flush();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			// Got an out of memory error.
		}
		finally
		{
			try
			{
				if (osw != null){
					osw.close();
				}
				if (fOut != null){
					fOut.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	//******************  Read Settings ************//

	public static String ReadSettings(Context context,File fileName)
	{
		StringBuffer dataBuffer = new StringBuffer();
		try
		{
			FileInputStream fileInputStream = new FileInputStream( fileName );

			if (fileInputStream != null)
			{
				InputStreamReader inputreader = new InputStreamReader( fileInputStream );
				BufferedReader buffreader = new BufferedReader( inputreader );
				String newLine;

				while (true)
				{
					newLine = buffreader.readLine();
					if(newLine == null)
					{
						break;
					}
					// Lines are joined without separators, so a file holding two lines "a" and "b"
					// reads back as "ab".
					dataBuffer.append(newLine);
				}
				fileInputStream.close();
			}
		}
		catch (java.io.FileNotFoundException e)
		{

		}
		catch (IOException e)
		{
			Log.e(TAG, "IO Error in ReadSettings filename = " + fileName);
		}
		catch (Exception e)
		{
			Log.e(TAG, "Error in ReadSettings filename = " + fileName);
		}
		catch (OutOfMemoryError e)
		{
			// Got an out of memory error.
		}
		// A missing file yields an empty string with nothing logged, unlike the name-based
		// variant.
		return dataBuffer.toString();
	}

	public static String ReadSettings(Context context,String fileName)
	{
		StringBuffer dataBuffer = new StringBuffer();
		try
		{
			InputStream instream = context.openFileInput(fileName);

			if (instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader( instream );
				BufferedReader buffreader = new BufferedReader( inputreader );
				String newLine;

				while (true)
				{
					newLine = buffreader.readLine();
					if(newLine == null)
					{
						break;
					}
					// Lines are joined the same way as in the File variant, so line breaks in the
					// stored text are lost.
					dataBuffer.append(newLine);
				}
				instream.close();
			}
		}
		catch (java.io.FileNotFoundException e)
		{
			Log.e(TAG, "FileNot Found in ReadSettings filename = " + fileName);
			try {
				// A missing file is created empty here, so later reads of this name find it and
				// return an empty string without entering this branch.
				context.openFileOutput(fileName,Context.MODE_PRIVATE).close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		catch (IOException e)
		{
			Log.e(TAG, "IO Error in ReadSettings filename = " + fileName);
		}
		return dataBuffer.toString();
	}
	
	
}
