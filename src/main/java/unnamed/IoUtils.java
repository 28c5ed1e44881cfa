package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Map;

/** Small helpers for bodies, images, storage and toasts. */
public final class IoUtils {

	private IoUtils() {
	}

	public static Object checkNotNull(Object object, String name) {
		if (object == null) {
			throw new IllegalArgumentException(name + " may not be null");
		}
		return object;
	}

	/** The body as text: in the given charset, else the one the server names, else UTF-8. */
	public static String readString(HttpEntity entity, Charset charset) {
		if (charset == null) {
			charset = Charset.forName("UTF-8");
			String type = entity.getContentType();
			int i = type == null ? -1 : type.toLowerCase(Locale.ENGLISH).indexOf("charset=");
			if (i >= 0) {
				String name = type.substring(i + 8).split(";")[0].trim().replace("\"", "");
				if (Charset.isSupported(name)) {
					charset = Charset.forName(name);
				}
			}
		}
		return new String(entity.getContent(), charset);
	}

	/** From the memory cache (SoftReferences by URL), else downloaded and cached; throws if no image comes. */
	public static Bitmap fetchBitmap(String url, Map cache) throws IOException {
		synchronized (cache) {
			SoftReference reference = (SoftReference) cache.get(url);
			if (reference != null && reference.get() != null) {
				return (Bitmap) reference.get();
			}
		}
		Bitmap bitmap = downloadBitmap(url);
		if (bitmap == null) {
			throw new IOException("no image at " + url);
		}
		synchronized (cache) {
			cache.put(url, new SoftReference(bitmap));
		}
		return bitmap;
	}

	/** The image at the URL, or null if its body is no image. */
	public static Bitmap downloadBitmap(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	/** Stores the picture under the URL's file name, where PictureStorage.loadPicture finds it. */
	public static void saveBitmap(String url, Bitmap bitmap) {
		int i = url.lastIndexOf("/");
		PictureStorage.getInstance().savePicture(bitmap, i > 0 ? url.substring(i + 1) : url);
	}

	public static boolean isExternalStorageReady() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Whether PictureStorage's root folder can be written to. */
	public static boolean isAvailable() {
		return PictureStorage.rootDir != null && new File(PictureStorage.rootDir).canWrite();
	}

	public static String resolvePath(String path) {
		return path;
	}
}
