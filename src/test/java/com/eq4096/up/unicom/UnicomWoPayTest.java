/*
 * Unit tests for UnicomWoPay, run under Robolectric against the stub Wo SDK, whose Utils.testFlag
 * fixes the flag that every payment is answered with. Before each test, setUp resets the shared
 * static state: a new Activity, an empty service.config and flag 2. Only then does it build the
 * plug-in, so any settings the constructor writes land in a clean config. Every request goes
 * through send, which expects exec to answer at once through the callback and checks that the ret
 * argument equals the ret field of the JSON reply.
 */
package com.eq4096.up.unicom;

import static org.junit.Assert.*;

import android.app.Activity;

import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.eq4096.up.core.service_callback;
import com.unicom.dcLoader.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnicomWoPayTest
{
	UnicomWoPay plugin;
	String result;
	int ret;

	@Before
	public void setUp()
	{
		UP.act = Robolectric.buildActivity(Activity.class).setup().get();
		service.config = new JSONObject();
		// Tests such as retFollowsSdkFlag change this static, so it is set back to the not-paid
		// answer here for every test.
		Utils.testFlag = 2;
		plugin = new UnicomWoPay();
	}

	// Sends src as the box does and returns the reply.
	JSONObject send(String src) throws Exception
	{
		// Cleared so that a request which never calls back fails in the JSONObject constructor
		// instead of reading the last reply.
		result = null;
		plugin.exec(src, (service_callback) (r, n) -> { result = r; ret = n; });
		JSONObject json = new JSONObject(result);
		assertEquals(ret, json.getInt("ret"));
		return json;
	}

	JSONObject pay(String data) throws Exception
	{
		// The data is spliced in raw, so it must be JSON text. For example, pay("{}") sends
		// {"method":"pay","data":{}}.
		return send("{\"method\":\"pay\",\"data\":" + data + "}");
	}

	@Test
	public void loadSetsConfigAndDescribes() throws Exception
	{
		// Nothing but construction has run since setUp emptied config, so this key was written by
		// building the plug-in.
		assertEquals(1, service.config.getInt("pay_unicom_wo"));
		assertEquals("{\"name\":\"UNICOM_WO\",\"version\":\"0.0.1\",\"url\":\"http:\\/\\/123456\",\"file\":\"unicomwo.jar\",\"support\":[\"pay\",\"more_game\"]}", plugin.getInfo());
	}

	@Test
	public void paySingleAnswersNotPaid() throws Exception
	{
		// The empty type checks that a request with no wo_type is handled like single. Both runs
		// must give the same reply.
		for (String type : new String[] {"", "\"wo_type\":\"single\","})
		{
			JSONObject r = pay("{" + type + "\"wo_payid\":\"001\"}");
			assertEquals("pay_result", r.getString("method"));
			assertEquals("001", r.getJSONObject("data").getString("wo_payid"));
			assertEquals("001", r.getString("wo_paycode"));
			// The reply echoes the SDK's paycode and flag, and the stub's flag 2 becomes ret -2.
			assertEquals(2, r.getInt("wo_flag"));
			assertEquals(-2, r.getInt("ret"));
		}
	}

	@Test
	public void payOnlineAnswersNotPaid() throws Exception
	{
		JSONObject r = pay("{\"wo_type\":\"online\",\"wo_payid\":\"002\",\"wo_monthtype\":\"0\",\"orderId\":\"9\"}");
		assertEquals("002", r.getString("wo_paycode"));
		assertEquals(-2, r.getInt("ret"));
	}

	@Test
	public void moreGameAndUnknownMethods() throws Exception
	{
		assertEquals(0, send("{\"method\":\"more_game\"}").getInt("ret"));
		assertEquals(-99, send("{\"method\":\"refund\"}").getInt("ret"));
		assertEquals(-99, send("{}").getInt("ret"));
	}

	@Test
	public void resumeAndPauseInitAgain()
	{
		// The flag is zeroed by hand so that each lifecycle call is seen to set it again.
		plugin.init_flag = 0;
		plugin.onResume(null, null);
		assertEquals(1, plugin.init_flag);
		plugin.init_flag = 0;
		plugin.onPause(null, null);
		assertEquals(1, plugin.init_flag);
	}

	@Test
	public void retFollowsSdkFlag() throws Exception
	{
		// Pairs of SDK flag and expected ret: flag 1 gives 0, 3 gives -2 and 4 gives -4.
		for (int[] c : new int[][] {{1, 0}, {3, -2}, {4, -4}})
		{
			Utils.testFlag = c[0];
			assertEquals(c[1], pay("{\"wo_payid\":\"001\"}").getInt("ret"));
		}
	}

	@Test
	public void badRequestsGetRetMinusOne() throws Exception
	{
		// A ret of -1 covers text that is not JSON, a pay with no data, data without wo_payid,
		// online without wo_monthtype and orderId, and the type month.
		assertEquals(-1, send("not json").getInt("ret"));
		assertEquals(-1, send("{\"method\":\"pay\"}").getInt("ret"));
		assertEquals(-1, pay("{}").getInt("ret"));
		assertEquals(-1, pay("{\"wo_type\":\"online\",\"wo_payid\":\"002\"}").getInt("ret"));
		assertEquals(-1, pay("{\"wo_type\":\"month\",\"wo_payid\":\"001\"}").getInt("ret"));
	}
}
