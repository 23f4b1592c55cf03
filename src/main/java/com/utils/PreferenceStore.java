/*
 * Saves values as Java-serialized files named key + ".txt" in a "preference" folder under the
 * app's external files directory, and reads them back. Bitmaps are compressed to PNG bytes before
 * writing and decoded again when the caller asks for Bitmap.class. The context and directory are
 * static, so every instance shares them, and each getInstance call resets both.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class PreferenceStore {
	/**
	 * Writes the static context and directory, so creating a second instance changes what every
	 * existing instance uses; mkdirs leaves an existing folder as it is.
	 */
	public PreferenceStore(Context appContext) {
		this.appContext = appContext;
		prefDir = new File(this.appContext.getExternalFilesDir(null),
				"preference");
		prefDir.mkdirs();
	}

	static PreferenceStore instance;
	private static Context appContext;

	/**
	 * The context and directory are refreshed even when the instance already exists, so the
	 * context passed most recently decides where files go.
	 */
	public static PreferenceStore getInstance(Context appContext) {
		PreferenceStore.appContext = appContext;
		if (instance == null) {
			instance = new PreferenceStore(appContext);
		}
		prefDir = new File(PreferenceStore.appContext.getExternalFilesDir(null),
				"preference");
		prefDir.mkdirs();
		return instance;
	}

	public Bitmap decodeBitmap(byte[] bytes){
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
	static File prefDir;

	/*
	 * Retrieve object using key
	 */
	@SuppressWarnings({ "rawtypes"})
	public Object getObject(String key,Class cls) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		Object objToReturn = null;
		try {
			// One file per key, for example "PROMOTIONAL_APP_NAMES" becomes
			// preference/PROMOTIONAL_APP_NAMES.txt.
			File file = new File(prefDir, key + ".txt");
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			objToReturn = ois.readObject();
			ois.close();
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null)
					fis.close();
				if (ois != null)
					ois.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// cls matters only here: a Bitmap request turns the stored byte array back into a Bitmap,
		// and any other class is returned uncast.
		if(cls.equals(Bitmap.class) && objToReturn != null){
			objToReturn= decodeBitmap((byte[]) objToReturn);
		}
		return objToReturn;
	}

	/*
	 * Store object using a key
	 */
	@SuppressWarnings({ "unused", "resource" })
	public boolean putObject(String key, Object obj) {
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;
		boolean saved = false;
		// The Bitmap check comes before the Serializable check because the encoded byte[] is
		// itself serializable.
		if(obj instanceof Bitmap){
			obj=encodeBitmap((Bitmap)obj);
		}else if(!(obj instanceof java.io.Serializable)){
			Log.e(this.getClass().getSimpleName(),
					"PutError: You can store serializable objects only. Solution: Create custom class which implements Serializable interface. Make sure the child object of serialzable class must also be serilable. If it is already serializable then Serializable oject must no be inner class. It must be an independent class");
			return saved;
		}
		// Removing the old file first makes a put replace any earlier value for that key.
		File file = new File(prefDir, key + ".txt");
		if (file.exists()) {
			file.delete();
		}
		try {
			fos= new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
			oos.close();
			saved = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (NotSerializableException e) {
			Log.e(this.getClass().getSimpleName(),
					"PutError: You can store serializable objects only. Solution: Create custom class which implements Serializable interface. Make sure the child object of serialzable class must also be serializable. If class and its objects are already serializable then Serializable oject you are storing must not be any inner class. It must be an independent class onyl.");
			e.printStackTrace();
			return saved;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (oos != null)
					oos.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		// True only after writeObject and close both finished without an exception.
		return saved;
	}
	/*
	 * ConverT Bitmap to byte array to store on disk.
	 */
	public byte[] encodeBitmap(Bitmap bmp){
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// PNG is lossless, so decoding the stored bytes gives back the same pixels.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		return bytes.toByteArray();
	}

}
