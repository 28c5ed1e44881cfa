package unnamed;

/**
 * Sizes taken from the display, set by JirgigeApplication.initDisplayConfig.
 */
public final class DisplayConfig {
	/** width of the vertical editor: the screen width */
	public static int baseWidth;
	public static int screenHeight;
	/** height of WriteActivity's editor, set there from screenHeight */
	public static int editorHeight;
	/** user group icons in names */
	public static int iconSize;
	/** emoticons in text */
	public static int faceSize;
	/** attachment thumbnails in channel feeds */
	public static int thumbnailSize;
}
