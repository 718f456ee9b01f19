package com.privirel.ir.api.impl;

import android.content.Context;
import android.util.Log;

import com.privirel.ir.api.IrService;
import com.privirel.ir.api.utils.FrameUtils;
import com.lge.hardware.IRBlaster.Device;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;
import com.lge.hardware.IRBlaster.LearnedIrData;

import java.util.Arrays;

import org.apache.cordova.CallbackContext;

/**
 * IR service for LG model devices.
 *
 */
public class LgIrService implements IrService {

	private static final String TYPE = "LG";

	private static final String TAG = LgIrService.class.getSimpleName();

	private final FrameUtils frameUtils;

	private final Context context;

	private Device deviceSelected;

	private IRBlaster mIr = null;

	/**
	 * Create a new LG IR service.
	 *
	 * @param context Android context
	 */
	public LgIrService(final Context context) {
		this.context = context;
		this.frameUtils = new FrameUtils();
		// getIRBlaster requires a callback, and this one ignores every event. learn() registers
		// its own callback later.
		IRBlasterCallback temporalCallback = new IRBlasterCallback() {
			@Override
			public void newDeviceId(int arg0) {
			}
			@Override
			public void learnIRCompleted(int arg0) {
			}
			@Override
			public void failure(int arg0) {
			}
			@Override
			public void IRBlasterReady() {
			}
		};
		mIr = IRBlaster.getIRBlaster(this.context, temporalCallback);
		// Construction completes even without a blaster. createService checks getmIr() and returns
		// null in that case.
		if (null == mIr) {
			Log.e(TAG, "No LG IR Blaster found in this device");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#isLearningSupported()
	 */
	@Override
	public boolean isLearningSupported() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#start(org.apache.cordova.CallbackContext)
	 */
	@Override
	public void start(CallbackContext callbackContext) {
		// start only reports the type. The blaster was already obtained in the constructor.
		callbackContext.success(LgIrService.TYPE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#send(java.lang.String, org.apache.cordova.CallbackContext)
	 */
	@Override
	public void send(String hexFrame, CallbackContext callbackContext) {
		Log.d(TAG, "hexFrame before " + hexFrame);
		int freq = frameUtils.getFrequencyFromHex(hexFrame);
		int[] frame = frameUtils.hex2dec(hexFrame, freq);
		Log.d(TAG, "frame length " + frame.length);
		Log.d(TAG, "frame " + Arrays.toString(frame));
		Log.d(TAG, "frequency " + freq);
		try {
			// Any exception from the LG call is turned into the error callback carrying the
			// original hex frame.
			mIr.sendIRPattern(freq, frame);
			callbackContext.success();
		} catch (Exception e) {
			callbackContext.error("Send error: " + hexFrame);
			Log.e(TAG, "Failed to send " + hexFrame, e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#learn(org.apache.cordova.CallbackContext)
	 */
	@Override
	public void learn(final CallbackContext callbackContext) {
		// Register the callback for learning
		mIr.registerIRBlasterReadyCallback(new IRBlasterCallback() {

			// This callback is registered before startIrLearning, so the completion event reaches
			// this call's callbackContext.
			@Override
			public void IRBlasterReady() {
				Log.d(TAG, "IRBlaster ready.");
			}

			@Override
			public void learnIRCompleted(int result) {
				// On result 0, LearnedIrData.Data is returned as is. Unlike the HTC path, it is
				// not converted through FrameUtils.
				if (result == 0) {
					Log.d(TAG, "Learning process completed.");
					// Once the learning process is completed, read the data.
					LearnedIrData mLearnedIrData = mIr.getLearnedData();
					callbackContext.success(mLearnedIrData.Data);
				} else {
					Log.d(TAG, "Learning process failed. status=" + result);
					// A nonzero result is passed to the error callback as an integer.
					callbackContext.error(result);
				}
			}

			@Override
			public void newDeviceId(int id) {
				Log.d(TAG, "New Device Id : " + id);
			}

			@Override
			public void failure(int arg0) {
			}
		});

		// Start IR learning
		mIr.startIrLearning();

		// Get the last status
		int resultStatus = mIr.getLastResultcode();
		// Only a zero status is logged here. The caller hears the outcome solely through
		// learnIRCompleted.
		if (resultStatus == 0) {
			// Learning process is ready. Wait until the learning is completed
			// with the callback.
			Log.d(TAG, "Learning process is started. Waiting for the callback...");
		}
	}

	/**
	 * No stop method available.
	 */
	@Override
	public void stop(CallbackContext callbackContext) {
	}

	/**
	 * No cancel method available.
	 */
	@Override
	public void cancel(CallbackContext callbackContext) {
	}

	public IRBlaster getmIr() {
		return mIr;
	}

	/**
	 * Create new LG IR Plugin Service
	 * 
	 * @param context the application context
	 * @return IR Plugin Service instance, or <code>null</code> if there is no 
	 * IR blaster available.
	 */
	public static IrService createService(Context context) {
		// Returns null instead of an instance without a blaster, so the plugin treats the device
		// as incompatible.
		LgIrService service = new LgIrService(context);
		if (null != service.getmIr()) {
			return service;
		} else {
			return null;
		}
	}
}
