package unnamed;

/**
 * When the stored sessions are sent. Every policy sends a while after a session starts
 * (ConfigDelayTask); SET_TIME_INTERVAL also sends every StatConfig interval, ONCE_A_DAY also
 * once a day.
 */
enum SendPolicy
{
	APP_START, ONCE_A_DAY, SET_TIME_INTERVAL;

	static SendPolicy[] all()
	{
		return values();
	}
}
