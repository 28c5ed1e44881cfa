package unnamed;

final class StatEvent
{

	String name;
	long duration;
	long timestamp;

	/**
	 * The session argument is not stored; only name, duration and timestamp are kept.
	 */
	public StatEvent(StatSession statsession, String s, long l, long l1)
	{
		name = s;
		duration = l;
		timestamp = l1;
	}
}
