/*
 * Stand-in for Samsung's "irda" system service of phones from before API 19, which IrdaService
 * calls by reflection. It keeps the frame that it was given.
 */
package com.privirel.standin;

public class IrdaStandIn {

	/** The frame last sent, "frequency,duration,...", for tests to read. */
	public String frame;

	public void write_irsend(final String frame) {
		this.frame = frame;
	}
}
