package com.renrinex.pmc.fo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

/**
 * FO tracker (home tile 9): the field officer starts and ends the working day. Starting adds a
 * FoTrackerHeader row, and while that day is open and this screen is shown a point of the GPS
 * trail is stored in FoTrackerDetails every TRACK_INTERVAL_MILLIS. Ending the day closes the row.
 */
public class FOTrackerActivity extends AppCompatActivity {
    private static final String TAG = "FOTrackerActivity";
    /**
     * Time between two points of the trail, counted from the last fix stored.
     */
    private static final long TRACK_INTERVAL_MILLIS = 1000 * 60 * 5;

    private TextView tvStatus;
    private TextView tvLastPoint;
    private Button btnStartDay;
    private Button btnEndDay;
    private LocationUtils mLocationUtils;
    private final Handler mHandler = new Handler();
    /**
     * True while this screen is resumed and the day is open; points are then taken one after the
     * other.
     */
    private boolean mTracking;
    /**
     * True while a FetchLocation is waiting for its fix, so that no second one is started.
     */
    private boolean mFetching;

    private final Runnable mTrackRunnable = new Runnable() {
        @Override
        public void run() {
            fetchPoint();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fo_tracker);
        CustomActionBar.initActionBar(this, getString(R.string.fo_tracker_title));

        mLocationUtils = new LocationUtils();
        tvStatus = findViewById(R.id.tvFoTrackerStatus);
        tvLastPoint = findViewById(R.id.tvFoTrackerLastPoint);
        btnStartDay = findViewById(R.id.btnFoTrackerStartDay);
        btnEndDay = findViewById(R.id.btnFoTrackerEndDay);

        btnStartDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDay();
            }
        });
        btnEndDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endDay();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDayState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTracking();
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
     * The open day is the newest FoTrackerHeader row without an EndDate, the row that
     * insertCoordinates and updateCloseDayFOTrackerHeader work on.
     */
    private boolean isDayStarted() {
        try {
            String trackId = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getTrackId());
            return trackId != null && trackId.length() > 0;
        } catch (Exception e) {
            PLog.e(TAG, e);
            return false;
        }
    }

    /**
     * Shows the buttons for the current state and takes points while the day is open.
     */
    private void showDayState() {
        boolean started = isDayStarted();
        tvStatus.setText(started ? R.string.fo_tracker_day_started : R.string.fo_tracker_day_not_started);
        btnStartDay.setEnabled(!started);
        btnEndDay.setEnabled(started);
        if (started) {
            startTracking();
        } else {
            stopTracking();
        }
    }

    private void startDay() {
        // The trail needs the location, so the day starts only once the permission is held.
        if (!mLocationUtils.checkPermissions(this)) {
            mLocationUtils.requestPermissions(this);
            return;
        }
        if (!isDayStarted()) {
            try {
                InsertDataIntoDB.insertFirstDayFOTrackerHeader();
            } catch (Exception e) {
                PLog.e(TAG, e);
            }
        }
        showDayState();
    }

    private void endDay() {
        stopTracking();
        try {
            InsertDataIntoDB.updateCloseDayFOTrackerHeader();
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
        showDayState();
    }

    private void startTracking() {
        if (!mTracking) {
            mTracking = true;
            mHandler.post(mTrackRunnable);
        }
    }

    private void stopTracking() {
        mTracking = false;
        mHandler.removeCallbacks(mTrackRunnable);
    }

    /**
     * Asks FetchLocation for one fix. The next point is scheduled once this one is stored.
     */
    private void fetchPoint() {
        if (!mTracking || mFetching) {
            return;
        }
        if (!mLocationUtils.checkPermissions(this)) {
            stopTracking();
            mLocationUtils.requestPermissions(this);
            return;
        }
        mFetching = true;
        try {
            new FetchLocation(this, false, new OnLocationFoundListener() {
                @Override
                public void onLocationFound(Location location) {
                }

                @Override
                public void onLocationFound(LocationInfo location) {
                    onPointFound(location);
                }

                @Override
                public void onTimerTimeOut() {
                    mFetching = false;
                    if (mTracking) {
                        mHandler.postDelayed(mTrackRunnable, TRACK_INTERVAL_MILLIS);
                    }
                }
            }, TAG);
        } catch (Exception e) {
            mFetching = false;
            PLog.e(TAG, e);
        }
    }

    private void onPointFound(LocationInfo location) {
        mFetching = false;
        // A fix arriving after the day was ended belongs to no open day and is dropped.
        if (!isDayStarted()) {
            return;
        }
        try {
            InsertDataIntoDB.insertCoordinates(location.getLatitude(), location.getLongitude());
            tvLastPoint.setText(getString(R.string.fo_tracker_last_point, String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()), UtilDeclarations.getDateTime()));
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
        if (mTracking) {
            mHandler.postDelayed(mTrackRunnable, TRACK_INTERVAL_MILLIS);
        }
    }

    /**
     * LocationUtils.requestPermissions asks with FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDay();
            } else {
                mLocationUtils.showDialog(this, LocationUtils.PERMISSION_DENIED);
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
            mFetching = false;
            if (resultCode == Activity.RESULT_OK) {
                fetchPoint();
            } else {
                mLocationUtils.showDialog(this, LocationUtils.GPS_NOT_TURNED_ON);
            }
        }
    }
}
