package com.privirel.ir.api.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.util.Log;

import com.privirel.ir.api.IrService;
import com.privirel.ir.api.utils.FrameUtils;

import org.apache.cordova.CallbackContext;

/**
 * IR service implementation using the <code>ConsumerIrManager</code> android
 * class. This will be used for Android version 19 and greater.
 *
 */
public class ConsumerIRService implements IrService {

	private final static String TYPE = "other";

	private static final String TAG = ConsumerIRService.class.getSimpleName();

	private final FrameUtils frameUtils;

	private final Context context;

	/**
	 * This is set only by start(), so send() depends on start() having run.
	 */
	private ConsumerIrManager consumerIrManager;

	/**
	 * Create a new consumer IR service.
	 *
	 * @param context Android context
	 */
	public ConsumerIRService(final Context context) {
		this.context = context;
		this.frameUtils = new FrameUtils();
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#isLearningSupported()
	 */
	@Override
	public boolean isLearningSupported() {
		// Without learning, learn() and cancel() do nothing and never invoke the callback.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#start(org.apache.cordova.CallbackContext)
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void start(final CallbackContext callbackContext) {
		// This only looks up the manager and reports the type "other". Whether an emitter exists
		// was already checked during plugin detection.
		consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
		callbackContext.success(TYPE);
	}

	/**
	 * No stop method available.
	 */
	@Override
	public void stop(final CallbackContext callbackContext) {
		// NO STOP METHOD AVAILABLE
	}

	/*
	 * (non-Javadoc)
	 * @see com.privirel.ir.api.IrService#send(java.lang.String, org.apache.cordova.CallbackContext)
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void send(final String hexCommand, final CallbackContext callbackContext) {
		try {
			Log.d(TAG, "send " + hexCommand);
			int freq = frameUtils.getFrequencyFromHex(hexCommand);
			// The carrier frequency comes from the hex frame and is passed alongside the converted
			// pattern to transmit.
			int[] pattern = frameUtils.hex2dec(hexCommand, freq);
			Log.d(TAG, "frequency=" + freq);
			consumerIrManager.transmit(freq, pattern);
			callbackContext.success("success");
		} catch (Exception e) {
			// Any failure, including a send before start(), is reported through the error callback
			// with the exception message.
			callbackContext.error("Exception: " + e.getMessage());
		}
	}

	/**
	 * Learning is not supported.
	 */
	@Override
	public void learn(final CallbackContext callbackContext) {
		// LEARN NOT SUPPORTED
	}

	/**
	 * Learning is not supported.
	 */
	@Override
	public void cancel(final CallbackContext callbackContext) {
		// NOTHING TO CANCEL
	}
}
