/*
 * Builds the home screen and handles its action bar. On every resume it reads the user's functions
 * from the local database, keeps the ones whose ids are in TILE_MODULES, fills each tile with
 * labels and counts from Queries, and hands the list to AsymmetricGridViewAdapter. The sync item
 * starts SyncDataService with mReceiver; its finish code posts alertRunnable and reloads the tiles
 * and menu icons. The weather item starts WeatherService with weatherReceiver, and its answer
 * leads through a permission check, FetchLocation, a background thread making HTTP calls and
 * finally a dialog on the main thread. optionsMenu is static, so the static
 * setRefreshActionButtonState and the walkthrough targets can reach the menu.
 * fragmentCommunication starts a ShowcaseView walkthrough that ends in showOverLayWalkthrough2.
 */
package com.renrinex.pmc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.R;
import com.renrinex.pmc.SyncResultReceiver;
import com.renrinex.pmc.adapter.AsymmetricGridViewAdapter;
import com.renrinex.pmc.adapter.WeatherRecyclerViewAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.interfaces.OnResultReceiver;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.model.StaggeredItemsModel;
import com.renrinex.pmc.model.UserFunctions;
import com.renrinex.pmc.model.Weather;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.service.WeatherService;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.renrinex.pmc.utils.WeatherHttpClient;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen of MainHomePageActivity: one tile per function of the user's role
 * (FxFunctionsMaster joined with pmcUserRolemapping), each opened by AsymmetricGridViewAdapter, and
 * the action bar items weather, internet strength (signal_report) and sync (sync_data_village).
 * While it is resumed PMCApplication.isHomeFragmentActive() is true, and the sync services then
 * reset the sync item through setRefreshActionButtonState(false).
 */
public class HomePageFragment extends Fragment implements OnResultReceiver {

    /**
     * Used as the tag for PLog and passed to FetchLocation.
     */
    private static final String TAG = "HomePageFragment";

    /**
     * Module ids that AsymmetricGridViewAdapter opens a screen for; other functions get no tile.
     */
    private static final List<String> TILE_MODULES = Arrays.asList("1", "2", "3", "4", "8", "9", "11", "12", "13",
            "14", "25", "26", "27", "183", "184");

    /**
     * The action bar menu of the home screen last created, read by the walkthrough targets and by
     * setRefreshActionButtonState.
     */
    static Menu optionsMenu;

    /**
     * Walkthrough step, advanced by HomePageWalkthroughListener on every click.
     */
    int counter = 0;
    /**
     * Holds the view of the current walkthrough step; showOverLayWalkthrough and
     * showOverLayWalkthrough2 each replace it with a new one.
     */
    ShowcaseView showcaseView;
    /**
     * The message HomePageAlertRunnable shows; read when the runnable runs.
     */
    String msg;

