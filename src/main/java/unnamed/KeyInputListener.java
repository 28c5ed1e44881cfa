package unnamed;

/**
 * Receives the text of a pressed KeyboardBtn.
 */
public interface KeyInputListener {
	void input(String s);
}
