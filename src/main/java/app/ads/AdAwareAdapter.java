/*
 * Interleaves ad rows into a RecyclerView list of content items, with one ad row after each
 * complete run of adInterval content items. getItemCount, getItemViewType and getContentPosition
 * each work out the ad layout again from the content count or position, so no position table is
 * stored. Subclasses supply content counts, view types, holders and binding through the abstract
 * methods. View type 1 marks ad rows, and an adInterval of 0 turns ads off.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import java.util.ArrayList;

public abstract class AdAwareAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int adInterval;

    public final BaseAdActivity adService;

    public AdAwareAdapter(BaseAdActivity adService, int adInterval) {
        this.adService = adService;
        this.adInterval = adInterval;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for ad slots; a subclass content type equal to 1
        // would also land here and get an ad container.
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext()) ;
            View container = inflater.inflate(R.layout.ad_item_native_container, parent, false);
            AdViewHolder adHolder = new AdViewHolder(container);
            // The native ad is requested once per created holder, and onBindViewHolder skips ad
            // rows, so a recycled ad holder keeps the ad it already shows.
            AdManager.showNativeAd(adService, adHolder.adContainer);
            return adHolder;
        } else {
            RecyclerView.ViewHolder contentHolder = createItemViewHolder(parent, viewType);
            return contentHolder;
        }
    }

    @Override
    public int getItemCount() {
        int contentItemCount = getContentItemCount();
        if (adInterval == 0) {
            return contentItemCount;
        }
        int itemCountSinceLastAd = 0;
        int adCount = 0;
        for (int i = 0; i < contentItemCount; i++) {
            // Example with adInterval 3 and 7 content items: the counter reaches 3 before items 3
            // and 6, which gives 2 ads and a count of 9.
            if (itemCountSinceLastAd == adInterval) {
                adCount++;
                itemCountSinceLastAd = 0;
            }
            itemCountSinceLastAd++;
        }
        // Counts a trailing ad when the last run is exactly full; for example, 6 items at interval
        // 3 give 8 rows.
        if (itemCountSinceLastAd == adInterval) {
            adCount++;
        }
        return contentItemCount + adCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (adInterval == 0) {
            return getContentItemViewType(position);
        }

        ArrayList<Integer> adPositions = new ArrayList<>();
        int itemCountSinceLastAd = 0;
        for (int i = 0; i < getContentItemCount(); i++) {
            if (itemCountSinceLastAd == adInterval) {
                // Adding the number of ads already placed shifts the index into list positions:
                // with interval 3 and 7 items, the ad positions are 3 and 7.
                adPositions.add(i + adPositions.size());
                itemCountSinceLastAd = 0;
            }
            itemCountSinceLastAd++;
        }
        if (itemCountSinceLastAd == adInterval) {
            adPositions.add(getContentItemCount() + adPositions.size());
        }

        if (adPositions.contains(position)) {
            return 1;
        } else {
            return getContentItemViewType(getContentPosition(position));
        }
    }

    public abstract int getContentItemCount();

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) ;

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 1) {
            bindItemViewHolder(holder, getContentPosition(position));
        }
    }

    public final int getContentPosition(int position) {
        if (adInterval == 0) {
            return position;
        }

        int adCount = 0;
        int itemCountSinceLastAd = 0;
        // A position whose counter has reached adInterval is an ad slot, so it is counted and
        // resets the counter without counting as content. Example with interval 3: position 8
        // passes ad slots 3 and 7 and maps to content item 6.
        for (int i = 0; i < position; i++) {
            if (itemCountSinceLastAd == adInterval) {
                adCount++;
                itemCountSinceLastAd = 0;
            } else {
                itemCountSinceLastAd++;
            }
        }
        return position - adCount;
    }

    public abstract int getContentItemViewType(int position);

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public CardView adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
