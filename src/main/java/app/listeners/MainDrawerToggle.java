package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tornevo.core.activity.MainActivity;

public class MainDrawerToggle extends f.c_2 {
    public MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
    }

    @Override
    public void a(View view) {
        // e(1.0f) runs on every call; a.e receives g only when this.e is true.
        e(1.0f);
        if (this.e) {
            int state = this.g;
            a.e(state);
        }
    }
}
