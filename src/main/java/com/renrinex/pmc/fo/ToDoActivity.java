package com.renrinex.pmc.fo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rey.material.widget.TabIndicatorView;
import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fragments.FOHome;
import com.renrinex.pmc.fragments.ToDoFragment;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.DraftListSwipeTabs;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.SharedPrefManager;
import com.renrinex.pmc.views.CustomViewPager;

import java.util.ArrayList;

/**
 * To-do list of assigned activities, for the FO ("Todo") or the supervisor ("SVTodo"), the type the
 * home tile stored with SharedPrefManager.setTodoType. The tabs of getSwipeTabsInToDo show the
 * assignments by activity and by geography (FOHome) and by date (ToDoFragment). The location
 * results of the tabs' radius filter come back here and are passed on to them as the "ToDo" local
 * broadcasts they listen for.
 */
public class ToDoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_do);
        ConstantsPMC.getInstance().getLanguageConfigurations(this);
        CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_toDoText()));

        String todoType = SharedPrefManager.getTodoType(this);
        CustomViewPager vp = findViewById(R.id.main_vp);
        vp.setAdapter(new PagerAdapter(getSupportFragmentManager(), GetDataFromDB.getInstance().getSwipeTabsInToDo(), todoType));
        TabIndicatorView tiv = findViewById(R.id.main_tiv);
        tiv.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(vp));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * LocationUtils.requestPermissions asks with FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendLocalBroadcast("android.intent.action.ToDoLocationPermissionGranted");
            } else {
                sendLocalBroadcast("android.intent.action.ToDoLocationPermissionDenied");
            }
        }
    }

    /**
     * FetchLocation asks to turn the GPS on with FetchLocation.REQUEST_CHECK_SETTINGS.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FetchLocation.REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                sendLocalBroadcast("android.intent.action.ToDoGPSTurnedOnResult");
            } else {
                sendLocalBroadcast("android.intent.action.ToDoGPSNotTurnedOnResult");
            }
        }
    }

    private void sendLocalBroadcast(String action) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    /**
     * Tab keys "Activity" and "GEO" are FOHome lists (FOHome tells them apart by "Activity"),
     * "Calendar" is the ToDoFragment list.
     */
    private static class PagerAdapter extends FragmentStatePagerAdapter {

        private final ArrayList<DraftListSwipeTabs> mTabs;
        private final String todoType;

        PagerAdapter(FragmentManager fm, ArrayList<DraftListSwipeTabs> tabs, String todoType) {
            super(fm);
            mTabs = tabs;
            this.todoType = todoType;
        }

        @Override
        public Fragment getItem(int position) {
            String tab = mTabs.get(position).getTab();
            if (tab.equals("Calendar")) {
                return ToDoFragment.newInstance(tab, todoType);
            }
            return FOHome.newInstance(tab, todoType);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String tabName = mTabs.get(position).getTabName();
            return tabName != null ? tabName.toUpperCase() : mTabs.get(position).getTab();
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }
    }
}
