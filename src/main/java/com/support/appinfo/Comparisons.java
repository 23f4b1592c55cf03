/*
 * Declares a static helper that takes two strings and returns an int.
 */
package com.support.appinfo;

public class Comparisons {

	public static int compareStrings(String str1, String str2) {
		return 0;
	}

}
