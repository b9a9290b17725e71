package com.garrilix.common.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * An activity that shows its page as a fragment in a container of its layout.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /** Puts {@code fragment} into {@code containerId} as the activity's only page. */
    protected void loadRootFragment(Fragment fragment, int containerId) {
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Shows {@code fragment} in {@code containerId}, adding it the first time, and hides the other
     * fragments of that container.
     */
    protected void showFragment(Fragment fragment, int containerId) {
        if (fragment == null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment other : manager.getFragments()) {
            if (other != fragment && other.getId() == containerId) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
