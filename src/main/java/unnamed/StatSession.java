/*
 * Mutable session record of start and end times, an activity count and a list of StatEvent
 * entries, which toJson writes as a compact JSON object. A new session starts at the current time
 * with an end of 0, and addEvent appends in call order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StatSession
{

	long startTime;
	long endTime;
	int activityCount;
	List events;

	public StatSession()
	{
		startTime = 0L;
		endTime = 0L;
		activityCount = 0;
		events = new ArrayList();
		startTime = System.currentTimeMillis();
	}

	public final JSONObject toJson()
	{
		JSONObject json=new JSONObject();
		try
		{
			json.put("s", startTime);
			json.put("e", endTime);
			// "i" holds the time of serialization, not a session time.
			json.put("i", System.currentTimeMillis());
			json.put("c", activityCount);
			JSONArray eventArray = new JSONArray();
			for (int i = 0; i < events.size(); i++)
			{
				JSONObject event = new JSONObject();
				event.put("n", ((StatEvent) events.get(i)).name);
				event.put("d", ((StatEvent) events.get(i)).duration);
				// Event times are stored relative to the session start and floored at 0: with a
				// start of 1000, an event at 1500 gives 500 and one at 800 gives 0.
				long offset = ((StatEvent) events.get(i)).timestamp - startTime;
				if (offset < 0L)
					offset = 0L;
				event.put("ps", offset);
				eventArray.put(event);
			}

			json.put("p", eventArray);
		} catch (JSONException jsonexception)
		{
			// The partly filled object is still returned after a failure.
			StatLog.log("stat", "StatSession.constructJSONObject() failed");
		}
		return json;
	}

	public final void addEvent(String name, long duration, long time)
	{
		events.add(new StatEvent(this, name, duration, time));
	}
}
