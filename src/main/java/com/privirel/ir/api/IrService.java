package com.privirel.ir.api;

import org.apache.cordova.CallbackContext;

/**
 * Service interface for cordovaIr plugin. Implementations of this interface
 * will perform the operations necessary for learning and sending IR frames.
 *
 */
public interface IrService {

	/**
	 * Check for learning capability. Some models do not have the learning
	 * capability.
	 *
	 * @return <code>true</code> if learning is supported, <code>false</code>
	 *         otherwise.
	 */
	public boolean isLearningSupported();

	/**
	 * Start the IR service. This method will be called from CordovaIr api.
	 *
	 * @param callbackContext
	 *            Cordova API callback context.
	 */
	public void start(final CallbackContext callbackContext);

	/**
	 * Stop the IR service. This method will be called from CordovaIr api.
	 *
	 * @param callbackContext
	 *            Cordova API callback context.
	 */
	public void stop(final CallbackContext callbackContext);

	/**
	 * Send a HEX encoded IR frame. In order to send a frame, the service must
	 * be started using <code>start(...)</code>. This method will be
	 * called from CordovaIr api.
	 *
	 * @param hexCommand
	 *            HEX encoded IR frame (including frequency).
	 * @param callbackContext
	 *            Cordova API callback context.
	 */
	public void send(final String hexCommand, final CallbackContext callbackContext);

	/**
	 * Wait for a IR frame to be learnt. This should be implemented if learning
	 * is supported and the callback method <code>success(result)</code> should
	 * be called with the HEX encoded IR frame (including frequency) read.
	 * This method will be called from CordovaIr api.
	 *
	 * @param callbackContext
	 *            Cordova API callback context.
	 */
	public void learn(final CallbackContext callbackContext);

	/**
	 * Cancel the behavior initiated through the <code>learn(...)</code>
	 * method. This method will be called from CordovaIr api.
	 *
	 * @param callbackContext
	 *            Cordova API callback context.
	 */
	public void cancel(final CallbackContext callbackContext);
}
