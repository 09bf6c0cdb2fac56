package com.my.expense.manager;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	
	/**
	 * Returns the path of a file: Uri, or the "_data" column the content resolver gives for a
	 * content: Uri. Returns null when there is no such path.
	 */
	public static String convertUriToFilePath(Context _context, Uri _uri) {
		if ("file".equals(_uri.getScheme())) {
			return _uri.getPath();
		}
		String path = null;
		Cursor cursor = _context.getContentResolver().query(_uri, new String[] {"_data"}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst() && cursor.getColumnIndex("_data") != -1) {
				path = cursor.getString(cursor.getColumnIndex("_data"));
			}
			cursor.close();
		}
		return path;
	}
	
	/**
	 * The app's own data folder, without a trailing slash.
	 */
	public static String getPackageDataDir(Context _context) {
		return _context.getFilesDir().getAbsolutePath();
	}
	
	public static void copyFile(String _from, String _to) {
		new File(_to).getParentFile().mkdirs();
		try (FileInputStream in = new FileInputStream(_from); FileOutputStream out = new FileOutputStream(_to)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Scales the image so that its longer side is _max pixels, keeping the ratio, and writes it
	 * to _to as JPEG.
	 */
	public static void resizeBitmapFileRetainRatio(String _from, String _to, int _max) {
		Bitmap bitmap = BitmapFactory.decodeFile(_from);
		float scale = (float) _max / Math.max(bitmap.getWidth(), bitmap.getHeight());
		Bitmap resized = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
		try (FileOutputStream out = new FileOutputStream(_to)) {
			resized.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Decodes with the largest power-of-two inSampleSize that keeps the bitmap at least
	 * _reqWidth by _reqHeight.
	 */
	public static Bitmap decodeSampleBitmapFromPath(String _path, int _reqWidth, int _reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(_path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= _reqWidth && options.outHeight / (sample * 2) >= _reqHeight) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(_path, options);
	}
}