    /**
     * Bound in onCreateView; loadTiles gives it a new adapter each time it runs.
     */
    private GridView gvTiles;
    private Tracker mTracker;
    /**
     * Created in onCreate and passed to SyncDataService in the intent; onDestroy clears its
     * callback.
     */
    private SyncResultReceiver mReceiver;
    /**
     * Separate from mReceiver, so weather answers never reach onReceiveResult and are not mistaken
     * for sync results.
     */
    private SyncResultReceiver weatherReceiver;
    /**
     * Bound to the main looper: both receivers deliver on it, and the sync alert and the weather
     * results are posted to it from other threads.
     */
    private Handler mHandler;
    /**
     * A single instance, reposted for each finished sync and removed from the handler in onDestroy
     * so a queued alert does not run after destruction.
     */
    private HomePageAlertRunnable alertRunnable;
    /**
     * Checks and requests location permission before the weather can be fetched.
     */
    private LocationUtils mLocationUtils = new LocationUtils();

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * one must stay even though it is empty.
     */
    public HomePageFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the receivers so that they can deliver on it.
        mHandler = new Handler(Looper.getMainLooper());
        alertRunnable = new HomePageAlertRunnable();
        alertRunnable.homePageFragment = this;
        // SyncDataService reports here: code 0 when it starts, code 1 with "respMsg" when done.
        mReceiver = new SyncResultReceiver(mHandler);
        // Sync results go to this fragment's onReceiveResult.
        mReceiver.setReceiver(this);
        // WeatherService answers code 0 only when the database exists and the device is online.
        weatherReceiver = new SyncResultReceiver(mHandler);
        weatherReceiver.setReceiver(new OnResultReceiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                // The answer can arrive after the fragment is detached; fetchWeatherLocation needs
                // getActivity, so it only runs while the fragment is added.
                if (resultCode == ConstantsPMC.SERVICE_STATUS_RUNNING && isAdded()) {
                    fetchWeatherLocation();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The grid stays empty until onResume runs loadTiles.
        gvTiles = (GridView) rootView.findViewById(R.id.gv_home_tiles);
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((PMCApplication) getActivity().getApplication()).setHomeFragmentActive(true);
        // Counts change in the screens the tiles open, so they are read again on every return.
        loadTiles();
        // Returns early until onCreateOptionsMenu has stored a menu; later resumes refresh the
        // pending-sync and signal icons.
        updateMenuItems();
    }

    @Override
    public void onPause() {
        // Clears the flag, so the sync services stop treating this screen as visible while it is
        // paused.
        super.onPause();
        ((PMCApplication) getActivity().getApplication()).setHomeFragmentActive(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both callbacks means results that come in after destruction no longer call into
        // this fragment.
        mReceiver.setReceiver(null);
        weatherReceiver.setReceiver(null);
        // Drops an alert that was posted but has not run yet.
        mHandler.removeCallbacks(alertRunnable);
    }

    private void loadTiles() {
        // The adapter is rebuilt from scratch with a fresh list rather than updated in place, so
        // every count is read again.
        gvTiles.setAdapter(new AsymmetricGridViewAdapter(getActivity(), getTiles(), mTracker));
    }

    /**
     * One tile per function of the user's role, in the order of OrderByPriority, with its counts.
     */
    private List<StaggeredItemsModel> getTiles() {
        List<StaggeredItemsModel> tiles = new ArrayList<StaggeredItemsModel>();
        // The order of the tiles follows the rows this query returns.
        List<UserFunctions> modules = GetDataFromDB.getInstance().getModules(Queries.getInstance().gettingFunctionNames());
        LabelUtils labels = LabelUtils.getInstance();
        for (UserFunctions module : modules) {
            String moduleId = String.valueOf(module.getFunctionId());
            // Only ids in the list get a tile; for example, function id 5 becomes "5", is not
            // found, and is skipped.
            if (!TILE_MODULES.contains(moduleId))
                continue;
            StaggeredItemsModel tile = new StaggeredItemsModel();
            tile.setModuleid(moduleId);
            tile.setTitle(module.getFunctionName());
            switch (moduleId) {
                case "1":
                case "8":
                    // FarmerMaster.TypeofFarmer: 1 farmer, 8 planter
                    tile.setDrawable(R.drawable.ic_action_person_wight);
                    // The module id is also the farmer type, so "1" counts type 1 and "8" counts
                    // type 8.
                    setFarmerCounts(tile, Integer.parseInt(moduleId));
                    break;
                case "4":
                    tile.setDrawable(R.drawable.ic_acerage_wight);
                    // Module 4 uses the farmer counts with type 4.
                    setFarmerCounts(tile, 4);
                    break;
                case "2":
                case "3":
                    // DealerMaster.CustomerTypeID: 2 retailer, 3 distributor
                    tile.setDrawable(R.drawable.ic_others_wight);
                    setDealerCounts(tile, Integer.parseInt(moduleId));
                    break;
                case "183":
                    tile.setDrawable(R.drawable.ic_others_wight);
                    // Module 183 takes the dealer counts of customer type 12, not a type equal to
                    // its id.
                    setDealerCounts(tile, 12);
                    break;
                case "184":
                    tile.setDrawable(R.drawable.ic_others_wight);
                    // Module 184 likewise takes the dealer counts of customer type 13.
                    setDealerCounts(tile, 13);
                    break;
                case "12":
                case "27":
                    // 12 the user's to-do, 27 the supervisory to-do. count2 is the number within
                    // radius, filled in by the tile's refresh icon.
                    tile.setDrawable(R.drawable.ic_activity_wight);
                    // Worked example: "27" gives 1 and "12" gives 0, and that flag is passed to
                    // both activity queries.
                    int supervisory = moduleId.equals("27") ? 1 : 0;
                    tile.setDescription(label(labels.getPmc_todoPendText()));
                    tile.setCount(count(Queries.getInstance().getPendingActivities(supervisory)));
                    tile.setDescription1(label(labels.getPmc_draft()));
                    tile.setCount1(count(Queries.getInstance().getDraftActivities(supervisory)));
                    tile.setDescription2(label(labels.getPmc_radiusFilterText()));
                    tile.setCount2("");
                    break;
                case "11":
                    tile.setDrawable(R.drawable.ic_activity_wight);
                    // This tile has a description and a draft count, but setCount is never called
                    // for it.
                    tile.setDescription(getSelfAssignmentText());
                    tile.setDescription1(label(labels.getPmc_selfAssignDraftsText()));
                    tile.setCount1(count(Queries.getInstance().getDraftSelfActivities()));
                    break;
                case "9":
                    // Module 9 has only its title and icon, with no counts.
                    tile.setDrawable(R.drawable.ic_action_person_wight);
                    break;
                default:
                    // 13 orders, 14 complaints, 25 reports, 26 planning
                    tile.setDrawable(R.drawable.ic_activity_wight);
                    break;
            }
            tiles.add(tile);
        }
        return tiles;
    }

    /**
     * Fills three rows of a farmer tile: the total, the records pending to send and the drafts.
     * Each count goes through count(), so a query that fails shows 0 instead of stopping the tile
     * list.
     */
    private void setFarmerCounts(StaggeredItemsModel tile, int farmerType) {
        LabelUtils labels = LabelUtils.getInstance();
        tile.setDescription(label(labels.getPmc_addFarmerTotal()));
        tile.setCount(count(Queries.getInstance().getTotalFarmers(farmerType)));
        tile.setDescription1(label(labels.getPmc_addFarmerPend()));
        tile.setCount1(count(Queries.getInstance().getPendingFarmersToSend(farmerType)));
        tile.setDescription2(label(labels.getPmc_draft()));
        tile.setCount2(count(Queries.getInstance().getDraftFarmersToSend(farmerType)));
    }

    /**
     * Fills the same three rows as setFarmerCounts, but with the retailer labels and the dealer
     * queries for the given customer type.
     */
    private void setDealerCounts(StaggeredItemsModel tile, int customerType) {
        LabelUtils labels = LabelUtils.getInstance();
        tile.setDescription(label(labels.getPmc_addRetailerTotal()));
        tile.setCount(count(Queries.getInstance().getTotalDealers(customerType)));
        tile.setDescription1(label(labels.getPmc_addRetailerPend()));
        tile.setCount1(count(Queries.getInstance().getPendingRetailersToSend(customerType)));
        tile.setDescription2(label(labels.getPmc_draft()));
        tile.setCount2(count(Queries.getInstance().getDraftDealers(customerType)));
    }

    /**
     * The self-assignment text configured for the tile, else the label.
     */
    private String getSelfAssignmentText() {
        try {
            String text = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getSelfAssignmentMessage());
            // A null, empty or whitespace-only value, such as "  ", falls through to the label.
            if (text != null && text.trim().length() > 0)
                return text;
        } catch (Exception e) {
            // A failed lookup is logged and then treated like a missing text.
            PLog.e(TAG, e);
        }
        return label(LabelUtils.getInstance().getPmc_selfAssignmentTileText());
    }

    /**
     * A failed count shows as 0.
     */
    private String count(String query) {
        try {
            // The integer result is returned as its decimal string, so a result of 12 gives "12".
            return String.valueOf(GetDataFromDB.getInstance().getIntValue(query));
        } catch (Exception e) {
            PLog.e(TAG, e);
            return "0";
        }
    }

    private String label(String key) {
        // Looks up the text stored for a label key; a missing value becomes "", so tiles and
        // toasts never get a null text.
        String value = GetDataFromDB.getInstance().getValue(key);
        return value != null ? value : "";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        // Stored in the static field that setRefreshActionButtonState and the walkthrough targets
        // read.
        optionsMenu = menu;
        // onResume may already have run before the menu existed, so the icons are set here as
        // well.
        updateMenuItems();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sync_data_village:
                syncData();
                return true;
            case R.id.signal_report:
                int level = getSignalLevel();
                // Reading the level again also updates the signal icon, which may be out of date
                // since the last resume.
                updateMenuItems();
                // getSignalLevel returns 0 to 4, so this array needs at least five entries.
                String strength = getResources().getStringArray(R.array.home_signal_levels)[level];
                // Level 0 (no connection) is shown as an alert; any other level is shown as info.
                Crouton.showText(getActivity(), getString(R.string.home_signal_report, strength), level == 0 ? Style.ALERT : Style.INFO);
                return true;
            case R.id.weather:
                showWeather();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The sync item shows whether records wait to be sent, and progress while SyncDataService
     * runs (also one started elsewhere); the signal item shows the internet strength.
     */
    private void updateMenuItems() {
        // getActivity is used below, so the method does nothing before a menu exists or after the
        // fragment is detached.
        if (optionsMenu == null || !isAdded())
            return;
        MenuItem syncItem = optionsMenu.findItem(R.id.sync_data_village);
        if (syncItem != null) {
            int countSync;
            try {
                // If the count fails, it is treated as 0, which shows the plain refresh icon.
                countSync = UtilDeclarations.getCountForSync();
            } catch (Exception e) {
                countSync = 0;
                PLog.e(TAG, e);
            }
            // Worked example: 3 records waiting give the pending icon, and 0 gives the plain one.
            syncItem.setIcon(countSync == 0 ? R.drawable.ic_action_refresh : R.drawable.ic_action_refresh_pending);
            if (UtilDeclarations.isServiceRunning(getActivity().getApplicationContext(), SyncDataService.class))
                syncItem.setActionView(R.layout.fragment_home_sync_progress);
            else
                syncItem.setActionView(null);
        }
        MenuItem signalItem = optionsMenu.findItem(R.id.signal_report);
        if (signalItem != null) {
            // mutate() gives this item its own drawable state, so setting the level does not
            // change other users of the same resource.
            Drawable icon = ContextCompat.getDrawable(getActivity(), R.drawable.home_signal).mutate();
            icon.setLevel(getSignalLevel());
            signalItem.setIcon(icon);
        }
    }

    /**
     * 0 without a connection, else 1 (poor) to 4 (excellent): the Wi-Fi signal level, or the
     * generation of the mobile network.
     */
    private int getSignalLevel() {
        Context context = getActivity().getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager there is no network info, and the level is 0.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected())
            return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // With 4 levels calculateSignalLevel returns 0 to 3, and adding 1 shifts that to 1
                // to 4; for example, level 2 is shown as 3.
                return WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 4) + 1;
            } catch (Exception e) {
                // No Wi-Fi state to read: a connected Wi-Fi counts as good.
                return 3;
            }
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    // The slowest mobile network types count as poor.
                    return 1;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    // HSPA-family networks count as good.
                    return 3;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_NR:
                    // LTE and NR count as excellent.
                    return 4;
                default:
                    // UMTS, EVDO, eHRPD and unknown types
                    return 2;
            }
        }
        // Ethernet and other wired or bridged links
        return 4;
    }

    /**
     * Sends the pending records with SyncDataService, which reports back to onReceiveResult. While
     * it runs the sync item shows progress.
     */
    private void syncData() {
        Context context = getActivity();
        // When offline, nothing is started and an alert toast is shown instead.
        if (UtilDeclarations.isOnline(context)) {
            // Only one sync runs at a time; if one is already running, the user is told the data
            // is being sent in the background.
            if (!UtilDeclarations.isServiceRunning(context.getApplicationContext(), SyncDataService.class)) {
                Intent mService = new Intent(context, SyncDataService.class);
                mService.putExtra("callbackActivity", "" + HomePageFragment.class.getSimpleName());
                // The receiver travels in the intent, so the service can report start and finish
                // codes back to this fragment.
                mService.putExtra("receiver", mReceiver);
                context.startService(mService);
                // Progress is shown at once instead of waiting for the service's start code.
                setRefreshActionButtonState(true);
            } else {
                // If the label has no value, showAlertDialog gets null and shows nothing.
                showAlertDialog(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_dataSendBGToast()));
            }
        } else {
            Crouton.showText(getActivity(), label(LabelUtils.getInstance().getPmc_CannotSyncAlertText()), Style.ALERT);
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Code 1: the sync is over. Its message is shown and the counts are read again.
        if (resultCode == ConstantsPMC.SERVICE_STATUS_FINISHED && isAdded()) {
            // A missing bundle leaves msg null.
            msg = resultData != null ? resultData.getString("respMsg") : null;
            // Posted rather than shown directly; the runnable reads msg only when it runs.
            mHandler.post(alertRunnable);
            // The sync changes the pending and draft counts, so the tiles are rebuilt.
            loadTiles();
            updateMenuItems();
        }
    }

    void showAlertDialog(String msg) {
        // Shows nothing when there is no message or the fragment is detached, because getActivity
        // is needed to build the dialog.
        if (msg == null || !isAdded())
            return;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // Not cancelable, so it closes only through the OK button.
        alertDialog.setMessage(msg).setCancelable(false).setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialog.show();
        // On tablets the dialog text is made larger.
        if (UtilDeclarations.isTablet(getActivity())) {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }
    }

    /**
     * Shows progress on the sync item while a sync runs, and the icon again when it ends. Called
     * from the sync services' threads, so the change is made on the main thread.
     */
    public static void setRefreshActionButtonState(final boolean refreshing) {
        // Does nothing until a home menu has been created.
        if (optionsMenu == null)
            return;
        // Posts the change to the main thread, because menu views may only be changed there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the field can change between posting and running.
                if (optionsMenu == null)
                    return;
                MenuItem refreshItem = optionsMenu.findItem(R.id.sync_data_village);
                if (refreshItem != null) {
                    if (refreshing)
                        refreshItem.setActionView(R.layout.fragment_home_sync_progress);
                    else
                        refreshItem.setActionView(null);
                }
            }
        });
    }

    /**
     * Asks WeatherService whether weather can be fetched; its answer leads to fetchWeatherLocation.
     */
    private void showWeather() {
        // Offline, the service is not started and the user is told that the internet is off.
        if (!UtilDeclarations.isOnline(getActivity())) {
            Crouton.showText(getActivity(), label(LabelUtils.getInstance().getPmc_internetIsTurnedOffToast()), Style.ALERT);
            return;
        }
        Intent intent = new Intent(getActivity(), WeatherService.class);
        intent.putExtra("callbackActivity", "" + HomePageFragment.class.getSimpleName());
        intent.putExtra("receiver", weatherReceiver);
        // Nothing more happens here; weatherReceiver continues the flow only when the service
        // answers with the running code.
        getActivity().startService(intent);
    }

    private void fetchWeatherLocation() {
        Activity activity = getActivity();
        // Without permission, the request is made and this attempt ends without fetching any
        // weather.
        if (!mLocationUtils.checkPermissions(activity)) {
            mLocationUtils.requestPermissions(activity);
            return;
        }
        try {
            new FetchLocation(activity, true, new OnLocationFoundListener() {
                @Override
                public void onLocationFound(LocationInfo info) {
                    // The weather is loaded from the overload that receives a LocationInfo; the
                    // overload that receives a Location does nothing.
                    loadWeather(info.getLatitude(), info.getLongitude());
                }

                @Override
                public void onTimerTimeOut() {
                    // The timeout can fire after the user has left, so the toast is shown only
                    // while the fragment is added.
                    if (isAdded())
                        Crouton.showText(getActivity(), getString(R.string.home_weather_not_available), Style.ALERT);
                }

                @Override
                public void onLocationFound(Location location) {

                }
            }, TAG);
        } catch (Exception e) {
            // A failure to start the location lookup is only logged; the user sees no message.
            PLog.e(TAG, e);
        }
    }

    /**
     * Reads the weather off the main thread and shows it on the main thread.
     */
    private void loadWeather(final double latitude, final double longitude) {
        // The HTTP calls run on their own thread, because Android does not allow network access on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Weather> weatherList = getWeather(latitude, longitude);
                // The result goes back through mHandler, so the dialog is built on the main
                // thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showWeatherDialog(weatherList);
                    }
                });
            }
        }).start();
    }

    /**
     * Today's weather (no date, shown as "Today") followed by the forecast at noon of the next
     * days, in degrees Celsius and metres per second.
     */
    private List<Weather> getWeather(double latitude, double longitude) {
        List<Weather> weatherList = new ArrayList<Weather>();
        WeatherHttpClient client = new WeatherHttpClient();
        // Worked example: latitude 12.5 and longitude 77.1 give "lat=12.5&lon=77.1&units=metric",
        // which is appended to both endpoints.
        String query = "lat=" + latitude + "&lon=" + longitude + "&units=metric";
        try {
            String today = client.getWeatherData(WeatherHttpClient.BASE_URL_LOC + query);
            // A null response adds no item for today, but the forecast is still requested.
            if (today != null) {
                weatherList.add(toWeather(new JSONObject(today), client));
            }
            String forecast = client.getWeatherData(WeatherHttpClient.FORECAST_URL_LOC + query);
            if (forecast != null) {
                JSONArray days = new JSONObject(forecast).getJSONArray("list");
                for (int i = 0; i < days.length(); i++) {
                    JSONObject day = days.getJSONObject(i);
                    // Keeps one entry per day: an entry whose dt_txt ends in 12:00:00 is kept, and
                    // one ending in 09:00:00 is skipped.
                    if (day.optString("dt_txt").endsWith("12:00:00")) {
                        weatherList.add(toWeather(day, client));
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the parsing but keeps the items already added; if today's data
            // parsed but the forecast is malformed, only today is shown.
            PLog.e(TAG, e);
        }
        return weatherList;
    }

    private Weather toWeather(JSONObject json, WeatherHttpClient client) throws JSONException {
        Weather weather = new Weather();
        // Only forecast entries carry dt_txt, so today's item keeps no date text.
        if (json.has("dt_txt")) {
            weather.currentCondition.setDateText(json.getString("dt_txt"));
        }
        // Only the first condition in the "weather" array is used.
        JSONObject condition = json.getJSONArray("weather").getJSONObject(0);
        weather.currentCondition.setCondition(condition.getString("main"));
        weather.currentCondition.setDescr(condition.getString("description"));
        weather.currentCondition.setIcon(condition.getString("icon"));
        JSONObject main = json.getJSONObject("main");
        weather.currentCondition.setHumidity((float) main.getDouble("humidity"));
        weather.temperature.setTemp((float) main.getDouble("temp"));
        weather.temperature.setMinTemp((float) main.getDouble("temp_min"));
        weather.temperature.setMaxTemp((float) main.getDouble("temp_max"));
        weather.wind.setSpeed((float) json.getJSONObject("wind").getDouble("speed"));
        // The icon image is fetched for each item, one more network call per day; this is possible
        // only because the method runs on the background thread.
        weather.iconData = client.getImage(weather.currentCondition.getIcon());
        return weather;
    }

    private void showWeatherDialog(List<Weather> weatherList) {
        // The user may have left while the weather loaded; a detached fragment has no activity to
        // build a dialog.
        if (!isAdded())
            return;
        // An empty list, from failed calls or unparsable data, gives a toast instead of a dialog.
        if (weatherList.isEmpty()) {
            Crouton.showText(getActivity(), getString(R.string.home_weather_not_available), Style.ALERT);
            return;
        }
        RecyclerView rvWeather = new RecyclerView(getActivity());
        // The days are laid out side by side and scroll horizontally inside the dialog.
        rvWeather.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvWeather.setAdapter(new WeatherRecyclerViewAdapter(getActivity(), weatherList));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.home_weather_title);
        builder.setView(rvWeather);
        builder.setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(getActivity())) {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }
    }

    /**
     * Called by MainHomePageActivity when its own walkthrough step is clicked: the home
     * walkthrough goes on with the action bar items.
     */
    public void fragmentCommunication() {
        // Starts the fragment's part of the walkthrough, beginning with the sync item.
        showOverLayWalkthrough();
    }

    /**
     * Sync item first; HomePageWalkthroughListener then moves to the internet strength and weather
     * items and ends with showOverLayWalkthrough2.
     */
    private void showOverLayWalkthrough() {
        // Resetting the step counter makes HomePageWalkthroughListener start again from its first
        // step each time the walkthrough runs.
        counter = 0;
        // Each target gets this fragment, so it can find its item in optionsMenu.
        Target syncTarget = new HomePageSyncVillageTarget(this);
        Target signalTarget = new HomePageSignalTarget(this);
        Target weatherTarget = new HomePageSignalWideTarget(this);
        showcaseView = new ShowcaseView.Builder(getActivity())
                .setTarget(syncTarget)
                .setContentTitle("Sync Data")
                .setContentText("Click here to send your data to the server")
                .withMaterialShowcase()
                .setStyle(R.style.CustomShowcaseTheme2)
                .setOnClickListener(new HomePageWalkthroughListener(this, signalTarget, weatherTarget))
                .build();
        // The button text is set after build, on the view the builder returned.
        showcaseView.setButtonText("Next");
    }

    /**
     * Last step: the tiles, below the action bar at the left.
     */
    void showOverLayWalkthrough2() {
        HomePageSignalLeftTarget tilesTarget = new HomePageSignalLeftTarget();
        // The target gets this fragment so it can place itself relative to the screen.
        tilesTarget.homePageFragment = this;
        showcaseView = new ShowcaseView.Builder(getActivity())
                .setTarget(tilesTarget)
                .setContentTitle("Modules")
                .setContentText("Click a tile to open its module")
                .withMaterialShowcase()
                .setStyle(R.style.CustomShowcaseTheme2)
                .build();
        // The last step's button reads "Close", because this builder sets no listener that would
        // go on to another step.
        showcaseView.setButtonText("Close");
    }
}
