/*
 * Plugin that routes JSON requests to a payment SDK reached through Utils.getInstances(). exec
 * parses src and reads "method": "pay" starts a payment on the UI thread, "more_game" opens the
 * SDK's game list, and any other value is answered with ret -99. Every answer goes back through
 * service_callback.callback with the reply object, JSON text and a ret code, where 0 means
 * success. The constructor runs init, which sets init_flag and records it in service.config;
 * onResume and onPause rerun init only while the flag is still 0, then forward to the SDK.
 */
package com.eq4096.up.unicom;

import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.eq4096.up.core.service_callback;
import com.eq4096.up.debug.debug;
import com.unicom.dcLoader.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 联通沃商店
 */
public class UnicomWoPay implements IPlugin {
	/**
	 * Stays 0 until init reaches its assignment, then 1.
	 */
	int init_flag = 0;
	@Override
	public void init() {
		try {
			
			init_flag=1;
			service.config.put("pay_unicom_wo",init_flag);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	@Override
	public void init2() throws Exception {
		
	}

	public UnicomWoPay() {
		init();
	}
	String info;

	@Override
	public String getInfo() {
		try {
			JSONObject json = new JSONObject();
			json.put("name",  "UNICOM_WO");
			json.put("version",  "0.0.1");
			json.put("url",  "http://123456");
			json.put("file",  "unicomwo.jar");
			JSONArray js=new JSONArray();
			js.put( "pay");
			js.put( "more_game");
			json.put("support",js);
			info = json.toString();
			debug.out("UnicomWoPay paygetinfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	@Override
	public void exec(final String src, final Object reply) {
		try {
			// A src that is not valid JSON throws here and the reply gets {"ret":-1}.
			final JSONObject json = new JSONObject(src);
			String method = json.optString("method","unknow");
			if("pay".equals(method))
			{
				// Payment starts on the UI thread and exec returns at once; the reply gets
				// its callback when the listener fires or the request fails.
				UP.act.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							JSONObject unicom_data=json.getJSONObject("data");
							String type = unicom_data.optString("wo_type","single"); // 单机还是网游

							Utils.UnipayPayResultListener listen = new Utils.UnipayPayResultListener() {
								@Override
								public void PayResult(String paycode, int flag2, int flag3, String error) {
									try {
										// Results are written into the request object itself, so
										// the callback echoes the original fields with method
										// overwritten to pay_result.
										json.put("method","pay_result"); // 盒子回调统一结构
										json.put("wo_paycode",paycode); // 联通返回结果
										json.put("wo_flag",flag2);
										json.put("wo_flag2",flag3);
										json.put("wo_error",error);
										int ret=0;
										// Maps flag2 to ret: 1 gives 0, 2 or 3 give -2, and
										// anything else is negated, e.g. 4 gives -4 and 0 gives 0.
										switch (flag2) {
											case 1:
												ret = 0;
												break;
											case 2:
												ret = -2;
												break;
											case 3:
												ret = -2;
												break;
											default:
												ret= 0 - flag2;
												break;
										}
										json.put("ret",ret);
										service_callback.callback(reply,json.toString(),ret);
										
										

									} catch (Exception e) {
										e.printStackTrace();
									}

								}


							};

							// A wo_type other than single or online, or a missing field, gets ret -1.
							if ("single".equals(type))
							{
								// getString throws on a missing wo_payid, which the catch below
								// answers with ret -1.
								String payid= unicom_data.getString("wo_payid");
								Utils.getInstances().pay(UP.act, payid, listen);
							} else if("online".equals(type))
							{
								String payid = unicom_data.getString("wo_payid");
								String monthType= unicom_data.getString("wo_monthtype");
								// Online payments also require wo_monthtype and orderId.
								String orderId =unicom_data.getString("orderId");
								Utils.getInstances().payOnline(UP.act, payid, monthType, orderId, listen);
							}
							else
							{
								throw new Exception("unknown wo_type " + type);
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
							service_callback.callback(reply, "{\"ret\":-1}", -1);

						}
					}
				});

			}
			else if("more_game".equals(method))
			{
				// Answers 0 as soon as moreGame returns, on the calling thread, echoing the
				// request.
				Utils.getInstances().moreGame(UP.act);
				json.put("ret", 0);
				service_callback.callback(reply, json.toString(), 0);
			}
			else
			{
				
				// Unrecognised or missing methods echo the request with ret -99.
				json.put("ret", -99);
				service_callback.callback(reply, json.toString(), -99);
			}
			

		} catch (Exception e) {
			e.printStackTrace();
			service_callback.callback(reply, "{\"ret\":-1}", -1);
		}

	}

	@Override
	public void onResume (final String src, final Object reply)
	{
		if(init_flag==0)
		{
			init();
		}
		Utils.getInstances().onResume(UP.act);
	}
	@Override
	public void onPause (final String src, final Object reply)
	{
		if(init_flag==0)
		{
			init();
		}
		Utils.getInstances().onPause(UP.act);
	}
	@Override
	public void onDestroy (final String src, final Object reply)
	{
		
	}



	@Override
	public void onNewIntent (final String src, final Object reply)
	{

	}

	@Override
	public void onActivityResult (final String src, final Object reply)
	{

	}


}
