package com.rallaza.android;

/**
 * Base screen of the screens that show a banner in adLayout.
 */
public class AdBaseActivity extends BaseActivity {
}
