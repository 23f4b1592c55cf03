/*
 * Reads the running app's user-visible label from the package manager, returning "(unknown)" when
 * the app's own package cannot be looked up.
 */
package com.support.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class AppLabelReader {
	Context context = null;

	public AppLabelReader(Context context) {
		this.context = context;
	}

	public String getAppLabel() {
	    ApplicationInfo applicationInfo = null;
	    PackageManager packageManager = context.getApplicationContext().getPackageManager();
	    
	    try{
	    	// Flag 0 asks for no extra metadata; a failed lookup leaves applicationInfo null,
	    	// which selects the fallback text below.
	    	applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
	    } catch (final NameNotFoundException e) {
	    	applicationInfo = null;
	    }
	    
	    return applicationInfo != null 
	            ? (String) packageManager.getApplicationLabel(applicationInfo) 
	                    : "(unknown)";
	}
}
