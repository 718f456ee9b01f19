/*
 * Stand-in for CIRControl of HTC's CIR SDK, which no registry serves: the phone's IR module. It
 * answers through the handler that it was given, as the SDK does: message 2 after a send, 1 after
 * learning and 6 after a cancel, each with the request id under "RID". What it learns is the
 * last frame that it sent (a loopback); with nothing sent, learning fails with ERR_NO_FRAME.
 */
package com.htc.circontrol;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.htc.htcircontrol.HtcIrData;

import java.util.UUID;

public class CIRControl {

	public static final int ERR_NO_FRAME = 7;

	private final Handler handler;

	/** What the module last received, for tests to read. */
	public boolean started;
	public HtcIrData sent;
	public boolean cancelled;

	public CIRControl(final Context context, final Handler handler) {
		this.handler = handler;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public UUID transmitIRCmd(final HtcIrData data, final boolean dropRepeated) {
		sent = data;
		return answer(2, 0, null);
	}

	public UUID learnIRCmd(final int timeout) {
		return answer(1, sent == null ? ERR_NO_FRAME : 0, sent);
	}

	public UUID cancelCommand() {
		cancelled = true;
		return answer(6, 0, null);
	}

	private UUID answer(final int what, final int result, final HtcIrData learnt) {
		UUID rid = UUID.randomUUID();
		Message msg = handler.obtainMessage(what, result, 0);
		msg.getData().putSerializable("RID", rid);
		if (learnt != null) {
			msg.getData().putSerializable("Result", learnt);
		}
		msg.sendToTarget();
		return rid;
	}
}
