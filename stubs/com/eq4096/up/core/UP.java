// Stand-in for the UP box's host (not served): the Activity the box runs in, set by the box.
package com.eq4096.up.core;

import android.app.Activity;

public class UP
{
	public static Activity act;
}
