package com.renrinex.pmc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.renrinex.pmc.R;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.utils.LabelUtils;

/**
 * The navigation drawer of MainHomePageActivity. It only lists the rows and reports the tapped
 * position to its FragmentDrawerListener: 0 home, 1 master sync, 2 patch check, 3 functional
 * state, 4 DB upload, 5 sync summary, 6 clear data, 7 send logs, 8 clear logs, 9 logout, 10 about,
 * 11 camera settings. The listener does the actions.
 */
public class FragmentDrawer extends Fragment {

    /**
     * Row icons by position.
     */
    private static final int[] ICONS = {R.drawable.ic_action_view_as_grid, R.drawable.ic_action_refresh,
            R.drawable.ic_action_download, R.drawable.ic_action_repeat, R.drawable.ic_action_download,
            R.drawable.ic_action_last_vist, R.drawable.key, R.drawable.ic_action_download, R.drawable.del_img,
            R.drawable.logout, R.drawable.ic_action_about, R.drawable.cam};

    private ListView lvDrawerItems;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public FragmentDrawer() {

    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        lvDrawerItems = (ListView) rootView.findViewById(R.id.lv_drawer_items);
        lvDrawerItems.setAdapter(new ArrayAdapter<String>(inflater.getContext(), R.layout.template_image_text, R.id.tv_imgae_template, getItemTitles()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.tv_imgae_template)).setCompoundDrawablesWithIntrinsicBounds(ICONS[position], 0, 0, 0);
                return row;
            }
        });
        lvDrawerItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer closes first, so the screen the listener opens is not covered.
                if (mDrawerLayout != null) {
                    if (containerView != null)
                        mDrawerLayout.closeDrawer(containerView);
                    else
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                }
                if (drawerListener != null) {
                    drawerListener.onDrawerItemSelected(view, position);
                }
            }
        });
        return rootView;
    }

    /**
     * Row texts from the label table in the user's language; a row whose label is missing (and
     * rows 5 and 11, which have none) shows the text of home_drawer_items.
     */
    private String[] getItemTitles() {
        LabelUtils labels = LabelUtils.getInstance();
        String[] keys = {labels.getPmc_homeNav(), labels.getPmc_masterSyncNav(), labels.getPmc_applicationPatchNav(),
                labels.getPmc_functionalStateNav(), labels.getPmc_uploadNav(), null, labels.getPmc_clearDataNav(),
                labels.getPmc_sendLogsNav(), labels.getPmc_clearLogsNav(), labels.getPmc_logoutNav(),
                labels.getPmc_aboutPMCNav(), null};
        String[] titles = getResources().getStringArray(R.array.home_drawer_items);
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null) {
                String value = GetDataFromDB.getInstance().getValue(keys[i]);
                if (value != null && value.trim().length() > 0)
                    titles[i] = value;
            }
        }
        return titles;
    }

    /**
     * Binds the drawer to the activity's DrawerLayout and toolbar: the toolbar's navigation
     * button opens and closes it. fragmentId is the id of this fragment's view in the layout.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.home_drawer_open, R.string.home_drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // The hamburger icon matches the drawer state only after the layout pass.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
    }

    /**
     * Told the position of the tapped row.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }
}
