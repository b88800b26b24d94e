/*
 * Shows a village-wise summary list from the local database with a search box that filters it,
 * plus a sliding drawer holding a second list of village details. onCreate sets up the action bar,
 * views and drawer listeners, then loads both lists and binds adapters. onResume repeats the load
 * and bind, so each return to the screen shows the current database contents. The search callbacks
 * filter only the summary adapter, and every search action closes the drawer. The home button and
 * the back key share one rule: an open drawer is closed first, and the activity finishes only when
 * the drawer is already closed.
 */
package com.renrinex.pmc.fo;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.VillageDisplayAdapter;
import com.renrinex.pmc.adapter.VillageDisplayDetailsAdapter;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VillageDisplayActivity extends AppCompatActivity {

    private ListView lvList;
    private ListView lvDetails;
    private LinearLayout llDrawer;
    private SlidingDrawer slidingDrawer;
    private TextView tvSummery;
    private Context context;
    private GetDataFromDB getData;
    /**
     * Assigned only when a load returns summary rows, so it stays null until one does; every
     * search callback tests it before filtering.
     */
    private VillageDisplayAdapter adapter;

    /**
     * Both lists are replaced on every load and set to null when their query throws; setData
     * treats null the same as an empty result.
     */
    private List<HashMap<String,String>> listVillageData = new ArrayList<>();
    private List<HashMap<String,String>> listVillageDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the default handler for uncaught exceptions on every thread of the process, not
        // just for this screen.
        Thread.setDefaultUncaughtExceptionHandler (new ExceptionHandler(this));
        setContentView(R.layout.villages_display_view);
        setActionBar();
        init();
        slidingDrawerSetup();
        // Loading must come before binding because setData only reads the lists filled here; since
        // onResume follows onCreate, this pair runs a second time when the screen first appears.
        getDataFromDB();
        setData();
    }

    private void setActionBar(){
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setCustomView(R.layout.header_actionbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bar_bg_blue)));
        // These ids belong to the custom action bar layout, so the lookup works only after
        // setCustomView has run.
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_header_actionbar);
        TextView tvSubTitle = (TextView) findViewById(R.id.tv_subtitle_header_actionbar);

        tvSubTitle.setVisibility(View.GONE);
        // The title is a label read from the database under the key LabelUtils supplies, not a
        // fixed string.
        tvTitle.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_villWiseSummery()));
    }

    private void init(){
        context = this;
        getData = new GetDataFromDB();
        lvList = (ListView) findViewById(R.id.lv_village_display);
        lvDetails = (ListView) findViewById(R.id.lv_details_village_display);
        llDrawer = (LinearLayout) findViewById(R.id.handleButton_village_display);
        tvSummery = (TextView) findViewById(R.id.tv_summery_village_display);
        slidingDrawer = (SlidingDrawer) findViewById(R.id.sliding_drawer_village_display);
    }

    private void slidingDrawerSetup(){
        // The summary text starts hidden and is visible only while the drawer is open; the handle
        // is opaque when open and transparent when closed.
        tvSummery.setVisibility(View.GONE);
        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                tvSummery.setVisibility(View.VISIBLE);
                llDrawer.setBackgroundColor(getResources().getColor(R.color.background_color));
            }
        });

        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                tvSummery.setVisibility(View.GONE);
                llDrawer.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    private void getDataFromDB(){

        try {
            // This takes two steps: a stored query text is first read from the database, and that
            // text is then run to produce the summary rows.
            String query  = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getGetQueryOfvillageDisplay());
            listVillageData = getData.getDataInHashMapList(query);
        }catch(Exception e){
            // A failure in either query is logged and leaves only that list null, so one failing
            // query does not stop the other from loading.
            PLog.e("VillageSelectionActivity",e);
            listVillageData = null;
        }

        try {
            // Unlike the summary query, the details query text comes straight from Queries.
            listVillageDetails = getData.getDataInHashMapList(Queries.getInstance().getGetVillageDataDetails());
        }catch(Exception e){
            PLog.e("VillageSelectionActivity",e);
            listVillageDetails = null;
        }
    }

    private void setData(){
        // A null or empty summary shows the localized no-data toast and leaves any adapter already
        // on the list in place.
        if(listVillageData!=null && listVillageData.size() > 0) {
            adapter =  new VillageDisplayAdapter(context,listVillageData);
            adapter.notifyDataSetChanged();
            lvList.setAdapter(adapter);
        }else{
            Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noDataFound()),Toast.LENGTH_SHORT).show();
        }

        // The details list is bound only when it has rows; otherwise it is left as it is and no
        // message appears.
        if(listVillageDetails!=null && listVillageDetails.size() > 0) {
            lvDetails.setAdapter(new VillageDisplayDetailsAdapter(context,listVillageDetails));
        }
    }

    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.search_only, menu);
        final MenuItem searchViewItem = menu.findItem(R.id.search_only);
        final SearchManager manager = (SearchManager) getSystemService(SEARCH_SERVICE);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchViewItem);

        if (searchView != null) {
            searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(false);
        }

        // Expanding or collapsing the search item clears both the filter and the query text, so
        // the full summary list comes back; passing false to setQuery does not submit the query.
        MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if(adapter!=null){
                    adapter.getFilter().filter(ConstantDeclarations.getInstance().getEMPTY());
                    searchView.setQuery(ConstantDeclarations.getInstance().getEMPTY(), false);
                }
                slidingDrawer.close();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if(adapter!=null){
                    adapter.getFilter().filter(ConstantDeclarations.getInstance().getEMPTY());
                    searchView.setQuery(ConstantDeclarations.getInstance().getEMPTY(), false);
                }
                slidingDrawer.close();
                return true;
            }
        };

        MenuItemCompat.setOnActionExpandListener(searchViewItem, expandListener);

        // Filtering runs on every text change as well as on submit, so the list follows the typed
        // text as it changes.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if(adapter!=null){
                    adapter.getFilter().filter(query);
                }
                slidingDrawer.close();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(adapter!=null) {
                    adapter.getFilter().filter(newText);
                }
                slidingDrawer.close();
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                if (slidingDrawer.isOpened()) {
                    slidingDrawer.close();
                } else {
                    finish();
                }
                return true;

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        if(slidingDrawer.isOpened()){
            slidingDrawer.close();
        }else{
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a fresh adapter from the current rows, so any filter typed before
        // leaving is not carried over.
        getDataFromDB();
        setData();
    }
}
