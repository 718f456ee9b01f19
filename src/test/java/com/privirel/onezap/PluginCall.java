package com.privirel.onezap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * One call of a plugin action, made as the page's bridge makes it, on the web view of a
 * MainActivity that Robolectric started. It keeps the last result that the plugin sent.
 */
public class PluginCall extends CallbackContext {

    public final boolean handled;

    private PluginResult result;

    public PluginCall(CordovaWebView appView, String plugin, String action, String args) throws JSONException {
        super("test", appView);
        handled = appView.getPluginManager().getPlugin(plugin).execute(action, new JSONArray(args), this);
        // Delivers what the plugin posted to the main thread's Handlers.
        ShadowLooper.idleMainLooper();
    }

    /** Starts the app and gives its web view. */
    public static CordovaWebView startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ReflectionHelpers.getField(activity, "appView");
    }

    @Override
    public void sendPluginResult(PluginResult pluginResult) {
        result = pluginResult;
    }

    public boolean ok() {
        return result.getStatus() == PluginResult.Status.OK.ordinal();
    }

    /** The result's message as JSON: a string comes quoted. */
    public String message() {
        return result.getMessage();
    }
}
