/*
 * Stand-in for IRBlasterCallback of LG's IRBlaster SDK, which no registry serves: the events
 * that the phone's IR blaster reports.
 */
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {

	void IRBlasterReady();

	void learnIRCompleted(int result);

	void newDeviceId(int id);

	void failure(int error);
}
