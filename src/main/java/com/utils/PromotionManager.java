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
	 * list1 is list of app names to show in promotion
	 * list2 is list of package names of apps to show in promotion
	 */
	public void savePromotionData(ArrayList<String> list1, ArrayList<String> list2){
		Comparisons.compareStrings("Promotion", "savePromotionData");
		PreferenceStore.getInstance(appContext).putObject("PROMOTIONAL_APP_NAMES", list1);
		PreferenceStore.getInstance(appContext).putObject("PROMOTIONAL_APP_PACKAGE_NAMES", list2);
	}
	
	@SuppressWarnings("unchecked")
	public String[] getRandomPromotion(){
		String[] promotion =null;
		ArrayList<String> list1=null;
		ArrayList<String> list2=null;
		Object obj =null;
		obj = PreferenceStore.getInstance(appContext).getObject("PROMOTIONAL_APP_NAMES", ArrayList.class);
		if (obj != null) {
			list1 = (ArrayList<String>) obj;
		} else {
			return null;

		}
		obj = PreferenceStore.getInstance(appContext).getObject("PROMOTIONAL_APP_PACKAGE_NAMES", ArrayList.class);
		if (obj != null) {
			list2 = (ArrayList<String>) obj;
		} else {
			return null;
		}
		if (list1 != null && list2 != null) {
			try {
				if (list1.size() == list2.size()) {
					Random rand = new Random();
					int index = rand.nextInt(list1.size());
					if (list2.get(index).equals(appContext.getPackageName()) && list2.size() == 1) {
						return null;
					} else if (list2.get(index).equals(appContext.getPackageName())) {
						return getRandomPromotion();
					} else {
						promotion = new String[] {list1.get(index), list2.get(index) };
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
