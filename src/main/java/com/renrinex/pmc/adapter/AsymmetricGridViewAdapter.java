/*
 * Fills dashboard tiles from a list of StaggeredItemsModel entries and turns each tap into an
 * activity launch chosen by the tile's module id. Tile height alternates with position parity and
 * screen height, and colour follows a fixed position pattern. Tiles with module id "27" or "12"
 * also show a refresh icon. Tapping it copies that row's views and position into adapter fields,
 * then fetchLocation gets a device fix and stores it in dbllatitude/dbllongitude before one of the
 * two counting methods reads it. Those methods count assignments lying within their own radius of
 * the device, and the count is written into the tile's third count view.
 */
package com.renrinex.pmc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.AsyncTask;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.FOTrackerActivity;
import com.renrinex.pmc.fo.ReportsActivity;
import com.renrinex.pmc.fo.SelfAssignActivity;
import com.renrinex.pmc.fo.ToDoActivity;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.model.SVRadiusDataModel;
import com.renrinex.pmc.model.StaggeredItemsModel;
import com.renrinex.pmc.model.SupervisoryAssignmentData;
import com.renrinex.pmc.registration.DraftList;
import com.renrinex.pmc.textdrawable.ColorGenerator;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.SharedPrefManager;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Adapter class for Dashboard
 */
public class AsymmetricGridViewAdapter extends BaseAdapter {

	/**
	 * Used only by fetchLocation, to check for location permission and to request it.
	 */
	private LocationUtils mLocationUtils = new LocationUtils();
	Context mContext;
	List<StaggeredItemsModel> data;
	private LayoutInflater mInflater;
	/**
	 * Last count computed in the location callback; one value shared by all rows and overwritten
	 * by each refresh.
	 */
	int svActityCount = 0;
	/**
	 * Device fix from the most recent location callback; null until the first one arrives, and
	 * both counting methods return 0 while either is null.
	 */
	private Double dbllatitude, dbllongitude;
	/**
	 * Index of the row whose refresh icon was tapped last; fetchLocation reads it to choose which
	 * counting method to run.
	 */
	int selectedposition = 0;
	private final ColorGenerator mGenerator = ColorGenerator.TRANSPARENT;
	/**
	 * Display height in pixels, read once in the constructor; getView compares it with 480 to pick
	 * tile heights.
	 */
	private int deviceHeight;
	private Tracker mTrack;
	/**
	 * Views of the row whose refresh icon was tapped last; they are set in the icon's click
	 * listener just before fetchLocation, which needs them to be non-null.
	 */
	ImageView refreshView;
    ProgressBar progressBar;
    TextView tvCount;

	/**
	 * mContext must be an Activity, because fetchLocation casts it to one; the data list is stored
	 * as given, not copied.
	 */
	public AsymmetricGridViewAdapter(Context context,
			List<StaggeredItemsModel> data, Tracker mTrack) {
		mContext = context;
		this.data = data;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		WindowManager windowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);

		Display mDisplay = windowManager.getDefaultDisplay();

		Point size = new Point();
		mDisplay.getSize(size);
		deviceHeight = size.y;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		// The holder is built only when a new tile is inflated; recycled tiles carry it in their
		// tag, so the view lookups run once per tile view.
		if (view == null) {
			view = mInflater.inflate(R.layout.tile_item, null);
			final ViewHolder holder = new ViewHolder();
			holder.contentrl = (RelativeLayout) view
					.findViewById(R.id.contentrl);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.description = (TextView) view
					.findViewById(R.id.description);
			holder.description1 = (TextView) view
					.findViewById(R.id.description1);
			holder.description2 = (TextView) view
					.findViewById(R.id.description2);

			holder.count = (TextView) view.findViewById(R.id.count);
			holder.count1 = (TextView) view.findViewById(R.id.count1);
			holder.count2 = (TextView) view.findViewById(R.id.count2);

			holder.imgView = (ImageView) view.findViewById(R.id.btn);

            holder.ivSVDataRefresh = (ImageView) view.findViewById(R.id.svDataRefresh);
            holder.pbSvDataRefresh = (ProgressBar) view.findViewById(R.id.pbSvDataRefresh);

			view.setTag(holder);
		}
		final ViewHolder finalHolder = (ViewHolder) view.getTag();

		// Even positions get tall tiles and odd positions short ones: with deviceHeight 800,
		// position 0 gets 300 and position 1 gets 180; at 480 or less the test fails, giving 180
		// and 75.
		if (position % 2 == 0) {
			if (deviceHeight > 480)
				finalHolder.contentrl.setMinimumHeight(300);
			else
				finalHolder.contentrl.setMinimumHeight(180);
		} else {
			if (deviceHeight > 480)
				finalHolder.contentrl.setMinimumHeight(180);
			else
				finalHolder.contentrl.setMinimumHeight(75);
		}

