/*
 * Saves and loads bitmaps in a fixed folder tree below a root directory. Constructing an instance
 * sets the static rootDir to external storage when it is ready, otherwise to the fallback in
 * UserSession, and getInstance then creates the folders. The static loadPicture builds its path
 * from rootDir, so an instance must exist before it is called. Each save renders or takes a bitmap
 * and writes it as PNG, creating the folders first when the target file is missing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

// 图片的存储

public final class PictureStorage {
	/**
	 * Holds the bitmap rendered by the most recent saveDrawable or saveDownloadDrawable call.
	 */
	private Bitmap lastBitmap;
	/**
	 * Static and overwritten by every construction; it stays null until the first instance is
	 * built.
	 */
	public static String rootDir;
	private File appDir;
	private File jirgigeDir;
	private File myPictureDir;
	private File headPicturesDir;
	private File downloadDir;
	private File tempDir;

	private static PictureStorage instance;

	public PictureStorage() {
		String sdState = android.os.Environment.getExternalStorageState();
		if (sdState.equals(android.os.Environment.MEDIA_MOUNTED)) {
			// 判断SD是否存在
		}

		// External storage is used only when IoUtils reports it ready; otherwise files go under
		// the configured fallback directory.
		if (IoUtils.isExternalStorageReady()) {
			rootDir = Environment.getExternalStorageDirectory().toString();
		} else {
			rootDir = UserSession.defaultStorageDir;
		}
	}

	//参数:图片文件名,不包括后缀
	public static Bitmap loadPicture(String file) {
		// Adds the same folder and ".acme" suffix that savePicture uses, so a name saved there
		// loads here; without a prior instance rootDir is null and the path starts with "null".
		// decodeFile returns null for a missing or undecodable file.
		String picPath = rootDir + "/Acme/Jirgige/MyPicture/" + file
				+ ".acme";
		return BitmapFactory.decodeFile(picPath);
	}

	public static PictureStorage getInstance() {
		// Created lazily on first use; later calls reuse the instance, so the folders are created
		// here only once.
		if (instance == null) {
			instance = new PictureStorage();
			instance.createDirectories();
		}
		return instance;
	}

	public static Drawable loadDrawable(String file) {
		BitmapDrawable bmpDraw = null;
		try {
			Bitmap bm = BitmapFactory.decodeFile(file);
			bmpDraw = new BitmapDrawable(bm);
		} catch (Exception e) {}

		return bmpDraw;
	}

	// 创建目录
	private Boolean createDirectories() {
	    try {
	        this.appDir = new File(rootDir + "/Acme");
	        this.jirgigeDir = new File(rootDir + "/Acme/Jirgige");
	        this.headPicturesDir = new File(rootDir + "/Acme/Jirgige/HeadPictures");
	        this.myPictureDir = new File(rootDir + "/Acme/Jirgige/MyPicture");
	        this.downloadDir = new File(rootDir + "/Acme/DownLoad");
	        this.tempDir = new File(rootDir + "/Acme/Jirgige/Temp");
	        if (!this.appDir.exists()) {
	            try {
	                this.appDir.mkdir();
	            } catch (Exception e) {}
	        }
	        if (!this.jirgigeDir.exists()) {
	            try {
	                this.jirgigeDir.mkdir();
	            } catch (Exception e) {}
	        }
	        if (!this.myPictureDir.exists()) {
	            try {
	                this.myPictureDir.mkdir();
	            } catch (Exception e) {}
	        }
	        if (!this.headPicturesDir.exists()) {
	            try {
	                this.headPicturesDir.mkdir();
	            } catch (Exception e) {}
	        }
	        if (!this.tempDir.exists()) {
	            try {
	                this.tempDir.mkdir();
	            } catch (Exception e) {}
	        }
	        if (!this.downloadDir.exists()) {
	            try {
	                this.downloadDir.mkdir();
	            } catch (Exception e) {}
	        }
	        // mkdir reports failure by its return value, which is not checked, so true does not
	        // mean every folder exists.
	        return true;
	    } catch (Exception e) {}
	    return false;
	}

	/**
	 * Writes bitmap as fileName plus ".acme" in the picture folder so that loadPicture(fileName)
	 * can read it back; returns false on any write failure.
	 */
	public final boolean savePicture(Bitmap bitmap, String fileName) {
		String targetFile = rootDir + "/Acme/Jirgige/MyPicture";
		File myPictreFile = new File(
				targetFile,
				fileName + ".acme");
		// A missing file triggers folder creation; an existing file is overwritten.
		if (!myPictreFile.exists())
			createDirectories();
		try {
			FileOutputStream fos = new FileOutputStream(myPictreFile);
			try {
				// PNG is lossless, and Android ignores the quality value 90 for it.
				bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90,
				        fos);
				fos.flush();
				fos.close();
			} catch (Exception e) {
				// Closes the stream on the error path too; if this close throws IOException, the
				// outer catch returns false.
				fos.close();
				return false;
			}
		} catch (FileNotFoundException e) {
		    e.printStackTrace();
		    return false;
		} catch (IOException e) {
		    e.printStackTrace();
		    return false;
		}
		return true;
	}

	/**
	 * Here fileName is a complete path, not a name inside the picture folder.
	 */
	public final boolean saveDrawable(Drawable drawable, String fileName) {
		try {
			// Opaque drawables use RGB_565 at two bytes per pixel; others use ARGB_8888 to keep
			// alpha. A drawable without intrinsic size reports -1, createBitmap then throws, and
			// the method returns false.
			lastBitmap = Bitmap
					.createBitmap(
							drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight(),
							drawable.getOpacity() != PixelFormat.OPAQUE ? android.graphics.Bitmap.Config.ARGB_8888
									: android.graphics.Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(lastBitmap);
			// Bounds must match the bitmap before drawing, or the drawable draws into whatever
			// bounds it had, possibly none.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		} catch (Exception e) {
			return false;
		}

		// createDirectories only builds the fixed folder tree, so a path with a different missing
		// parent fails to open and returns false.
		File myPictreFile = new File(fileName);
		if (!myPictreFile.exists())
			createDirectories();
		try {
			FileOutputStream fos = new FileOutputStream(myPictreFile);
			try {
				lastBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG,
						90, fos);
				fos.flush();
				fos.close();
			} catch (Exception e) {
				fos.close();
				return false;
			}
		} catch (FileNotFoundException e) {
		    e.printStackTrace();
		    return false;
		} catch (IOException e) {
		    e.printStackTrace();
		    return false;
		}
		return true;
	}

	public final boolean saveDownloadDrawable(Drawable drawable, String fileName) {
		boolean result = false;

		// The name is appended without a separator, so fileName should start with "/": "/a.png"
		// lands inside the download folder as a.png.
		File myPictreFile = new File(rootDir + "/Acme/DownLoad" + fileName);
		if (!myPictreFile.exists())
			createDirectories();
		try {
			lastBitmap = Bitmap
					.createBitmap(
							drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight(),
							drawable.getOpacity() != PixelFormat.OPAQUE ? android.graphics.Bitmap.Config.ARGB_8888
									: android.graphics.Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(lastBitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		} catch (Exception e) {
			return result;
		}

		try {
			FileOutputStream fos = new FileOutputStream(myPictreFile);
			try {
				lastBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG,
						90, fos);
				fos.flush();
				fos.close();
				// Set only after compress, flush and close have all completed without an
				// exception.
				result = true;
			} catch (Exception e) {
				fos.close();
				return result;
			}
		} catch (FileNotFoundException e) {
			return result;
		} catch (IOException e) {
			return result;
		}

		return result;
	}
}
