/*
 * Shows one last-visit card per key of a LinkedHashMap, in the map's insertion order. The
 * constructor copies the keys into a list so that a position can be mapped to a key, and getView
 * merges that key's LastVisitModel list into one card. The first entry supplies the date, activity
 * and description, along with three title labels read from the database by LabelUtils keys. Every
 * entry adds its attribute name and value to two newline-joined columns.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.LastVisitModel;
import com.renrinex.pmc.utils.LabelUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LastVisitAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Holds the entries of the row being bound; getView reassigns it from maps on each call.
     */
    private List<LastVisitModel> lastVisitData = new ArrayList<>();
    /**
     * Shared by all rows. getView points it at the current view's holder before init fills it or
     * the row is bound.
     */
    private ViewHolder holder = new ViewHolder();
    private Context context;
    LinkedHashMap<String, List<LastVisitModel>> maps;
    private String activityName = "";
    /**
     * Keys in the map's iteration order, which for a LinkedHashMap is insertion order, so position
     * n shows keys.get(n).
     */
    private List<String> keys = new ArrayList<>();

    public LastVisitAdapter(Context mContext, List<LastVisitModel> list, LinkedHashMap<String, List<LastVisitModel>> maps) {

        context = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.maps = maps;

        for (Map.Entry<String, List<LastVisitModel>> mapsnew : maps.entrySet()) {
            keys.add(mapsnew.getKey());
        }
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole entry list for the key at that position.
        return maps.get(keys.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null) {
            vi = mInflater.inflate(R.layout.last_visit, parent, false);
            // A fresh holder must be assigned to the field before init, because init writes into
            // this field and not into a parameter.
            holder = new ViewHolder();
            init(vi, position);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }


        lastVisitData = maps.get(keys.get(position));
        String brand = "";
        String product = "";
        // Cleared first so that a recycled view does not keep the previous key's text when the
        // first entry's values are null or the string null.
        holder.tvDate.setText("");
        holder.tvActivity.setText("");
        holder.etVisitDiscription.setText("");


        for (int i = 0; i < lastVisitData.size(); i++) {
            // Skips names that are null, empty or the literal text null in any case. For entries
            // named Brand and Dosage this builds Brand\nDosage\n, ending with a newline.
            if (lastVisitData.get(i).getAttributeName() != null && !lastVisitData.get(i).getAttributeName().equalsIgnoreCase("null") && !lastVisitData.get(i).getAttributeName().equalsIgnoreCase("")) {
                brand = brand + (lastVisitData.get(i).getAttributeName()) + "\n";
            }
            if (lastVisitData.get(i).getAttributeValue() != null && !lastVisitData.get(i).getAttributeValue().equalsIgnoreCase("null") && !lastVisitData.get(i).getAttributeValue().equalsIgnoreCase("")) {
                product = product + (lastVisitData.get(i).getAttributeValue()) + "\n";
            }

            // Only the first entry fills the single-value fields; later entries only add to the
            // merged columns.
            if (i == 0) {
                holder.tvTitleDate.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_lastVisitDataText()));
                holder.tvTitleActivity.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_activityLastVisitText()));
                holder.tvTitleDiscription.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_descriptioLastVisitText()));

                if (lastVisitData.get(i).getLastVisitDate() != null && !lastVisitData.get(i).getLastVisitDate().equalsIgnoreCase("null")) {

                    holder.tvDate.setText(lastVisitData.get(i).getLastVisitDate());
                }

                if (lastVisitData.get(i).getActivityName() != null && !lastVisitData.get(i).getActivityName().equalsIgnoreCase("null")) {
                    holder.tvActivity.setText(lastVisitData.get(i).getActivityName());
                }

                if (lastVisitData.get(i).getVisitDescription() != null && !lastVisitData.get(i).getVisitDescription().equalsIgnoreCase("null")) {
                    holder.etVisitDiscription.setText(lastVisitData.get(i).getVisitDescription());
                }
            }

            // The merged columns are written once the last entry is reached. A key with an empty
            // list leaves these columns unset.
            if (i == lastVisitData.size() - 1) {
                holder.tvTitleBrand.setText(brand);
                holder.tvBrand.setText(product);
            }


        }

        return vi;
    }


    private class ViewHolder {

        private TextView tvTitleDate, tvDate, tvTitleActivity, tvActivity,
                tvTitleCrop, tvCrop, tvTitleBrand, tvBrand, tvTitleDiscription, etVisitDiscription;
    }

    /**
     * Fills the shared holder field with this view's children; the position argument is not read.
     */
    private void init(View vi, int position) {

        holder.tvTitleDate = (TextView) vi.findViewById(R.id.tv_title_visit_date_last_visit);
        holder.tvDate = (TextView) vi.findViewById(R.id.tv_visit_date_last_visit);
        holder.tvTitleActivity = (TextView) vi.findViewById(R.id.tv_title_activity_last_visit);
        holder.tvActivity = (TextView) vi.findViewById(R.id.tv_activity_last_visit);
        holder.tvTitleCrop = (TextView) vi.findViewById(R.id.tv_title_crop_last_visit);
        holder.tvCrop = (TextView) vi.findViewById(R.id.tv_crop_last_visit);
        holder.tvTitleBrand = (TextView) vi.findViewById(R.id.tv_title_brand_last_visit);
        holder.tvBrand = (TextView) vi.findViewById(R.id.tv_brand_last_visit);
        holder.tvTitleDiscription = (TextView) vi.findViewById(R.id.tv_title_discription_last_visit);
        holder.etVisitDiscription = (TextView) vi.findViewById(R.id.et_discription_last_visit);

    }
}
