package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One session: its start and end times, activity count and the StatEvents recorded during it.
 */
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
		JSONObject jsonobject=new JSONObject();
		try
		{
			jsonobject.put("s", startTime);
			jsonobject.put("e", endTime);
			// "i" is the time of serialization, not a stored session field.
			jsonobject.put("i", System.currentTimeMillis());
			jsonobject.put("c", activityCount);
			JSONArray jsonarray = new JSONArray();
			for (int i = 0; i < events.size(); i++)
			{
				JSONObject jsonobject1 = new JSONObject();
				jsonobject1.put("n", ((StatEvent) events.get(i)).name);
				jsonobject1.put("d", ((StatEvent) events.get(i)).duration);
				// Event offset from session start, clamped at zero; start 1000 and event 900 gives
				// 0.
				long l = ((StatEvent) events.get(i)).timestamp - startTime;
				if (l < 0L)
					l = 0L;
				jsonobject1.put("ps", l);
				jsonarray.put(jsonobject1);
			}

			jsonobject.put("p", jsonarray);
		} catch (JSONException jsonexception)
		{
			// On failure the partly filled object is still returned.
			StatLog.log("stat", "StatSession.constructJSONObject() failed");
		}
		return jsonobject;
	}

	public final void addEvent(String s, long l, long l1)
	{
		StatEvent statevent = new StatEvent(this, s, l, l1);
		events.add(statevent);
	}
}
