/*
 * Wires every menu control to a MainMenuClickListener whose type is the control's index in
 * MENU_CONTROLS, and the drawer to an ItemSelectedListener. Two dialogs come from buildDialog: a
 * cancelable exit dialog, shown on Back, and a non-cancelable policy dialog, shown only while the
 * "AcceptPolicy" preference is false. The banner is set up only through onPolicyAccepted, so it
 * stays absent until the policy is accepted.
 */
package com.tortarix.radiology.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.tortarix.radiology.R;

import ads.BannerUtils;

import base.PolicyDialog;
import base.TextHost;

import navigation.ItemSelectedListener;

import prefs.PreferencesHolder;

import ui.listeners.MainMenuClickListener;
import ui.listeners.PolicyClickListener;

/**
 * The main menu: one control per module or screen, a drawer of app actions, the privacy policy
 * dialog until it is accepted, and an exit dialog on Back.
 */
public class MainActivity extends TextHost {
    /** The menu controls, indexed by their MainMenuClickListener type; 6 and 7 are the exit dialog's. */
    private static final int[] MENU_CONTROLS = {R.id.menu_troa_ms, R.id.menu_notions, R.id.menu_articles,
            R.id.menu_about, R.id.menu_website, R.id.menu_drawer, 0, 0, R.id.menu_search, R.id.menu_references,
            R.id.menu_chat, R.id.menu_troa_mi, R.id.menu_trv, R.id.menu_rachis, R.id.menu_crane,
            R.id.menu_mammography, R.id.menu_quiz};

    public PreferencesHolder preferences;
    public DrawerLayout drawerLayout;
    public PolicyDialog exitDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kind 1 is the same preferences kind ContentRepository uses for its preferences.
        preferences = new PreferencesHolder(getApplicationContext(), 1);
        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.listener = new ItemSelectedListener(this);
        navigationView.inflateMenu(R.menu.drawer_menu);

        // The index is the listener type and zero entries are skipped; for example, index 8 wires
        // menu_search to type 8, while types 6 and 7 are left for the exit dialog.
        for (int type = 0; type < MENU_CONTROLS.length; type++) {
            if (MENU_CONTROLS[type] != 0) {
                findViewById(MENU_CONTROLS[type]).setOnClickListener(new MainMenuClickListener(this, type));
            }
        }

        View exitView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        // Cancelable, so Back or an outside touch closes it like the stay action.
        exitDialog = buildDialog(exitView, true);
        exitView.findViewById(R.id.action_exit).setOnClickListener(new MainMenuClickListener(this, 6));
        exitView.findViewById(R.id.action_stay).setOnClickListener(new MainMenuClickListener(this, 7));

        // A missing flag reads as false, so the policy dialog shows until the flag is stored as
        // true.
        if (preferences.prefs.getBoolean("AcceptPolicy", false)) {
            onPolicyAccepted();
        } else {
            View policyView = getLayoutInflater().inflate(R.layout.dialog_policy, null);
            // Not cancelable, so only the accept or decline buttons close it; each listener also
            // gets the dialog.
            PolicyDialog policyDialog = buildDialog(policyView, false);
            policyView.findViewById(R.id.action_accept).setOnClickListener(new PolicyClickListener(this, policyDialog, 0));
            policyView.findViewById(R.id.action_decline).setOnClickListener(new PolicyClickListener(this, policyDialog, 1));
            policyDialog.show();
        }
    }

    private PolicyDialog buildDialog(View view, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The view and cancel flag are written into the builder's AlertParams before create(),
        // which yields the PolicyDialog.
        builder.params.view = view;
        builder.params.cancelable = cancelable;
        return builder.create();
    }

    /** The policy is accepted: the banner may show. */
    public void onPolicyAccepted() {
        BannerUtils.setupBanner(this, findViewById(R.id.bannerLayout));
    }

    @Override
    public void onBackPressed() {
        // Back never leaves at once and does not call super; the exit dialog's buttons decide.
        exitDialog.show();
    }
}
