package unnamed;

public interface Callback {
	public abstract void onDone();
	
}
