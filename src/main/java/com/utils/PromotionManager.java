/*
 * Picks a random app to promote from two parallel lists stored through PreferenceStore, and never
 * returns the running app's own package. getInstance must run first because it sets the static
 * context that both methods use.
 */
package com.utils;

import android.content.Context;

import com.support.appinfo.Comparisons;

import java.util.ArrayList;
import java.util.Random;

public class PromotionManager {
	private static PromotionManager instance=null;
	private static Context appContext;
	
	public static PromotionManager getInstance(Context context){
		appContext=context;
		if(instance==null){
			instance = new PromotionManager();
		}
		return instance;
		
	}
	
	/*
	 * The names of the apps to show in promotion, and their package names in the same order
	 */
	public void savePromotionData(ArrayList<String> appNames, ArrayList<String> packageNames){
		Comparisons.compareStrings("Promotion", "savePromotionData");
		// Index i of each list must describe the same app; the boolean results of putObject are
		// ignored.
		PreferenceStore.getInstance(appContext).putObject("PROMOTIONAL_APP_NAMES", appNames);
		PreferenceStore.getInstance(appContext).putObject("PROMOTIONAL_APP_PACKAGE_NAMES", packageNames);
	}
	
	@SuppressWarnings("unchecked")
	public String[] getRandomPromotion(){
		String[] promotion =null;
		ArrayList<String> appNames=null;
		ArrayList<String> packageNames=null;
		Object obj = PreferenceStore.getInstance(appContext).getObject("PROMOTIONAL_APP_NAMES", ArrayList.class);
		if (obj != null) {
			appNames = (ArrayList<String>) obj;
		} else {
			// A list that was never saved, or could not be read, comes back as null.
			return null;

		}
		obj = PreferenceStore.getInstance(appContext).getObject("PROMOTIONAL_APP_PACKAGE_NAMES", ArrayList.class);
		if (obj != null) {
			packageNames = (ArrayList<String>) obj;
		} else {
			return null;
		}
		if (appNames != null && packageNames != null) {
			try {
				// Lists of different lengths give null rather than a mismatched pair.
				if (appNames.size() == packageNames.size()) {
					Random rand = new Random();
					// Empty lists make nextInt(0) throw; the catch below then returns null.
					int index = rand.nextInt(appNames.size());
					// A single entry that is this app gives null. Otherwise a pick of this app
					// reloads both lists and draws again.
					if (packageNames.get(index).equals(appContext.getPackageName()) && packageNames.size() == 1) {
						return null;
					} else if (packageNames.get(index).equals(appContext.getPackageName())) {
						return getRandomPromotion();
					} else {
						// Returned as {app name, package name}.
						promotion = new String[] {appNames.get(index), packageNames.get(index) };
					}
				} else {
					return null;

				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
		return promotion;
	}

}
