package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Holds the app's Mongolian typefaces, loaded once from the assets. The vertical views draw
 * through a transposed canvas, so they use the mirrored font; the keyboard keys cache the plain
 * one in buttonTypeface.
 */
public final class FontManager {
	private static FontManager instance;
	public Typeface buttonTypeface;
	private Typeface typeface;

	public static synchronized FontManager getInstance() {
		if (instance == null)
			instance = new FontManager();
		return instance;
	}

	public final synchronized Typeface getTypeface(Context context) {
		if (typeface == null)
			typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MenksoftQagan_mirror.ttf");
		return typeface;
	}
}
