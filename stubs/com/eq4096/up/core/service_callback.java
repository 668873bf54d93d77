// Stand-in for the UP box's reply (not served): the box hands one to exec and gets the answer in it.
package com.eq4096.up.core;

public interface service_callback
{
	void callback(String result, int ret);

	static void callback(Object reply, String result, int ret)
	{
		((service_callback) reply).callback(result, ret);
	}
}
