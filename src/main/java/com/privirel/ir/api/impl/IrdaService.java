package com.privirel.ir.api.impl;

import android.content.Context;
import android.util.Log;

import com.privirel.ir.api.IrService;
import com.privirel.ir.api.utils.FrameUtils;

import java.lang.reflect.Method;

import org.apache.cordova.CallbackContext;

/**
 * IR service for Samsung model devices.
 *
 */
public class IrdaService implements IrService {

	private final static String TYPE = "irda";

	private static final String TAG = IrdaService.class.getSimpleName();

	private CallbackContext callbackContext;

	private FrameUtils frameUtils;

	private Context applicationContext;

	/**
	 * Both this and sendMethod are set by start(). A send before start fails inside its try and
	 * reports the error callback.
	 */
	private Object irdaService;
	private Method sendMethod;

	/**
	 * Create a new service for Samsung devices.
	 *
	 * @param applicationContext Application context
	 */
	public IrdaService(final Context applicationContext) {
		this.applicationContext = applicationContext;
		this.frameUtils = new FrameUtils();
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
	public void start(final CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
		// Look up the irda service and its send method
		irdaService = applicationContext.getSystemService("irda");
		final Class<?> irdaServiceClass = irdaService.getClass();
		try {
			sendMethod = irdaServiceClass.getMethod("write_irsend", String.class);
		} catch (Exception e) {
			this.callbackContext.error("Failed to start irdaService");
			Log.e(TAG, "Failed to compute screen size", e);
			return;
		}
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
	@Override
	public void send(final String hexCommand, final CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
		Log.d(TAG, "command before " + hexCommand);
		int freq = frameUtils.getFrequencyFromHex(hexCommand);
		int[] pattern = frameUtils.hex2dec(hexCommand, freq);
		StringBuilder hex = new StringBuilder();
		// The send format is decimal "freq,p1,p2,...". For example, 38000 with pattern {10,20}
		// gives "38000,10,20".
		hex.append(freq).append(",");
		for (int i = 0; i < pattern.length; i++) {
			hex.append(pattern[i]);
			if (i != pattern.length - 1) {
				hex.append(",");
			}
		}
		try {
			Log.d(TAG, "send frame " + hex);
			// send() blocks the calling thread for the command length plus 50 ms before reporting
			// success. For example, 120 gives a 170 ms sleep.
			int commandLength = frameUtils.getPeriodFromFrame(freq, pattern);
			sendMethod.invoke(irdaService, hex.toString());
			Thread.sleep(commandLength + 50);
			callbackContext.success();
		} catch (Exception e) {
			callbackContext.error("Send error: " + hexCommand);
			Log.e(TAG, "Failed to send " + hexCommand, e);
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
