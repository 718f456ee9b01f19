/*
 * Answers the "getInfo" action with a JSON object of this app's version name, version code,
 * package name, display label and debug flag, sent through the success callback. Any other action
 * returns false, which Cordova treats as unhandled.
 */
package fendavik.cordova.plugins.appInfo;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import java.lang.reflect.Field;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoPlugin extends CordovaPlugin {

	@Override
	public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
		if (action.equals("getInfo")) {
    		Activity context = this.cordova.getActivity();
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

				boolean isDebug = false;
				try {
					// Looks for a BuildConfig class under the package name. If the class or its
					// static DEBUG field can't be found or read, the exception is swallowed and
					// debug stays false.
					Class<?> clazz = Class.forName(pi.packageName + ".BuildConfig");
					Field field = clazz.getField("DEBUG");
					isDebug = field.getBoolean(null);
				} catch (Exception ex) {
					// NOP
				}

				JSONObject info = new JSONObject();
				info.put("version", pi.versionName);
				info.put("versionCode", pi.versionCode);
				info.put("name", pi.packageName);
				info.put("displayName", pm.getApplicationLabel(pi.applicationInfo));
				info.put("debug", isDebug);

				callbackContext.success(info);
			} catch (NameNotFoundException e) {
				callbackContext.error(e.getMessage());
			}
			// Returns true even after an error, since the outcome has already gone out through the
			// callback.
			return true;
		}

		return false;
	}
}
