/*
 * The videos list: a row per video (thumbnail, title, channel, date; a tap opens the video) and,
 * for items marked isBannerAds, an ad row that hosts a native ad of the network adsType names
 * (1 AdMob, 2 Facebook). Until an ad is served, the ad row shows its plain placeholder.
 */
package com.tortaren.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.networks.adapters.a.FacebookNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.a.a;
import com.tortaren.Model.YoutubeModel;
import com.tortaren.app.ApplicationUtils;
import com.tortaren.app.R;

import java.util.ArrayList;

public class YoutubeAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AD = 1;

    private final Context context;
    private ArrayList<YoutubeModel> list;

    public YoutubeAdapterNew(Context context, ArrayList<YoutubeModel> list) {
        this.context = context;
        this.list = list;
    }

    public void refreshMe(ArrayList<YoutubeModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).isBannerAds ? TYPE_AD : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_AD) {
            return new AdHolder(inflater.inflate(R.layout.row_ad, parent, false));
        }
        return new VideoHolder(inflater.inflate(R.layout.row_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YoutubeModel model = list.get(position);
        if (holder instanceof AdHolder) {
            ((AdHolder) holder).load(model.adsType);
        } else {
            ((VideoHolder) holder).bind(model);
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView imgThumb;
        final TextView txtVideoTitle;
        final TextView txtChannel;
        final TextView txtDate;

        VideoHolder(View view) {
            super(view);
            imgThumb = view.findViewById(R.id.imgThumb);
            txtVideoTitle = view.findViewById(R.id.txtVideoTitle);
            txtChannel = view.findViewById(R.id.txtChannel);
            txtDate = view.findViewById(R.id.txtDate);
        }

        void bind(final YoutubeModel model) {
            txtVideoTitle.setText(model.title);
            txtChannel.setText(model.channelTitle);
            txtDate.setText(model.publishedDate.length() > 10 ? model.publishedDate.substring(0, 10) : model.publishedDate);
            imgThumb.setImageResource(R.drawable.video_placeholder);
            imgThumb.setTag(model.thumbImg);
            ApplicationUtils.getInstance().addToRequestQueue(new ImageRequest(model.thumbImg, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    if (model.thumbImg.equals(imgThumb.getTag())) {
                        imgThumb.setImageBitmap(bitmap);
                    }
                }
            }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + model.videoId)));
                }
            });
        }
    }

    class AdHolder extends RecyclerView.ViewHolder implements AdClientNativeAd.Listener {
        final AdClientNativeAdView adView;
        AdClientNativeAd ad;

        AdHolder(View view) {
            super(view);
            adView = (AdClientNativeAdView) view;
        }

        void load(int adsType) {
            ad = new AdClientNativeAd(context);
            ad.setListener(this);
            try {
                if (adsType == 2) {
                    new FacebookNativeAdapter(ad, context.getString(R.string.facebook_placement_id));
                } else {
                    new a(ad, context.getString(R.string.admob_unit_id));
                }
                ad.load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdEvent(AdClientNativeAd loadedAd, String event, String detail) {
            if (loadedAd == ad && "loaded".equals(event)) {
                ad.renderView(adView);
            }
        }
    }
}
