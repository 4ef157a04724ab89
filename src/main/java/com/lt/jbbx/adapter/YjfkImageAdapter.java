/*
 * Shows a grid of picked image paths followed by one extra "add" cell while fewer than selectMax
 * images are shown. setList stores the paths and, when the list is non-empty, rebuilds
 * previewMedia so that tapping an image opens PictureSelector's external preview at that index.
 * The add cell calls the listener's onItemClick, and each image's delete icon calls its delete.
 * The adapter never changes the list itself, so changes reach the screen only through setList.
 */
package com.lt.jbbx.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lt.jbbx.R;
import com.lt.jbbx.utils.image.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class YjfkImageAdapter extends RecyclerView.Adapter<YjfkImageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * These are the view types: TYPE_CAMERA marks the trailing add cell and TYPE_PICTURE marks an
     * image cell.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * This flag is only stored and returned by its accessors; binding does not read it.
     */
    private boolean addVideo = false;//是否添加视频
    private List<String> list = new ArrayList<>();
    /**
     * Holds one entry per path for the previewer. setList rebuilds it only when the new list is
     * non-empty, so setting an empty list leaves the earlier entries in place.
     */
    private List<LocalMedia> previewMedia = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Caps how many images can be shown before the add cell disappears. The default is 3.
     */
    private int selectMax = 3;
    protected OnItemClickListener mItemClickListener;

    public boolean isAddVideo() {
        return addVideo;
    }

    public void setAddVideo(boolean addVideo) {
        this.addVideo = addVideo;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list must not be null, because getItemCount and isShowAddItem call list.size(). It is
     * kept by reference.
     */
    public void setList(List<String> list) {
        this.list = list;
        if (list != null && list.size() > 0) {
            previewMedia.clear();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(list.get(i));
                previewMedia.add(localMedia);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 3, two paths give 3 cells (two images plus the add cell), and
        // three paths give 3 cells with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    public YjfkImageAdapter(Context c, OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(c);
        mContext = c;
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = mInflater.inflate(R.layout.item_yjfk_img, viewGroup, false);
        YjfkImageAdapter.ViewHolder viewHolder = new YjfkImageAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * The add cell sits at index list.size(), just after the last image. When the list is full,
     * getItemCount never reaches that index, so no cell gets TYPE_CAMERA.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(YjfkImageAdapter.ViewHolder viewHolder, final int position) {
        // Each branch sets the delete icon's visibility. The two lines after the branch read that
        // visibility to sync tvDelete and tvSelect.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ico_yjfk_mr);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so the one given to the
                    // constructor must be non-null.
                    mItemClickListener.onItemClick(position);
                }
            });
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            viewHolder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bound position and leaves the removal to the caller.
                    mItemClickListener.delete(position);
                }
            });
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext must be an Activity, or the cast throws ClassCastException. The
                    // preview opens at this index in previewMedia.
                    PictureSelector.create((Activity) mContext).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, previewMedia);
                }
            });
            // Glide loads the path into the cell, while the previewer uses the matching
            // previewMedia entry.
            Glide.with(mContext).load(list.get(position)).into(viewHolder.mImg);
        }
        // tvDelete follows the delete icon. tvSelect shows only where the icon is not VISIBLE,
        // which is the add cell.
        viewHolder.itemView.findViewById(R.id.tvDelete).setVisibility(viewHolder.ivDelete.getVisibility());
        viewHolder.itemView.findViewById(R.id.tvSelect).setVisibility(viewHolder.ivDelete.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }


    public interface OnItemClickListener {
        void onItemClick(int position);

        void delete(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.ivSelect);
            ivDelete = view.findViewById(R.id.ivDelete);
        }
    }
}
