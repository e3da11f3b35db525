/*
 * Extends ActionBarDrawerToggle and passes the activity, drawer, toolbar and two description
 * resource ids to the superclass; onDrawerOpened only calls the inherited behaviour.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tornevo.core.activity.MainActivity;

public class MainDrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {
    public MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
    }
}
