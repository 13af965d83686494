/*
 * Static helpers that run fragment transactions, either on an activity's support fragment manager
 * or on the manager a given fragment belongs to. Fragments added or replaced without an explicit
 * tag are tagged with their class's simple name, which lets the findFragment() helpers look them
 * up by class later. Every animated call reads the shared enterAnim and exitAnim fields, so
 * setAnimations() changes the animation of every later transaction in the app.
 */
package com.welvotra.charge.ui.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.welvotra.charge.R;

public class FragmentNavigator {

    /**
     * Default fade pair used by all animated transactions until setAnimations() replaces it;
     * nothing restores it afterwards.
     */
    public static int enterAnim = R.anim.anim_fade_in;

    public static int exitAnim = R.anim.anim_fade_out;

    public static void setAnimations(int animIn, int animOut) {
        enterAnim = animIn;
        exitAnim = animOut;
    }

    /**
     * Replaces the container's content and records the change on the back stack, so Back pops it
     * and restores the previous fragment. commit() runs later, so the new fragment cannot be found
     * by tag until the transaction has executed.
     */
    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment newFragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(containerId, newFragment, newFragment.getClass().getSimpleName());
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Same as the activity overload, but uses the FragmentManager the given fragment is attached
     * to, so the container must belong to that manager's host.
     */
    public static void replaceFragment(Fragment context, int containerId, Fragment newFragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(containerId, newFragment, newFragment.getClass().getSimpleName());
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Sets the animations before replace(), so they apply to the replacement. No back stack entry
     * is made, so Back does not restore the old fragment.
     */
    public static void replaceFragmentAnimated(FragmentActivity activity, int containerId, Fragment newFragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.replace(containerId, newFragment, newFragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * A plain replace with no animation and no back stack entry.
     */
    public static void replaceFragmentSimple(Fragment context, int containerId, Fragment newFragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(containerId, newFragment, newFragment.getClass().getSimpleName());
        ft.commit();
    }


    /**
     * Adds on top of any fragments already in the container instead of replacing them.
     */
    public static void addFragment(Fragment context, int containerId, Fragment newFragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(containerId, newFragment, newFragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Uses the caller's tag, so a lookup by class finds this fragment only if the tag equals the
     * simple class name.
     */
    public static void addFragmentWithTag(Fragment context, int containerId, Fragment newFragment, String tag) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(containerId, newFragment, tag);
        ft.commit();
    }

    /**
     * commitNowAllowingStateLoss() runs the add at once, so the fragment exists when the method
     * returns. It does not throw if the activity state was already saved, but the change can then
     * be lost on restore. A commitNow transaction cannot be put on the back stack.
     */
    public static void addFragmentImmediately(FragmentActivity activity, int containerId, Fragment newFragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.add(containerId, newFragment, newFragment.getClass().getSimpleName());
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Only reveals a fragment already added and hidden in this manager; it does not add one.
     */
    public static void showFragment(FragmentActivity activity, Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.show(fragment);
        ft.commit();
    }

    public static void showFragment(Fragment context, Fragment newFragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.show(context);
        ft.commit();
    }


    /**
     * Hides the fragment without removing it, so it keeps its state and views and showFragment()
     * can reveal it again.
     */
    public static void hideFragment(FragmentActivity activity, Fragment newFragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(newFragment);
        ft.commit();
    }

    public static void hideFragment(Fragment context, Fragment newFragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.hide(context);
        ft.commit();
    }

    /**
     * The fragment leaves its container with no back stack entry, so Back cannot bring it back.
     */
    public static void removeFragment(Fragment context, Fragment newFragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(newFragment);
        ft.commit();
    }

    /**
     * Looks up by the class's simple name, the tag used by add and replace; returns null if no
     * fragment has that tag.
     */
    public static Fragment findFragment(FragmentActivity activity, Class<?> fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(fragment.getSimpleName());
    }

    public static Fragment findFragment(Fragment context, Class<?> fragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        return fragmentManager.findFragmentByTag(fragment.getSimpleName());
    }

    /**
     * Delegates with the simple class name as the tag.
     */
    public static Fragment findFragmentByClass(Fragment context, Class<?> fragment) {
        return findFragmentByTag(context, fragment, fragment.getSimpleName());
    }

    public static Fragment findFragmentByTag(Fragment context, Class<?> fragment, String tag) {
        FragmentManager fragmentManager = context.getFragmentManager();
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Queues a pop of the latest back stack entry; if the back stack is empty, nothing happens.
     */
    public static void popBackStack(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.popBackStack();
    }

}
