/*
 * Lists recycle-bin videos, showing only a thumbnail and a name per row, and opens the private
 * video screen on the tapped one. Each row's more button opens an option sheet trimmed to restore
 * and delete, whose views are kept in the adapter's fields. Restore and delete are handled by
 * RestoreClickListener and DeleteClickListener, which cast the adapter's two callbacks to
 * ActivityRecycleBin, so the object passed for both must be one.
 */
package app.player.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ads.AdAwareAdapter;
import media.RecycleBinItem;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPrivate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class VideoAdapter extends AdAwareAdapter<RecycleBinItem> {
    public BaseAdActivity host;
     
    /**
     * Stored so the sheet's delete listener can reach the recycle-bin activity through it.
     */
    public DeleteCallback deleteCallback;
     
    public RestoreCallback restoreCallback;
    /**
     * These view fields hold the most recently opened option sheet's views; each press of a more
     * button reassigns them.
     */
    public LinearLayout shareLayout;
    public LinearLayout restoreLayout;
    public List<RecycleBinItem> items;
    public LinearLayout deleteLayout;
    public AppCompatImageView thumbnailView;
    public AppCompatTextView titleText;
    public AppCompatTextView durationText;
    public LinearLayout propertiesLayout;
    public AppCompatTextView dateText;
    public AppCompatTextView sizeText;

     
    public VideoAdapter(BaseAdActivity host, DeleteCallback deleteCallback, RestoreCallback restoreCallback) {
        super(host, 6);
        this.items = new ArrayList();
        this.host = host;
        this.deleteCallback = deleteCallback;
        this.restoreCallback = restoreCallback;
    }

     
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoHolder(LayoutInflater.from(this.host).inflate(R.layout.player_item_video_list, viewGroup, false));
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
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
     final  VideoHolder videoHolder = (VideoHolder) holder;
     // position indexes items directly and must be below getContentItemCount.
     final  RecycleBinItem item = this.items.get(position);
         Glide.with(this.host).load(item.path).placeholder(R.drawable.logo).into(videoHolder.thumbnailView);
        videoHolder.nameText.setText(item.name);
        // Duration, size and date views are hidden on every bind, leaving only thumbnail and name
        // visible.
        videoHolder.durationText.setVisibility(View.GONE);
        videoHolder.sizeText.setVisibility(View.GONE);
        videoHolder.dateText.setVisibility(View.GONE);
        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
             
            @Override
            public void onClick(View view) {
                 Intent intent = new Intent(VideoAdapter.this.host, ActivityVideoPrivate.class);
                // The private screen gets the whole bin list and the tapped index; the cast needs
                // items to be Serializable, which the constructor's ArrayList is.
                intent.putExtra("list", (Serializable) VideoAdapter.this.items);
                intent.putExtra("position", position);
                // An ActivityVideoPrivate already on top is reused rather than stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                VideoAdapter.this.host.startActivity(intent);
            }
        });
        videoHolder.moreButton.setOnClickListener(new View.OnClickListener() {
             
            @Override
            public void onClick(View view) {
             final   VideoAdapter videoAdapter = VideoAdapter.this;
             final   BaseAdActivity baseAdActivity = videoAdapter.host;
             final  RecycleBinItem selectedItem = item;
             final int itemPosition = position;
             // A fresh sheet per tap, shown over the adapter's host with the bin item and position
             // captured at bind time.
             final   BottomSheetDialog dialog = new BottomSheetDialog(baseAdActivity, R.style.BottomSheetDialog);
               // Window features must be requested before setContentView.
               dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Translucent black backdrop behind the sheet.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#98000000")));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.player_dialog_video_option);
                videoAdapter.thumbnailView = dialog.findViewById(R.id.ivThumbnail);
                videoAdapter.titleText = dialog.findViewById(R.id.tvTitle);
             final   AppCompatTextView atvFolderName = dialog.findViewById(R.id.atvFolderName);
                videoAdapter.durationText = dialog.findViewById(R.id.tvDuration);
                videoAdapter.dateText = dialog.findViewById(R.id.tvDate);
                videoAdapter.sizeText = dialog.findViewById(R.id.tvSize);
                videoAdapter.restoreLayout = dialog.findViewById(R.id.llRestore);
                videoAdapter.shareLayout = dialog.findViewById(R.id.llShare);
                videoAdapter.deleteLayout = dialog.findViewById(R.id.llDelete);
                videoAdapter.propertiesLayout = dialog.findViewById(R.id.llProperties);
                Glide.with(videoAdapter.host).load(selectedItem.path).into(videoAdapter.thumbnailView);
                videoAdapter.titleText.setText(selectedItem.name);
                // The shared option layout is trimmed for the bin: date, size, duration,
                // properties and share are hidden and restore is shown, leaving restore and delete
                // as the actions wired here.
                videoAdapter.dateText.setVisibility(View.GONE);
                videoAdapter.sizeText.setVisibility(View.GONE);
                videoAdapter.durationText.setVisibility(View.GONE);
                videoAdapter.propertiesLayout.setVisibility(View.GONE);
                videoAdapter.shareLayout.setVisibility(View.GONE);
                videoAdapter.restoreLayout.setVisibility(View.VISIBLE);
                // Both listeners dismiss this sheet before acting; restore copies the file back
                // and reloads the bin list, while delete opens a confirmation dialog.
                videoAdapter.restoreLayout.setOnClickListener(new RestoreClickListener( videoAdapter,  dialog,  selectedItem,  itemPosition));
                videoAdapter.deleteLayout.setOnClickListener(new DeleteClickListener( videoAdapter, dialog, selectedItem, itemPosition));
                // Full width, with height fitted to the content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
            }
        });
    }

     
    /**
     * Caches the row views of player_item_video_list, the same layout FolderVideoAdapter uses;
     * this holder has no folder-name field.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        
         public ImageView thumbnailView;
        
       public ImageView moreButton;
        
        public TextView nameText;
        
        public TextView durationText;
        
          public TextView dateText;
        
         public TextView sizeText;

        public VideoHolder(View view) {
            super(view);
          this.thumbnailView = view.findViewById(R.id.ivThumbnail);
            this.moreButton = view.findViewById(R.id.ivMore);
            this.nameText = view.findViewById(R.id.tvName);
            this.durationText = view.findViewById(R.id.tvDuration);
            this.dateText = view.findViewById(R.id.tvDate);
            this.sizeText = view.findViewById(R.id.tvSize);
        }
    }

    /**
     * Declares no methods; DeleteClickListener casts whatever implements it to ActivityRecycleBin
     * when delete is tapped.
     */
    public interface DeleteCallback {
    }

    /**
     * Declares no methods; RestoreClickListener casts it to ActivityRecycleBin to scan the
     * restored file and reload the bin list.
     */
    public interface RestoreCallback {
    }
}
