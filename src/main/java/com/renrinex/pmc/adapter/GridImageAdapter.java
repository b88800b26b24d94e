/*
 * Supplies grid cells that show a disk thumbnail for each picture path and tags each cell as video
 * or image. When an ImageDetails list is given, paths come from it; otherwise they come from the
 * plain string list. getCount and getView both choose between the two lists in the same way.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.File;
import java.util.List;

public class GridImageAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    List<ImageDetails> imagelist;
    List<String> imagelist_ids;

    public GridImageAdapter(Context context, List<ImageDetails> list, List<String> list_ids) {
        mContext = context;
        imagelist = list;
        imagelist_ids = list_ids;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A non-null imagelist takes priority even when it is empty, and imagelist_ids is then
        // ignored.
        if (imagelist != null)
            return imagelist.size();
        else
            return imagelist_ids.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // inflate a new item view for each item referenced by the Adapter
    @Override
    public View getView(int position, View anConvertView, ViewGroup parent) {
        View vi = anConvertView;
        vi = mInflater.inflate(R.layout.image_inflate, parent, false);


        ImageView mImageView = (ImageView) vi.findViewById(R.id.image_view);


        File file = null;
        if (imagelist != null) {
            file = new File(imagelist.get(position).getPicturePath());
        } else {
            file = new File(imagelist_ids.get(position));
        }

        // Entries from the string list have no event type, so they use 0 and always load as
        // images.
        int icon_type = imagelist != null ? imagelist.get(position).getEventTypeId() : 0;
        String imagePath = imagelist != null ? imagelist.get(position).getPicturePath() : null;

        // event type 5 marks a video
        if (icon_type == 5) {
            // Video cells only get the tag; no thumbnail is loaded into their ImageView.
            vi.setTag("video");
        } else {


            UtilDeclarations.loadDiskThumbnail(mContext, mImageView, file);
            vi.setTag("image");
        }


        return vi;
    }


}
