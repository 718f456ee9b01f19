/*
 * Stand-in for IRBlaster of LG's IRBlaster SDK, which no registry serves: the phone's IR blaster.
 * What it learns is the last pattern that it sent (a loopback); with nothing sent, learning fails
 * with ERR_NO_SIGNAL.
 */
package com.lge.hardware.IRBlaster;

import android.content.Context;

public class IRBlaster {

	public static final int ERR_NO_SIGNAL = 3;

	private IRBlasterCallback callback;

	private int resultCode;

	private LearnedIrData learnedData;

	/** What the blaster last sent, for tests to read. */
	public int frequency;
	public int[] pattern;

	private IRBlaster(final IRBlasterCallback callback) {
		this.callback = callback;
	}

	public static IRBlaster getIRBlaster(final Context context, final IRBlasterCallback callback) {
		return new IRBlaster(callback);
	}

	public void registerIRBlasterReadyCallback(final IRBlasterCallback callback) {
		this.callback = callback;
	}

	public void sendIRPattern(final int frequency, final int[] pattern) {
		this.frequency = frequency;
		this.pattern = pattern;
		resultCode = 0;
	}

	public void startIrLearning() {
		if (pattern == null) {
			resultCode = ERR_NO_SIGNAL;
		} else {
			StringBuilder data = new StringBuilder().append(frequency);
			for (int duration : pattern) {
				data.append(',').append(duration);
			}
			learnedData = new LearnedIrData();
			learnedData.Data = data.toString();
			resultCode = 0;
		}
		callback.learnIRCompleted(resultCode);
	}

	public int getLastResultcode() {
		return resultCode;
	}

	public LearnedIrData getLearnedData() {
		return learnedData;
	}
}
