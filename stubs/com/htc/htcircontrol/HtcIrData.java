/*
 * Stand-in for HtcIrData of HTC's CIR SDK, which no registry serves: an IR frame as the phone's
 * CIR module takes and learns it, a carrier frequency and the frame's cycle counts.
 */
package com.htc.htcircontrol;

import java.io.Serializable;

public class HtcIrData implements Serializable {

	private final int frequency;

	private final int[] frame;

	public HtcIrData(final int repeatCount, final int frequency, final int[] frame) {
		this.frequency = frequency;
		this.frame = frame;
	}

	public int getFrequency() {
		return frequency;
	}

	public int[] getFrame() {
		return frame;
	}

	/**
	 * @return The frame's duration in milliseconds, from its cycles and frequency.
	 */
	public int getPeriod() {
		long cycles = 0;
		for (int cycle : frame) {
			cycles += cycle;
		}
		return (int) (cycles * 1000 / frequency);
	}
}
