/*
 * Lists media folders as rows showing a name and a video count, and opens that folder's video list
 * when a row is tapped. Rows come from the public folders list, which starts empty and is filled
 * by the owner; getContentItemCount and bindItemViewHolder both read it. The launch goes through
 * the host activity's startWithAd, and a single adapter-wide timestamp throttles taps.
 */
package app.player.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdAwareAdapter;
import media.FolderItem;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoList;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends AdAwareAdapter<FolderItem> {
    /**
     * Time of the last accepted tap, shared by every row, so a tap on one folder also blocks taps
     * on any other folder for two seconds; starting at 0 lets the first tap through.
     */
    public long lastClickTime = 0L;
    public BaseAdActivity host;
    public List<FolderItem> folders;
     
    public FolderAdapter(BaseAdActivity host) {
        super(host, 6);
        this.folders = new ArrayList();
        this.host = host;
    }
 
    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }
 
    @Override
    public int getContentItemCount() {
        return this.folders.size();
    }
 
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new FolderHolder(LayoutInflater.from(this.host).inflate(R.layout.player_item_folder_list, viewGroup, false));
    }
 
    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderHolder folderHolder = (FolderHolder) holder;
        // position is used directly as an index into folders, so it must be below
        // getContentItemCount.
        FolderItem folderItem = this.folders.get(position);
        folderHolder.titleView.setText(folderItem.name);
        TextView textView = folderHolder.countView;
        StringBuilder builder = new StringBuilder();
        builder.append(folderItem.videoCount);
        // videoCount is a string, so only the exact text "1" gets the singular: "1" gives "1 Video
        // " and "12" gives "12 Videos  ", both ending in two spaces.
        builder.append(folderItem.videoCount.equals("1") ? " Video  " : " Videos  ");
        textView.setText(builder.toString());
        folderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore repeated taps within two seconds
                if (currentTimeMillis - FolderAdapter.this.lastClickTime > 2000L) {
                    FolderAdapter.this.lastClickTime = currentTimeMillis;
                    // Activities above an ActivityVideoList already in the task are cleared. "Bucket"
                    // and "name" carry the folder's bucket id and display name.
                    FolderAdapter.this.host.startWithAd(new Intent(FolderAdapter.this.host, ActivityVideoList.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("Bucket", folderItem.bucketId).putExtra("name", folderItem.name));
                }
            }
        });
    }
 
    public class FolderHolder extends RecyclerView.ViewHolder {
        public TextView countView;
        public TextView titleView;
 
        public FolderHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvName);
            this.countView = view.findViewById(R.id.tvCount);
        }
    }
}