		// handle background color to create asymmetry
		if (position == 0)
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.red_home));
		else if (position == 1)
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.gray));
		else if (position == 2)
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.gray));
		else if (position == 3)
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.red_home));
		else if (position == 4)
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.red_home));
		else if (position == 5)
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.gray));
		else if (position == 6)
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.gray));
		else if (position == 7)
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.red_home));
		else if (position == 8)
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.red_home));
		else
			finalHolder.contentrl.setBackgroundColor(mContext.getResources()
					.getColor(R.color.gray));

		// Only the last tile gets these MATCH_PARENT width and WRAP_CONTENT height layout params.
		if (position == data.size() - 1) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			finalHolder.contentrl.setLayoutParams(params);
			finalHolder.contentrl.setFitsSystemWindows(true);
		}

		// The click listener below reads this module id back to route the tap, so routing follows
		// the data, not the position.
		finalHolder.contentrl.setTag(data.get(position).getModuleid());

		finalHolder.title.setText(data.get(position).getTitle());
		finalHolder.description.setText(data.get(position).getDescription());

		finalHolder.description1.setText(data.get(position).getDescription1());
		finalHolder.description2.setText(data.get(position).getDescription2());

		finalHolder.count.setText(data.get(position).getCount());
		finalHolder.count1.setText(data.get(position).getCount1());
		finalHolder.count2.setText(data.get(position).getCount2());

        // Both branches are needed because a recycled tile may arrive with the icon still visible
        // from a row whose module was "27" or "12".
        if (data.get(position).getModuleid().equals("27") || data.get(position).getModuleid().equals("12")) {
            finalHolder.ivSVDataRefresh.setVisibility(View.VISIBLE);
        }else {
            finalHolder.ivSVDataRefresh.setVisibility(View.GONE);
        }

		finalHolder.imgView.setImageDrawable(mContext.getResources()
                .getDrawable(data.get(position).getDrawable()));

		finalHolder.contentrl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The tag must be a String, since it is the module id set above; an id not matched
				// below does nothing on tap.
				String tag = (String) (((RelativeLayout) v).getTag());

				if (tag.equals("1")) {
					Intent intent = new Intent(mContext, DraftList.class);
					intent.putExtra("farmerType", "Farmer");
					// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above the target if it is
					// already in the task, instead of stacking a second copy.
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}else if (tag.equals("2")) {
					Intent intent = new Intent(mContext, DraftList.class);
					intent.putExtra("farmerType", "Retailer");
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}else if (tag.equals("3")) {
					Intent intent = new Intent(mContext, DraftList.class);
					intent.putExtra("farmerType", "Distributor");
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}else if (tag.equals("4")) {
					Intent intent = new Intent(mContext, DraftList.class);
					intent.putExtra("farmerType", "Village");
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				else if (tag.equals("11")) {
					Intent intent = new Intent(mContext, SelfAssignActivity.class);
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				else if (tag.equals("12")) {
					SharedPrefManager prefs = new SharedPrefManager();
					prefs.setTodoType(mContext, "Todo");
					Intent intent = new Intent(mContext, ToDoActivity.class);
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				else if (tag.equals("8")) {
					Intent intent = new Intent(mContext, DraftList.class);
					intent.putExtra("farmerType", "Planter");
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				else if (tag.equals("13")) {
					Intent intent = new Intent(mContext, SelfAssignActivity.class);
					intent.putExtra("isFromOrders", 1);
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				else if (tag.equals("14")) {
					Intent intent = new Intent(mContext, SelfAssignActivity.class);
					intent.putExtra("isFromComplaints", 1);
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				else if (tag.equals("25")) {
					Intent intent = new Intent(mContext, ReportsActivity.class);
					intent.putExtra("from", "Reports");
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
				else if (tag.equals("26")) {
					Intent intent = new Intent(mContext, ReportsActivity.class);
					intent.putExtra("from", "Planning");
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}else if (tag.equals("27")) {
					SharedPrefManager prefs = new SharedPrefManager();
					prefs.setTodoType(mContext, "SVTodo");
					
					Intent intent = new Intent(mContext, ToDoActivity.class);
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}else if (tag.equals("9")) {
	                Intent intent = new Intent(mContext, FOTrackerActivity.class);
	                // setFlags replaces the intent's flags instead of adding to them; the intent
	                // is new and has no flags yet, so the result matches the other branches.
	                mContext.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}else if (tag.equals("183")) {
					Intent intent = new Intent(mContext, DraftList.class);
					intent.putExtra("farmerType", "PotentialRetailer");
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}else if (tag.equals("184")) {
					Intent intent = new Intent(mContext, DraftList.class);
					intent.putExtra("farmerType", "PotentialDistributor");
					mContext.startActivity(intent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			}
		});

		// The tapped row's views and position are copied into adapter fields because the location
		// callback runs later. fetchLocation copies them again, so each tap's result updates its
		// own row.
		finalHolder.ivSVDataRefresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refreshView = finalHolder.ivSVDataRefresh;
                progressBar = finalHolder.pbSvDataRefresh;
                tvCount = finalHolder.count2;
                selectedposition = position;
                fetchLocation();
            }
        });

		return view;
	}

    public void fetchLocation() {
        final ImageView refreshView = this.refreshView;
        final ProgressBar progressBar = this.progressBar;
        final TextView tvCount = this.tvCount;
        final int selectedposition = this.selectedposition;
        // The spinner replaces the icon while a fix is pending; the permission branch and both
        // listener callbacks restore the icon.
        refreshView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Without location permission, only a request is made and the icon returns at once; no fix
        // is fetched on this tap.
        if (!mLocationUtils.checkPermissions((Activity) mContext)) {
            mLocationUtils.requestPermissions((Activity) mContext);
            refreshView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            try {
                new FetchLocation((Activity) mContext, true, new OnLocationFoundListener() {
                    @Override
                    public void onLocationFound(LocationInfo info) {
                        // Stored in fields because both counting methods read the fix from there,
                        // not from parameters.
                        dbllatitude = info.getLatitude();
                        dbllongitude = info.getLongitude();
                        // The tapped row's module id picks the query: "27" counts supervisory
                        // assignments, "12" to-do assignments.
                        if (data.get(selectedposition).getModuleid().equals("27")) {
                            svActityCount = disPlaySVRadiusData();
                        } else if (data.get(selectedposition).getModuleid().equals("12")) {
                            svActityCount = disPlayToDoRadiusData();
                        }
                        refreshView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        // Concatenating with "" turns the int count into text for the tapped row's
                        // count2 view.
                        tvCount.setText("" + svActityCount);
                    }

                    @Override
                    public void onTimerTimeOut() {
                        // On timeout only the icon and spinner are restored; the count text and
                        // the stored fix stay as they were.
                        refreshView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLocationFound(Location location) {

                    }
                }, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 until a fix exists. Otherwise it loads the assignment list and a map of site
     * coordinates keyed by activity assignment id, and counts assignments whose site lies within
     * that assignment's radius of the device, measured in kilometres.
     */
    public int disPlaySVRadiusData(){
        int totalCount = 0;
        if(dbllatitude!=null && dbllongitude!=null) {
            List<SupervisoryAssignmentData> actvityAssignmentData = GetDataFromDB
                    .getInstance().getSVActivityAssignmentIDs(
                            Queries.getInstance().getSVToDoAssignmentIDs());
            totalCount = 0;
            Double distance = 0.0;
            HashMap<String,SVRadiusDataModel> svRadiusDataModelHashMap = new HashMap<>();
            svRadiusDataModelHashMap = GetDataFromDB
                    .getInstance().getSVRadiusData(
                            Queries.getInstance().getSVRadiusDataQry());
            // An assignment is skipped, not counted, when it has no map entry, a null latitude, a
            // longitude equal to "NULL" in any letter case, or an empty latitude.
            for(int i = 0; i< actvityAssignmentData.size(); i++){
                SVRadiusDataModel svRadiusDataModel = svRadiusDataModelHashMap.get(actvityAssignmentData.get(i).getActivityassignmentid());
                if(svRadiusDataModel!=null) {
                    Double radius = actvityAssignmentData.get(i).getRadius();
                    if(svRadiusDataModel.getLatitude()!=null && !(svRadiusDataModel.getLongitude()).equalsIgnoreCase("NULL")) {
                        if (svRadiusDataModel.getLatitude().length() > 0) {
                            // The distance is rounded to two decimals before the test: a site
                            // 0.009 degrees of latitude away gives about 1.0007 km, which rounds
                            // to 1.0, so it counts for a radius of 1.0.
                            distance = distance(dbllatitude, dbllongitude, Double.valueOf(svRadiusDataModel.getLatitude()), Double.valueOf(svRadiusDataModel.getLongitude()), 'K');
                            if (distance <= radius) {
                                totalCount = totalCount + 1;
                            }
                        }
                    }
                }
            }
        }

        return totalCount;
    }

    /**
     * Counts the same way as disPlaySVRadiusData and uses the same radius-data query, but the
     * assignment list comes from the to-do assignment ids query.
     */
    public int disPlayToDoRadiusData(){
        int totalCount = 0;
        if(dbllatitude!=null && dbllongitude!=null) {
            List<SupervisoryAssignmentData> actvityAssignmentData = GetDataFromDB
                    .getInstance().getSVActivityAssignmentIDs(
                            Queries.getInstance().getToDoAssignmentIDs());
            totalCount = 0;
            Double distance = 0.0;
            HashMap<String,SVRadiusDataModel> svRadiusDataModelHashMap = new HashMap<>();
            svRadiusDataModelHashMap = GetDataFromDB
                    .getInstance().getSVRadiusData(
                            Queries.getInstance().getSVRadiusDataQry());
            for(int i = 0; i< actvityAssignmentData.size(); i++){
                SVRadiusDataModel svRadiusDataModel = svRadiusDataModelHashMap.get(actvityAssignmentData.get(i).getActivityassignmentid());
                if(svRadiusDataModel!=null) {
                    Double radius = actvityAssignmentData.get(i).getRadius();
                    if(svRadiusDataModel.getLatitude()!=null && !(svRadiusDataModel.getLongitude()).equalsIgnoreCase("NULL")) {
                        if (svRadiusDataModel.getLatitude().length() > 0) {
                            distance = distance(dbllatitude, dbllongitude, Double.valueOf(svRadiusDataModel.getLatitude()), Double.valueOf(svRadiusDataModel.getLongitude()), 'K');
                            if (distance <= radius) {
                                totalCount = totalCount + 1;
                            }
                        }
                    }
                }
            }
        }

        return totalCount;
    }

    /**
     * Great-circle distance by the spherical law of cosines, with inputs in decimal degrees. The
     * central angle in degrees times 60 gives nautical miles, and times 1.1515 statute miles. The
     * unit then converts, case-insensitively: 'K' to km, 'N' to nautical miles, 'M' to metres; any
     * other char leaves statute miles. Example: points 1 degree of latitude apart give 69.09
     * miles, which becomes about 111.19 km. The Double arguments are unboxed, so none may be null.
     */
    public double distance(Double lat1, Double lon1,
                           Double lat2, Double lon2, char unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // Rounding can push the cosine slightly past plus or minus 1 for equal or opposite points,
        // and acos would then return NaN; clamping keeps two equal points at exactly 0.
        dist = Math.max(-1.0, Math.min(1.0, dist));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit == 'K' || unit == 'k') {
            dist = dist * 1.609344;
        } else if (unit == 'N' || unit == 'n') {
            dist = dist * 0.8684;
        } else if (unit == 'M' || unit == 'm') {
            dist = dist * 1609.344;
        }

        // Rounded to two decimals through twoDForm; its US symbols keep '.' as the separator, so
        // parseDouble can read the text back on devices set to other locales.
        return Double.parseDouble(twoDForm.format(dist));

    }

    /**
     * Static, so one formatter is shared by every instance; the pattern "#.##" drops trailing
     * zeros, so 1.50 formats as "1.5".
     */
    public static DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    //:::	This function converts decimal degrees to radians						 :::
    //:::	This function converts radians to decimal degrees						 :::
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Shows the SV activity count, hiding the refresh icon while it loads
     */
    private class SVDataRefreshTask extends AsyncTask<Void,Void,Integer> {
        ImageView refreshView;
        ProgressBar progressBar;
        TextView tvCount;

        public SVDataRefreshTask(ImageView refreshView, ProgressBar progressBar,TextView tvCount) {
            this.refreshView = refreshView;
            this.progressBar = progressBar;
            this.tvCount = tvCount;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            refreshView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            return svActityCount;
        }

        @Override
        protected void onPostExecute(Integer svActityCount) {
            super.onPostExecute(svActityCount);
            refreshView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tvCount.setText(""+svActityCount);
        }
    }

	/**
	 * Per-tile cache of child views, kept in the tile's tag so getView skips findViewById on
	 * recycled tiles.
	 */
	static class ViewHolder {
		RelativeLayout contentrl;
		TextView title, description, description1, description2;
		TextView count, count1, count2;
		ImageView imgView;
        ImageView ivSVDataRefresh;
        ProgressBar pbSvDataRefresh;
	}
}
