/*
 * Record of one named event with its duration and timestamp, serialized by StatSession.toJson.
 */
package unnamed;

final class StatEvent
{

	String name;
	long duration;
	long timestamp;

	public StatEvent(StatSession session, String name, long duration, long timestamp)
	{
		this.name = name;
		this.duration = duration;
		this.timestamp = timestamp;
	}
}
