package com.lannorel.musicsync.fragments;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one fragment at a time in a container view and remembers which one is current. Each switch
 * either detaches or removes the previous fragment, then adds or reattaches the new one, all in a
 * single transaction.
 */
public class FragmentSwitcher {
    private FragmentManager fragmentManager;

    private Fragment currentFragment;
    private String currentFragmentTag;

    private @IdRes
    int containerViewId;

    public FragmentSwitcher(FragmentManager fragmentManager, @IdRes int containerViewId) {
        this.fragmentManager = fragmentManager;
        this.containerViewId = containerViewId;
    }

    public void switchTo(Fragment fragment, String fragmentTag) {
        switchTo(fragment, fragmentTag, false, false);
    }

    public void switchTo(Fragment fragment, String fragmentTag, boolean removeOnSwitch) {
        switchTo(fragment, fragmentTag, removeOnSwitch, false);

    }

    private void switchTo(Fragment fragment, String fragmentTag, boolean removeOnSwitch, boolean forceSwitch) {
        // Switching to the fragment already shown does nothing unless forced.
        if (fragment != currentFragment || forceSwitch) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (currentFragment != null) {
                if (removeOnSwitch) {
                    transaction.remove(currentFragment);
                } else {
                    transaction.detach(currentFragment);
                }
            }

            // The tag decides between add and attach: a tag the manager does not know yet means
            // the fragment is added to the container. Otherwise the fragment passed in is
            // reattached.
            if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
                transaction.add(containerViewId, fragment, fragmentTag);
            } else {
                transaction.attach(fragment);
            }
            currentFragment = fragment;
            currentFragmentTag = fragmentTag;
            // This commits even after the activity saved its state, at the risk of the change
            // being lost on restore.
            transaction.commitAllowingStateLoss();

        }
    }

    /**
     * Forcing a switch to the current fragment detaches and attaches it again in one transaction.
     */
    public void reattach() {
        switchTo(currentFragment, currentFragmentTag, false, true);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
