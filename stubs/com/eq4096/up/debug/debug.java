// Stand-in for the UP box's log (the host's, not served): prints the line.
package com.eq4096.up.debug;

public class debug
{
	public static void out(String line)
	{
		System.out.println(line);
	}
}
