/*
 * Stand-in for LearnedIrData of LG's IRBlaster SDK, which no registry serves: a learnt signal.
 */
package com.lge.hardware.IRBlaster;

public class LearnedIrData {

	/** The signal in the blaster's text form: the frequency, then the pattern, comma-separated. */
	public String Data;
}
