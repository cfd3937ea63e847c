package com.fast.hdvideo.converter.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.FastVideoConverterApp;
import com.fast.hdvideo.converter.app.util.DeleteFileTask;
import com.fast.hdvideo.converter.app.util.DialogHelper;
import com.fast.hdvideo.converter.app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor argument, which may be null; getItemCount treats null as an
     * empty list.
     */
    private ArrayList videoPaths = new ArrayList();

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        Context context;
        ImageView deleteButton;
        ImageView playButton;
        ImageView shareButton;
        ImageView thumbnail;

        VideoViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.img_thumbnail);
            this.playButton = (ImageView) itemView.findViewById(R.id.play);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.delete);
            this.shareButton = (ImageView) itemView.findViewById(R.id.share);
            // Kept so click handlers can start activities and show dialogs from the row's own
            // context.
            this.context = itemView.getContext();
        }
    }

    public VideoListAdapter(ArrayList paths) {
        this.videoPaths = paths;
    }

    @Override
    public int getItemCount() {
        return this.videoPaths == null ? 0 : this.videoPaths.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createVideoHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindVideo((VideoViewHolder) holder, position);
    }

    public VideoViewHolder createVideoHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videos_recycler_item, viewGroup, false);
        return new VideoViewHolder(v);
    }

    public void bindVideo(final VideoViewHolder holder, final int position) {
        // Glide loads a preview from the local file; loading shows while pending and no_preview if
        // loading fails.
        Glide.with(holder.context).load(new File((String) this.videoPaths.get(position))).placeholder(R.drawable.loading).error(R.drawable.no_preview).centerCrop().into(holder.thumbnail);
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.fromFile(new File((String) videoPaths.get(position))), "video/*");
                holder.context.startActivity(intent);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs off the UI thread behind a progress dialog, while the list entry
                // is removed right away.
                new DeleteFileTask(holder.context).execute((String) videoPaths.get(position));
                removeVideo(position);
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing requires a connection here; without one the no-connection dialog is
                // shown instead.
                if (FileUtils.isNetworkAvailable(FastVideoConverterApp.getAppContext())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File((String) videoPaths.get(position))));
                    // createChooser always shows the picker titled Send to, even when a default
                    // app is set.
                    holder.context.startActivity(Intent.createChooser(intent, "Send to"));
                    return;
                }
                DialogHelper.showNoConnectionDialog(holder.context);
            }
        });
    }

    public void removeVideo(int index) {
        // remove(int) shifts later paths down by one; notifyDataSetChanged then rebinds every row
        // so the positions captured by their click handlers match the new list.
        this.videoPaths.remove(index);
        notifyItemRemoved(index);
        notifyDataSetChanged();
    }
}
