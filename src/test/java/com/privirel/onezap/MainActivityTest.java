/*
 * Starts MainActivity under Robolectric and checks what its start sets up: the page loaded into
 * the Cordova web view, a translucent status bar, and the CordovaIr and AppInfo plugins. It then
 * calls AppInfo the way the page would.
 */
package com.privirel.onezap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;
import android.webkit.WebView;

import com.privirel.ir.CordovaIrPlugin;

import fendavik.cordova.plugins.appInfo.AppInfoPlugin;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsThePageWithBothPlugins() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity's private appView field holds the Cordova web view that owns the plugin
        // manager.
        CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");

        assertEquals("https://localhost/index.html", shadowOf((WebView) appView.getView()).getLastLoadedUrl());
        // A nonzero masked result means the window has FLAG_TRANSLUCENT_STATUS set.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertTrue(appView.getPluginManager().getPlugin("CordovaIr") instanceof CordovaIrPlugin);
        assertTrue(appView.getPluginManager().getPlugin("AppInfo") instanceof AppInfoPlugin);
    }

    @Test
    public void appInfoAnswersGetInfoAndRefusesOtherActions() throws Exception {
        CordovaWebView appView = PluginCall.startApp();

        PluginCall call = new PluginCall(appView, "AppInfo", "getInfo", "[]");
        assertTrue(call.handled && call.ok());
        // getInfo answers with a JSON object in the result's message, which is parsed here to read
        // each field.
        JSONObject info = new JSONObject(call.message());
        assertEquals("3.2.1", info.getString("version"));
        assertEquals(382, info.getInt("versionCode"));
        assertEquals("com.privirel.onezap", info.getString("name"));
        assertEquals("OneZap", info.getString("displayName"));
        assertFalse(info.getBoolean("debug"));

        // Any other action makes execute return false, so the call is not handled.
        assertFalse(new PluginCall(appView, "AppInfo", "getVersion", "[]").handled);
    }
}
