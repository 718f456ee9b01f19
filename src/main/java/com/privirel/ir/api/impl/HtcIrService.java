/*
 * Drives HTC's CIRControl API, whose learn, transmit and cancel requests finish asynchronously as
 * Handler messages. start must run first, because it creates mControl, which stop, send, learn and
 * cancel all use. Each public method stores its CallbackContext in a static field. The static
 * HTCHandler reads that field when a message arrives, so a reply always completes the most
 * recently stored context. A learned frame is rebuilt as a decimal "frequency,pulse,..." string
 * and converted to hex by FrameUtils.
 */
package com.privirel.ir.api.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.privirel.ir.api.IrService;
import com.privirel.ir.api.utils.FrameUtils;
import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.cordova.CallbackContext;

/**
 * IR service for HTC model devices.
 *
 */
public class HtcIrService implements IrService {

	private static final String TYPE = "htc";

	/**
	 * Static so the static nested handler can reach it. Each call overwrites it, so overlapping
	 * requests share one reply target.
	 */
	private static CallbackContext callbackContext;

	private static final String TAG = HtcIrService.class.getSimpleName();

	/**
	 * Static for the handler's sake, and replaced by every constructor call.
	 */
	private static FrameUtils frameUtils;

	private final Context context;

	/**
	 * Null until start runs.
	 */
	private CIRControl mControl;

	private Handler mHandler;

	private List<UUID> mRIDs = new ArrayList<UUID>();

	private int interval;

	/**
	 * Handler for messages passed from the HTC API to the application. This is
	 * used by the HTC API.
	 *
	 */
	private static class HTCHandler extends Handler {

		private HtcIrData mLearntKey;

		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 1: {
				// Result of IR learning
				UUID rid = (UUID) msg.getData().getSerializable("RID");
				Log.e(TAG, "Receive IR Returned UUID: " + rid);
				mLearntKey = (HtcIrData) msg.getData().getSerializable("Result");
				if (mLearntKey != null) {
					// Data collection
					int freq = mLearntKey.getFrequency();
					int[] pattern = mLearntKey.getFrame();
					StringBuilder hex = new StringBuilder();
					hex.append(freq).append(",");
					for (int i = 0; i < pattern.length; i++) {
						hex.append(pattern[i]);
						if (i != pattern.length - 1) {
							hex.append(",");
						}
					}
					String frameHex = frameUtils.dec2hex(hex.toString());
					Log.i(TAG, "frame = " + frameHex);
					callbackContext.success(frameHex);
				} else {
					// Learning failed
					callbackContext.error(msg.arg1);
				}
				break;
			}
			case 2:
				// Result of transmitIRCmd
				UUID rid = (UUID) msg.getData().getSerializable("RID");
				Log.i(TAG, "Send IR Returned UUID: " + rid);
				// Only these three codes produce an error and an early return. Any other arg1
				// value is reported as success.
				switch (msg.arg1) {
				case 19:
					callbackContext.error("Use wrong arguments: " + rid);
					return;
				case 4:
					callbackContext.error("Hardware component is busy: " + rid);
					return;
				case 5:
					callbackContext.error("Too busy to send IR key: " + rid);
					return;
				default:
					break;
				}
				callbackContext.success("Send IR Returned UUID: " + rid);
				break;
			case 6:
				// Result of cancelCommand: nothing to do
				break;
			default:
				// Messages with unhandled codes fall through to Handler's default handling.
				super.handleMessage(msg);
				break;
			}
		}
	}

	/**
	 * Create a new HTC service.
	 *
	 * @param context Android context
	 */
	public HtcIrService(final Context context) {
		this.context = context;
		frameUtils = new FrameUtils();
		// With no Looper argument, the handler binds to the constructing thread's Looper, and its
		// messages run on that thread.
		mHandler = new HTCHandler();
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#isLearningSupported()
	 */
	@Override
	public boolean isLearningSupported() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#start(org.apache.cordova.CallbackContext)
	 */
	@Override
	public void start(final CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
		mControl = new CIRControl(context, mHandler);
		// success is sent right after start returns and does not wait for any message from
		// CIRControl.
		mControl.start();
		this.callbackContext.success(TYPE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#stop(org.apache.cordova.CallbackContext)
	 */
	@Override
	public void stop(final CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
		mControl.stop();
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#send(java.lang.String, org.apache.cordova.CallbackContext)
	 */
	@Override
	public void send(final String hexCommand, final CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
		Log.d(TAG, "hexFrame before " + hexCommand);
		int freq = frameUtils.getFrequencyFromHex(hexCommand);
		int[] frame = frameUtils.hex2dec(hexCommand, freq);
		Log.d(TAG, "frame length " + frame.length);
		Log.d(TAG, "mode " + " " + false);
		HtcIrData irKey = new HtcIrData(1, freq, frame);
		interval = irKey.getPeriod();
		// The returned UUID identifies this request. The outcome arrives later as a code 2 message
		// on the handler.
		UUID rid = mControl.transmitIRCmd(irKey, false);
		mRIDs.add(rid);
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#learn(org.apache.cordova.CallbackContext)
	 */
	@Override
	public void learn(final CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
		// The learned frame arrives later as a code 1 message.
		mControl.learnIRCmd(10);
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#cancel(org.apache.cordova.CallbackContext)
	 */
	@Override
	public void cancel(final CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
		// The handler ignores code 6, so this callback is never completed.
		UUID rid = mControl.cancelCommand();
		mRIDs.add(rid);
	}
}
