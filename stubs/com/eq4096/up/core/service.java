// Stand-in for the UP box's settings (the host's, not served).
package com.eq4096.up.core;

import org.json.JSONObject;

public class service
{
	public static JSONObject config = new JSONObject();
}
