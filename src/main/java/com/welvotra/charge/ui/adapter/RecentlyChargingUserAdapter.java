package com.welvotra.charge.ui.adapter;

/**
 * Adapter for the home page's "recently charging" users. HomeFragment only declares a field of
 * this type and never fills it, so the class has no members yet.
 */
public class RecentlyChargingUserAdapter {
}
