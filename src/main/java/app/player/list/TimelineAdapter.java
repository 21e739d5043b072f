/*
 * Shows videos as timeline rows with thumbnail, name, date, duration and size, and opens the
 * player on the tapped video together with the whole list. Rows are read from the public items
 * list, empty at construction and filled by the owner; getContentItemCount and bindItemViewHolder
 * both read it. Unlike the folder video list, rows here have no more button and no folder name.
 */
package app.player.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.ads.AdAwareAdapter;
import media.VideoItem;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPlayer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends AdAwareAdapter<VideoItem> {
    public BaseAdActivity host;
    /**
     * Read by the count, the bind and the row click; the click sends this very list, so it must be
     * Serializable, as the ArrayList made in the constructor is.
     */
    public List<VideoItem> items;

    public TimelineAdapter(BaseAdActivity host) {
        super(host, 6);
        this.items = new ArrayList();
        this.host = host;
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    @Override
    public int getContentItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new TimelineHolder(LayoutInflater.from(this.host).inflate(R.layout.player_item_timeline, viewGroup, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TimelineHolder timelineHolder = (TimelineHolder) holder;
        // position indexes items directly and must be below getContentItemCount; it is final so
        // the click handler can capture it.
        final VideoItem item = this.items.get(position);
        RequestManager requestManager = Glide.with(this.host);
        File file = new File(item.path);
        // Builds a Drawable request from the RequestManager's Glide instance and context and loads
        // the File itself rather than a path string; the logo shows while the load is in progress.
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(file).placeholder(R.drawable.logo).into(timelineHolder.thumbnailView);
        timelineHolder.dateText.setText(item.date + " | ");
        if (item.duration == null || item.duration.equals("")) {
            timelineHolder.durationText.setText("NA");
        } else {
            timelineHolder.durationText.setText(item.duration);
        }
        timelineHolder.nameText.setText(item.name);
        // A null size or "0 KB" shows "NA" with no separator; any other value, such as "3.4 MB",
        // becomes "3.4 MB | ", matching the " | " that ends the date text.
        if (item.size == null || item.size.equals("0 KB")) {
            timelineHolder.sizeText.setText("NA");
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(item.size);
            builder.append(" | ");
            timelineHolder.sizeText.setText(builder.toString());
        }
        timelineHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TimelineAdapter.this.host, ActivityVideoPlayer.class);
                // The player receives the full list plus the tapped index; SINGLE_TOP reuses a
                // player already on top instead of stacking another.
                intent.putExtra("list", (Serializable) TimelineAdapter.this.items);
                intent.putExtra("position", position);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                TimelineAdapter.this.host.startActivity(intent);
            }
        });
    }

    public class TimelineHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnailView;
        public TextView nameText;
        public TextView durationText;
        public TextView dateText;
        public TextView sizeText;

        public TimelineHolder(View view) {
            super(view);
            this.thumbnailView = view.findViewById(R.id.ivThumbnail);
            this.nameText = view.findViewById(R.id.tvName);
            this.durationText = view.findViewById(R.id.tvDuration);
            this.dateText = view.findViewById(R.id.tvDate);
            this.sizeText = view.findViewById(R.id.tvSize);
        }
    }
}
