/*
 * Shows a folder's videos as rows with thumbnail, name, date, duration, size and parent-folder
 * name, and opens the player on the tapped one. Each row's more button builds a bottom option
 * sheet; the sheet's views are stored in the adapter's fields and wired to share, properties and
 * delete listeners, each of which receives the sheet. Deleting is only passed on to the
 * ItemCallback given at construction; this adapter never changes items itself.
 */
package app.player.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ads.AdAwareAdapter;
import media.VideoItem;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPlayer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FolderVideoAdapter extends AdAwareAdapter<VideoItem> {
    /**
     * These view fields belong to the most recently opened option sheet, not to any row; each
     * press of a more button reassigns all of them.
     */
    public LinearLayout shareLayout;
    public LinearLayout propertiesLayout;
    public List<VideoItem> items;
    public LinearLayout deleteLayout;
    public AppCompatImageView thumbnailView;
    public AppCompatTextView titleText;
    public AppCompatTextView durationText;
    public AppCompatTextView folderNameText;
    public AppCompatTextView dateText;
    public AppCompatTextView sizeText;
    public BaseAdActivity host;
     
    /**
     * Receives delete requests from the option sheet through DeleteFolderVideoListener.
     */
    public ItemCallback callback;

     
    public FolderVideoAdapter(BaseAdActivity host, ItemCallback callback) {
        super(host, 6);
        this.items = new ArrayList();
        this.host = host;
        this.callback = callback;
    }

     
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new FolderVideoHolder(LayoutInflater.from(this.host).inflate(R.layout.player_item_video_list, viewGroup, false));
    }

     
    @Override
    public int getContentItemCount() {
        return this.items.size();
    }

     
    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

     
    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder,  int position) {
        FolderVideoHolder folderVideoHolder = (FolderVideoHolder) holder;
        // position indexes items directly and must be below getContentItemCount.
        VideoItem item = this.items.get(position);
        Glide.with(this.host).load(item.path).placeholder(R.drawable.logo).into(folderVideoHolder.thumbnailView);
        folderVideoHolder.nameText.setText(item.name);
        folderVideoHolder.dateText.setText(item.date + " | ");
        if (item.duration == null || item.duration.equals("")) {
            folderVideoHolder.durationText.setText("NA");
        } else {
            folderVideoHolder.durationText.setText(item.duration);
        }
        // A null size or "0 KB" shows "NA" with no separator; any other value, such as "12 MB",
        // becomes "12 MB | ".
        if (item.size == null || item.size.equals("0 KB")) {
            folderVideoHolder.sizeText.setText("NA");
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(item.size);
            builder.append(" | ");
            folderVideoHolder.sizeText.setText(builder.toString());
        }
        // Shows the name of the directory holding the file: for
        // /storage/emulated/0/Movies/clip.mp4 that is "Movies".
        folderVideoHolder.folderNameText.setText(new File(item.path).getParentFile().getName());
        folderVideoHolder.itemView.setOnClickListener(new View.OnClickListener() {
             
            @Override
            public void onClick(View view) {
                 Intent intent = new Intent(FolderVideoAdapter.this.host, ActivityVideoPlayer.class);
                // The player gets the whole list plus the tapped index. The cast holds for the
                // ArrayList made in the constructor; any list later assigned to items must also be
                // Serializable.
                intent.putExtra("list", (Serializable) FolderVideoAdapter.this.items);
                intent.putExtra("position", position);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                FolderVideoAdapter.this.host.startActivity(intent);
            }
        });
        folderVideoHolder.moreButton.setOnClickListener(new View.OnClickListener() {
             
            @Override
            public  void onClick( View view) {
              final  FolderVideoAdapter adapter = FolderVideoAdapter.this;
               final BaseAdActivity activity = adapter.host;
               final VideoItem videoItem = item;
               final int itemPosition = position;
               // A fresh sheet is built on every tap, using the item and position captured when
               // this row was bound.
               final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);

                 // Translucent black backdrop behind the sheet.
                 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#98000000")));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.player_dialog_video_option);
                adapter.thumbnailView = dialog.findViewById(R.id.ivThumbnail);
                adapter.folderNameText = dialog.findViewById(R.id.atvFolderName);
                adapter.titleText = dialog.findViewById(R.id.tvTitle);
                adapter.durationText = dialog.findViewById(R.id.tvDuration);
                adapter.dateText = dialog.findViewById(R.id.tvDate);
                adapter.sizeText = dialog.findViewById(R.id.tvSize);
                adapter.shareLayout = dialog.findViewById(R.id.llShare);
                adapter.deleteLayout = dialog.findViewById(R.id.llDelete);
                adapter.propertiesLayout = dialog.findViewById(R.id.llProperties);
                // Unlike the row, the sheet shows duration, date and size as stored, with no "NA"
                // substitution and no placeholder image; the date is padded with two spaces on
                // each side.
                Glide.with(adapter.host).load(videoItem.path).into(adapter.thumbnailView);

                adapter.titleText.setText(videoItem.name);
                adapter.durationText.setText(videoItem.duration);
                adapter.dateText.setText(new StringBuilder("  ").append(videoItem.date).append("  ").toString());
                adapter.sizeText.setText(videoItem.size);
                adapter.folderNameText.setText(new File(videoItem.path).getParentFile().getName());
                // Each listener gets this same sheet so it can dismiss it; delete also carries the
                // bind-time position on to the callback.
                adapter.shareLayout.setOnClickListener(new ShareClickListener(adapter, activity, videoItem, dialog));
                adapter.propertiesLayout.setOnClickListener(new PropertiesClickListener(adapter, activity, videoItem, dialog));
                adapter.deleteLayout.setOnClickListener(new DeleteFolderVideoListener( adapter, dialog, videoItem, itemPosition));
                dialog.show();
            }
        });
    }

     
    public interface ItemCallback {
     
        /**
         * Called with the video and the position it had when its row was bound; what happens to
         * the file and to items is up to the implementer.
         */
        void onItemAction( VideoItem videoItem, int position);
    }

     
    /**
     * Caches the row views looked up by id in player_item_video_list, so binding needs no lookups.
     */
    public class FolderVideoHolder extends RecyclerView.ViewHolder {
         public ImageView thumbnailView;
         public ImageView moreButton;
         public TextView nameText;
         public TextView durationText;
        public TextView dateText;
        public TextView sizeText;
        public AppCompatTextView folderNameText;

        public FolderVideoHolder( View view) {
            super(view);
            thumbnailView = view.findViewById(R.id.ivThumbnail);
            moreButton = view.findViewById(R.id.ivMore);
            nameText = view.findViewById(R.id.tvName);
            durationText = view.findViewById(R.id.tvDuration);
            dateText = view.findViewById(R.id.tvDate);
            sizeText = view.findViewById(R.id.tvSize);
            folderNameText = view.findViewById(R.id.atvFolderName);
        }
    }
}
