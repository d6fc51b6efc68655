/*
 * Converts any object into a Liferay JSONObject by serializing it to a JSON string without its
 * class property, then parsing that string back.
 */
package it.eng.rd.hubcap.sandbox.request.model;

import com.liferay.portal.kernel.json.JSONException;
import com.liferay.portal.kernel.json.JSONFactoryUtil;
import com.liferay.portal.kernel.json.JSONObject;
import com.liferay.portal.kernel.json.JSONSerializer;

public class ObjectSerializer
{
	public static JSONObject serializeObject(Object object) 
			throws JSONException
	{
		JSONSerializer serializer = JSONFactoryUtil.createJSONSerializer();
		// Excluding "class" keeps the getClass() value out of the output.
		serializer.exclude(new String[] {"class"});
		return JSONFactoryUtil.createJSONObject(serializer.serialize(object));
	}
}
