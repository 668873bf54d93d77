// Stand-in for the Unicom Wo store SDK (carrier billing, not rebuilt): it answers every payment at once as not paid.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils
{
	private static final Utils instance = new Utils();
	// The flag every payment answers: 2, not paid. Only tests set another.
	public static int testFlag = 2;

	public interface UnipayPayResultListener
	{
		void PayResult(String paycode, int flag2, int flag3, String error);
	}

	public static Utils getInstances()
	{
		return instance;
	}

	public void pay(Context context, String payid, UnipayPayResultListener listener)
	{
		listener.PayResult(payid, testFlag, 0, "not paid");
	}

	public void payOnline(Context context, String payid, String monthType, String orderId, UnipayPayResultListener listener)
	{
		pay(context, payid, listener);
	}

	// The store's page and the SDK's lifecycle are not rebuilt.
	public void moreGame(Context context)
	{
	}

	public void onResume(Context context)
	{
	}

	public void onPause(Context context)
	{
	}
}
