/*
 * Runs the UnicomWoPay plug-in once as the box would, under Robolectric: it prints the description
 * and the settings after construction, then prints the reply to one exec call made between
 * onResume and onPause.
 */
package com.eq4096.up.unicom;

import android.app.Activity;

import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.eq4096.up.core.service_callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays the UP box: loads the plug-in and sends it the request given as -Dsrc=JSON.
@RunWith(RobolectricTestRunner.class)
public class UnicomWoPayExample
{
	@Test
	public void run()
	{
		UP.act = Robolectric.buildActivity(Activity.class).setup().get();
		UnicomWoPay plugin = new UnicomWoPay();
		System.out.println(plugin.getInfo());
		System.out.println(service.config);
		plugin.onResume(null, null);
		// Without -Dsrc the request is {}, which has no method, so the reply comes back with ret
		// -99.
		plugin.exec(System.getProperty("src", "{}"), (service_callback) (result, ret) -> System.out.println("ret " + ret + ": " + result));
		plugin.onPause(null, null);
	}
}
