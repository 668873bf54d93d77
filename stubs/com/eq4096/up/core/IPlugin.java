// Stand-in for the UP box's plug-in interface (the host's API, not served): the methods UnicomWoPay overrides.
package com.eq4096.up.core;

public interface IPlugin
{
	void init();
	void init2() throws Exception;
	String getInfo();
	void exec(String src, Object reply);
	void onResume(String src, Object reply);
	void onPause(String src, Object reply);
	void onDestroy(String src, Object reply);
	void onNewIntent(String src, Object reply);
	void onActivityResult(String src, Object reply);
}
