/*
 * Shows self-assignment types as bold text rows and, when a row's ripple finishes, opens one of
 * two screens for a result. Each bind writes the row's CustomListDisplayModel name into the text
 * view and sets a ripple-complete callback. That callback parses the row's type id. An id of 10
 * opens ListSelectionActivity under request code 2, with a selection query built from that id and
 * a role id read from the database. Any other id opens SelfAssignDetailsActivity under GETCUSTOMER
 * (3), passing the origin flags given to the constructor. Results return to the hosting Activity
 * under those codes.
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
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.ListSelectionActivity;
import com.renrinex.pmc.fo.SelfAssignDetailsActivity;
import com.renrinex.pmc.interfaces.OnTapListener;
import com.renrinex.pmc.model.CustomListDisplayModel;
import com.renrinex.pmc.textdrawable.ColorGenerator;
import com.renrinex.pmc.textdrawable.TextDrawable;
import com.renrinex.pmc.utils.CircleImageView;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.views.RippleView;

import java.util.List;

public class SelfAssignAdapter extends RecyclerView.Adapter<SelfAssignAdapter.ViewHolder>{
    private List<CustomListDisplayModel> data;
    private Activity mActivity;
    private OnTapListener onTapListener;
    /**
     * Origin flags forwarded as extras to the details screen; isFromAssignment is added only when
     * it equals 1, while the other two are always sent.
     */
    private int isFromAssignment, isFromOrders, isFromcomplaint;
    /**
     * Request code for the details screen; the list-selection branch passes the literal 2 instead.
     */
    private static final int GETCUSTOMER = 3;
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private TextDrawable.IBuilder mDrawableBuilder;

    public SelfAssignAdapter(Activity mActivity, List<CustomListDisplayModel> data, int isFromAssignment, int isFromOrders, int isFromcomplaint) {
        this.mActivity = mActivity;
        this.data = data;
        this.isFromAssignment = isFromAssignment;
        this.isFromcomplaint = isFromcomplaint;
        this.isFromOrders =  isFromOrders;
        mDrawableBuilder = TextDrawable.builder().round();
    }

    @Override
    public SelfAssignAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout parameters declared in selfassign_row are
        // not applied to the row view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selfassign_row, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelfAssignAdapter.ViewHolder holder, final int position) {

        // A new callback replaces the previous one on every bind, and it reads the position
        // captured at bind time.
        holder.rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Type ids are held as strings and parsed here; the value 10 selects the
                // list-selection branch, and every other value takes the details branch.
                if (Integer.parseInt(data.get(position).getTypeId())==10) {
                    // Covers the role-id database lookup and the query build; an exception is
                    // printed and no screen opens.
                    try {

                        Intent i = new Intent(mActivity, ListSelectionActivity.class);
                        i.putExtra("FarmerId", ConstantsPMC.getInstance().getUserId());
                        i.putExtra("segmentId", Integer.parseInt(data.get(position).getTypeId()));
                        // The query is built from the segment id and the role id fetched by a
                        // second query, and is passed under the shared selection-query key.
                        i.putExtra(ConstantDeclarations.getInstance().getKEYSELECTIONQUERY(), Queries.getInstance().getActivtiesListBySegment(
                                Integer.parseInt(data.get(position).getTypeId()), GetDataFromDB.getInstance().getSingleValue(
                                        Queries.getInstance().getRoleIdFromuserRoleMapping())));
                        mActivity.startActivityForResult(i, 2);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent i = new Intent(mActivity, SelfAssignDetailsActivity.class);
                    i.putExtra("segmentId", Integer.parseInt(data.get(position).getTypeId()));
                    if(isFromAssignment == 1)
                        i.putExtra("isFromAssignment", isFromAssignment);
                    i.putExtra("isFromOrders", isFromOrders);
                    i.putExtra("isFromComplaints", isFromcomplaint);
                    mActivity.startActivityForResult(i, GETCUSTOMER);
                }
            }
        });


        // INVISIBLE rather than GONE, so the avatar still takes its space and the text keeps the
        // same position in every row.
        holder.profileimage.setVisibility(View.INVISIBLE);
        holder.profTextView.setText(data.get(position).getTypeName());
        holder.profTextView.setTextSize(18.0f);
        holder.profTextView.setTypeface(null, Typeface.BOLD);

        // Both the ripple view and the row root carry the bound model as their tag.
        holder.rippleView.setTag(data.get(position));
        holder.itemView.setTag(data.get(position));


    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnTapListener(OnTapListener onTapListener) {

        this.onTapListener = onTapListener;
    }
    /**
     * Caches the ripple wrapper, avatar and label from selfassign_row so binds do not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected CircleImageView profileimage;
        protected TextView profTextView;
        private RippleView rippleView;

        public ViewHolder(View itemView) {
            super(itemView);
            rippleView = (RippleView) itemView.findViewById(R.id.rippleview);
            profileimage = (CircleImageView) itemView.findViewById(R.id.profile_image);
            profTextView = (TextView) itemView.findViewById(R.id.tv_textview_display);
        }
    }
}
