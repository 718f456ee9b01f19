/*
 * Picks one infrared backend for the device on first need, caches it in the service field, and
 * forwards each JavaScript action to it through the shared IrService interface. On API 19 and
 * above, a device with a ConsumerIrManager emitter gets the HTC backend when the HTC CIR module
 * package is installed, and ConsumerIRService otherwise. Older devices are matched by vendor
 * instead. Results go back to JavaScript through the CallbackContext, either directly here or
 * later from the chosen backend. If no backend can be built, every known action fails with
 * "Incompatible device".
 */
package com.privirel.ir;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.util.Log;

import com.privirel.ir.api.IrService;
import com.privirel.ir.api.impl.ConsumerIRService;
import com.privirel.ir.api.impl.HtcIrService;
import com.privirel.ir.api.impl.IrdaService;
import com.privirel.ir.api.impl.LgIrService;
import com.privirel.ir.api.utils.DeviceType;

import java.util.Arrays;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova Ir Plugin implementation.
 * <p/>
 * Will invoke API methods accordingly and return callback whenever necessary.
 */
public class CordovaIrPlugin extends CordovaPlugin {
    private static final String TAG = CordovaIrPlugin.class.getSimpleName();

    /**
     * Ir service used for learning and sending frames
     */
    private IrService service;

    /**
     * Create the service to learn/send frames.
     *
     * @return The service, depending on the platform version and the device
     * model.
     */
    private IrService getService() {
        // Only a non-null result is cached. While no backend is found, the whole detection runs
        // again on every call.
        if (service == null) {
            Context context = cordova.getActivity().getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ConsumerIrManager consumerIrManager = (ConsumerIrManager) cordova.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
                if (consumerIrManager != null && consumerIrManager.hasIrEmitter()) {
                    Log.i(TAG, "Ir emitter available");
                    // Even when a standard emitter exists, an installed HTC CIR module takes
                    // priority and selects the HTC backend.
                    if (hasPackage("com.htc.cirmodule", context)) {
                        Log.d(TAG, "service='HtcIrService'");
                        service = new HtcIrService(context);
                    } else {
                        Log.d(TAG, "service='ConsumerIRService'");
                        service = new ConsumerIRService(context);
                    }
                } else {
                    Log.i(TAG, "Ir emitter not available");
                }
            } else if (DeviceType.isSamsung()) {
                // Pre-KitKat Samsung devices get IrdaService only when the "irda" system service
                // exists. Otherwise service stays null.
                Object systemService = context.getSystemService("irda");
                Log.d(TAG, "service='IrdaService'");
                if (systemService != null) {
                    service = new IrdaService(context);
                }
            } else if (DeviceType.isHtc() && hasPackage("com.htc.cirmodule", context)) {
                Log.d(TAG, "service='HtcIrService'");
                service = new HtcIrService(context);
            } else if (DeviceType.isLg()) {
                // createService returns null when no LG blaster is found, so service can remain
                // null here.
                service = LgIrService.createService(context);
                Log.d(TAG, "service='LgIrService'");
            }
        }
        if (service == null) {
            Log.i(TAG, "Ir emitter not available");
        }
        return service;
    }

    /**
     * Process the action call.
     */
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) {
        // Only the unknown-action branch sets this to false. Failures of known actions still
        // return true and are reported through the callback instead.
        boolean isValidAction = true;
        Log.d(TAG, "execute " + action);
        try {
            if ("start".equals(action)) {
                // start is posted to the UI thread, so execute returns before the callback fires.
                // Creating the backend here matters for HtcIrService, whose constructor makes a
                // Handler bound to the current thread's Looper.
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IrService service = getService();
                        if (service == null) {
                            callbackContext.error("Incompatible device");
                        } else {
                            service.start(callbackContext);
                        }
                    }
                });

            } else if (Arrays.asList("isLearningSupported", "stop", "send", "learn", "cancel").contains(action)
                    && this.getService() == null) {
                callbackContext.error("Incompatible device");

            } else if ("isLearningSupported".equals(action)) {
                JSONObject obj = new JSONObject();
                // The reply is for example {"supported": true} for HtcIrService and {"supported":
                // false} for the other backends shown.
                obj.put("supported", this.getService().isLearningSupported());
                callbackContext.success(obj);

            } else if ("stop".equals(action)) {
                // Completing the callback is left to the backend. Some backends, such as
                // ConsumerIRService for stop, learn and cancel, never call it.
                this.getService().stop(callbackContext);

            } else if ("send".equals(action)) {
                // Argument 0 is the hex frame, including frequency. If it is missing, the
                // JSONException below is logged and reported through the error callback.
                String hexFrame = args.getString(0);
                this.getService().send(hexFrame, callbackContext);

            } else if ("learn".equals(action)) {
                this.getService().learn(callbackContext);

            } else if ("cancel".equals(action)) {
                this.getService().cancel(callbackContext);

            } else {
                callbackContext.error("Unknown action: " + action);
                isValidAction = false;
            }
        } catch (JSONException je) {
            // A JSONException can come from args.getString(0) in send or from obj.put in
            // isLearningSupported.
            Log.e(TAG, "Failed to execute " + action, je);
            callbackContext.error("Failed to execute " + action);
        }
        return isValidAction;
    }

    /**
     * Check whether the specified package is available
     *
     * @param name
     *            Package name to check for
     * @return Return <code>true</code> if the package is available.
     *         <code>false</code> otherwise.
     */
    public static boolean hasPackage(final String name, final Context context) {
        boolean hasPackage = false;
        PackageManager pm = context.getPackageManager();
        // Flags of 0 return the basic list of installed applications. The loop stops at the first
        // exact package-name match.
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(name)) {
                hasPackage = true;
                break;
            }
        }
        return hasPackage;
    }
}
