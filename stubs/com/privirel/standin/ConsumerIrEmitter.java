/*
 * Stand-in for a phone's IR emitter, the "consumer_ir" system service behind Android's
 * ConsumerIrManager. Registered as that binder, it keeps what it was asked to transmit.
 */
package com.privirel.standin;

import android.hardware.IConsumerIrService;

public class ConsumerIrEmitter extends IConsumerIrService.Stub {

	/** What the emitter last transmitted, for tests to read. */
	public int frequency;
	public int[] pattern;

	@Override
	public boolean hasIrEmitter() {
		return true;
	}

	@Override
	public void transmit(final String packageName, final int frequency, final int[] pattern) {
		this.frequency = frequency;
		this.pattern = pattern;
	}

	@Override
	public int[] getCarrierFrequencies() {
		return new int[0];
	}
}
