/*
 * Lists report activities by name in a RecyclerView. When a row's ripple animation finishes, it
 * opens ReportViewActivity for that entry. The isFromReports mode decides what is sent: "Reports"
 * passes the activity id and name, "Planning" passes only the name, and any other value opens
 * nothing. Each row reuses a layout that has an image and a text view; the image is hidden and the
 * name is shown in bold at size 18.
 */
package com.renrinex.pmc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.ReportViewActivity;
import com.renrinex.pmc.interfaces.OnTapListener;
import com.renrinex.pmc.model.ReportsActivityModel;
import com.renrinex.pmc.textdrawable.ColorGenerator;
import com.renrinex.pmc.textdrawable.TextDrawable;
import com.renrinex.pmc.utils.CircleImageView;
import com.renrinex.pmc.views.RippleView;

import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.ViewHolder> {
    private TextDrawable.IBuilder mDrawableBuilder;
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private static final int GETCUSTOMER=3;
    private OnTapListener onTapListener;
    private Activity mActivity;
    private List<ReportsActivityModel> data;
    /**
     * Mode string compared in onBindViewHolder; it picks which extras the report screen receives.
     */
    private String isFromReports="";

    public ReportsAdapter(Activity context,List<ReportsActivityModel> data,String isFromReports)
    {
        this.mActivity=context;
        this.data = data;
        this.isFromReports=isFromReports;
        mDrawableBuilder = TextDrawable.builder().round();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selfassign_row, null);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Navigation waits for the ripple to complete instead of firing on the raw click. A new
        // listener is set on every bind so that it captures the current position i.
        viewHolder.rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Both checks use equals with a fixed string, so only exact, case-sensitive
                // matches open the screen.
                if(isFromReports!=null&&isFromReports.equals("Reports")) {
                    Intent intent = new Intent(mActivity, ReportViewActivity.class);
                    intent.putExtra("from", isFromReports);
                    intent.putExtra("activityID", data.get(i).getActivityID());
                    intent.putExtra("activityName", data.get(i).getActivityName());
                    mActivity.startActivity(intent);
                }
                if(isFromReports!=null&&isFromReports.equals("Planning")) {
                    Intent intent = new Intent(mActivity, ReportViewActivity.class);
                    intent.putExtra("from", isFromReports);
                    intent.putExtra("activityName", data.get(i).getActivityName());
                    mActivity.startActivity(intent);
                }
            }
        });
        // INVISIBLE rather than GONE, so the image still takes up its space in the row.
        viewHolder.profileimage.setVisibility(View.INVISIBLE);
        viewHolder.profTextView.setText(data.get(i).getActivityName());
        // The size is in sp, the default unit of setTextSize(float).
        viewHolder.profTextView.setTextSize(18);
        viewHolder.profTextView.setTypeface(null, Typeface.BOLD);
        // Both the ripple view and the row carry the model as their tag, for code that reads it
        // back from a view.
        viewHolder.rippleView.setTag(data.get(i));
        viewHolder.itemView.setTag(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }
    /**
     * Holds the ripple wrapper, the image and the text view, each found once per inflated
     * selfassign_row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        private RippleView rippleView;
        protected CircleImageView profileimage;
        protected TextView profTextView;


        public ViewHolder(View view) {
            super(view);
            rippleView = (RippleView) view.findViewById(R.id.rippleview);
            profileimage = (CircleImageView)view.findViewById(R.id.profile_image);
            profTextView =(TextView)view.findViewById(R.id.tv_textview_display);

        }
    }
}
