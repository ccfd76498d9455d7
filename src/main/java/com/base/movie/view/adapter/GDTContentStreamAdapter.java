/*
 * Feeds a RecyclerView with a mixed stream of ads and content items from the ad SDK, followed by
 * one footer row. getItemViewType maps each entry to a row kind, and onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder casts the entry to its concrete data type and
 * fills the holder, reporting exposure and routing clicks back to the SDK object. The footer sits
 * one past the last entry, and its text follows loadFinished, which setLoadFinished changes. The
 * list is kept by reference, so callers that change it must notify the adapter.
 */
package com.base.movie.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.R;
import com.base.movie.view.activity.DeviceUtils;
import com.bumptech.glide.Glide;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.contentad.ContentType;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.List;

public class GDTContentStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Chooses the footer's text; it is read only in onBindViewHolder and changed only through
	 * setLoadFinished.
	 */
	private boolean loadFinished = false;
	/**
	 * Source entries; a null or empty list yields no rows at all, not even the footer.
	 */
	private List<ContentAdData> items;
    Context context;
    public GDTContentStreamAdapter(Context context, List<ContentAdData> items) {
        this.items = items;
        this.context = context;
    }


    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder; the values only
     * need to be distinct.
     */
    static final int MORE = 0x192;
    static final int ITEM_AD = 0x26d;
    
    
    static final int ITEM_INFORMATION_ONE = 0x1b8;//少于三张图片用的
    
    static final int ITEM_INFORMATION = 0x28b;//三张图片用的
    		
    static final int VIDEO = 0x3c0;
    static final int VIDEO_SMALL = 0x331;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unrecognised type falls through default to the single-picture article holder, the
        // same as ITEM_INFORMATION_ONE.
        switch (viewType) {
            case MORE:
                // Only the footer is inflated with parent and attachToRoot false; every other row
                // is inflated without a root.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_rec_item_video_more, parent, false);
                return new MoreHolder(v);
            case ITEM_AD:
            	View ad = LayoutInflater.from(context).inflate(R.layout.item_stream_ad, null);
                return new AdViewHolder(ad);
            case ITEM_INFORMATION:
            	View mation = LayoutInflater.from(context).inflate(R.layout.item_stream_information, null);
            	return new InformationViewHolder(mation);
            	
            case ITEM_INFORMATION_ONE:
            default:
            	View one = LayoutInflater.from(context).inflate(R.layout.item_stream_info_one, null);
            	return new OneInfoViewHolder(one);
            case VIDEO_SMALL:
                View sv = LayoutInflater.from(context).inflate(R.layout.item_stream_video_small, null);
                return new SmallVideoViewHolder(sv);
            case VIDEO:
            	View rl = LayoutInflater.from(context).inflate(R.layout.item_stream_video, null);
            	return new VideoViewHolder(rl);
            	
        }
    }

    @Override
    public int getItemViewType(int position) {
		// position == size is the extra footer slot that getItemCount adds; for example, with 10
		// entries position 10 is MORE.
		if(this.items.size() == position){
            return MORE;
        }

		ContentAdData info = this.items.get(position);

		// Ads are checked first; information entries that are videos choose between the big and
		// small video rows by isBigPic.
		if(info.getType() == ContentAdType.AD){
			return ITEM_AD;
		}else{
			if(info.getType() == ContentAdType.INFORMATION){
				
				ContentData cd = ((ContentData)info);
				if(cd.getContentType() == ContentType.VIDEO){
					if(cd.isBigPic())
					return VIDEO;
					return VIDEO_SMALL;
				}
			}
		}
		// Reached for non-video information entries and for other types. Articles with three or
		// more images, such as 3, use the three-picture row; 0 to 2 images and every non-article
		// entry fall back to ITEM_INFORMATION_ONE.
		if(info.getType() == ContentAdType.INFORMATION){
			
			ContentData cd = ((ContentData)info);
			if(cd.getContentType() == ContentType.ARTICLE){
				if(cd.getImages().size() > 2 ){
					return ITEM_INFORMATION;
				}else{
					return ITEM_INFORMATION_ONE;
				}
			}
		}
		return ITEM_INFORMATION_ONE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row has no entry in items, so it is handled before items.get, which would
        // throw for position == size.
        if(this.items.size() == position){
            if (holder instanceof MoreHolder) {
                MoreHolder mh = (MoreHolder) holder;
                mh.mMoreText.setVisibility(View.VISIBLE);
                // Shows one of two fixed texts according to loadFinished; the text is set on every
                // bind, so setLoadFinished's full refresh updates it.
                if(loadFinished){
                	mh.mMoreText.setText("加载完成");
                }else{
                	mh.mMoreText.setText("正在加载中");
                }
            }
            return;
        }
        
        ContentAdData data = items.get(position);

        if (holder instanceof AdViewHolder) {
            AdViewHolder vh = ((AdViewHolder) holder);

            // Entries typed AD are assumed to be NativeMediaADData; any other ContentAdData
            // implementation here would throw ClassCastException.
            final NativeMediaADData ad = (NativeMediaADData) data;
            vh.mTitleText.setText(ad.getTitle());
            vh.mDescText.setText(ad.getDesc());
            Glide.with(context).load(ad.getImgUrl()).crossFade().into(vh.mPosterImg);

            // Holders are recycled, so the poster and video visibility is reset on every bind
            // before the video state decides it.
            vh.mMediaView.setVisibility(View.GONE);
            vh.mPosterImg.setVisibility(View.VISIBLE);
            // Only a loaded video ad switches to the media view. One that is already playing just
            // shows it; otherwise the ad is bound to the view, started, and given a listener that
            // receives this adapter.
            if (ad.isVideoAD() && ad.isVideoLoaded()) {
                if (ad.isPlaying()) {
                    vh.mMediaView.setVisibility(View.VISIBLE);
                    vh.mPosterImg.setVisibility(View.GONE);
                    vh.mPlayBtn.setVisibility(View.GONE);
                } else {
                    vh.mMediaView.setVisibility(View.VISIBLE);
                    vh.mPosterImg.setVisibility(View.GONE);
                    ad.bindView(vh.mMediaView, true);
                    ad.play();
                    ad.setMediaListener(new ContentStreamMediaListener(this, ad));
                }
            }
            // Exposure is reported each time the row is bound, with the ad info layout as the
            // exposed view; taps on that layout go to the ad's own click handler.
            ad.onExposured(vh.mAdLatout);
            vh.mAdLatout.setOnClickListener(v -> {
                ad.onClicked(v);
            });
        } else if (holder instanceof InformationViewHolder) {
        	// Content rows cast the entry to ContentData and leave all filling and event wiring to
        	// the holder's bindData.
        	ContentData cd = (ContentData)data;
        	InformationViewHolder vh = ((InformationViewHolder) holder);
        	vh.bindData(cd);
        }else if(holder instanceof OneInfoViewHolder){
        	ContentData cd = (ContentData)data;
        	OneInfoViewHolder vh = ((OneInfoViewHolder) holder);
        	vh.bindData(cd);
        }else if(holder instanceof VideoViewHolder){
        	ContentData cd = (ContentData)data;
        	VideoViewHolder vh = ((VideoViewHolder) holder);
        	vh.bindData(cd);
        }else if(holder instanceof SmallVideoViewHolder){
        	ContentData cd = (ContentData)data;
        	SmallVideoViewHolder vh = ((SmallVideoViewHolder) holder);
        	vh.bindData(cd);
        }


    }

    @Override
    public int getItemCount() {
    	// Adds one row for the footer only when there is at least one entry: 10 entries give 11
    	// rows, and null or empty gives 0.
    	if(items == null || items.size() == 0){
    		return 0;
    	}else{
    		return items == null ? 0 : items.size() + 1;
    	}
    }



    /**
     * Big-picture video row with a title, the source plus play count, and one full-width 16:9
     * cover.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_stream_layout)
        LinearLayout mStreamLayout;
        @BindView(R.id.tv_title)
        TextView mTitle ;
        @BindView(R.id.tv_origin)
        TextView    mOridin ;
        @BindView(R.id.iv_pic1)
        ImageView    mPic1 ;
        
        private ContentData data;
		
		public VideoViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
		
		/**
		 * Stores the entry, fills the texts, reports exposure on the container and forwards
		 * container taps to the entry.
		 */
		public void bindData(ContentData data){
			this.data = data;
			mTitle.setText(data.getTitle());
			mOridin.setText(data.getFrom()+"    播放:"+data.getPlayCount());
			 Log.e("text_ad", "setData: VideoViewHolder  展示1条");
			data.onExpouse(mStreamLayout);
			mStreamLayout.setOnClickListener(v -> data.onClick(v));
			if(data.getImages().size() > 0){
				// iv_pic1's parent in this layout must be a RelativeLayout, or the cast throws.
				// The height uses integer division first: a 1080 px screen gives 1080/16 = 67,
				// times 9 = 603 px.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPic1.getLayoutParams();
				int width = DeviceUtils.getScreenWidthPx(context);
				int height = width/16 * 9;
				lp.height = height;
				lp.width = width;
				mPic1.setLayoutParams(lp);
				Glide.with(context).load(data.getImages().get(0)).crossFade().into(mPic1);
			}
		}
	}
    
    /**
     * Small video row with a third-of-screen thumbnail, a title and a play count.
     */
    class SmallVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_stream_layout)
        RelativeLayout mStreamLayout;
        @BindView(R.id.tv_title)
        TextView mTitle ;
        @BindView(R.id.tv_origin)
        TextView    mOridin ;
        @BindView(R.id.iv_pic1)
        ImageView    mPic1 ;
        
        private ContentData data;
        
        public SmallVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        
        public void bindData(ContentData data){
        	this.data = data;
        	mTitle.setText(data.getTitle());
        	mOridin.setText(data.getFrom()+"    播放:"+data.getPlayCount());
        	Log.e("text_ad", "setData: SmallVideoViewHolder  展示1条");
        	data.onExpouse(mStreamLayout);
        	mStreamLayout.setOnClickListener(v -> data.onClick(v));
        	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPic1.getLayoutParams();
        	// Width is a third of the screen minus 2 dp, and height is 5/6 of that after
        	// truncation. If dp2px returned 6 on a 1080 px screen: (1080 - 6) / 3 = 358, 358 / 6 =
        	// 59, times 5 = 295 px.
        	int width = (DeviceUtils.getScreenWidthPx(context) -  DeviceUtils.dp2px(context, 2) ) / 3;
        	int height = width/6 * 5;
        	lp.height = height;
        	lp.width = width;
        	mPic1.setLayoutParams(lp);
        	
        	// The size is applied even with no image, but the view is then hidden with GONE; a
        	// recycled holder is made visible again when images return.
        	if(data.getImages().size() > 0){
        		mPic1.setVisibility(View.VISIBLE);
        		Glide.with(context).load(data.getImages().get(0)).crossFade().into(mPic1);
        	}else{
        		mPic1.setVisibility(View.GONE);
        	}
        }
    }
    
    
    /**
     * Article row for 0 to 2 images, and the fallback for unrecognised entries; it shows the
     * source, the elapsed time and at most the first image.
     */
    class OneInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_stream_layout)
        RelativeLayout mStreamLayout;
        @BindView(R.id.tv_title)
        TextView mTitle ;
        @BindView(R.id.tv_origin)
        TextView    mOridin ;
        @BindView(R.id.iv_pic1)
        ImageView    mPic1 ;
        
        private ContentData data;
        
        public OneInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        
        public void bindData(ContentData data){
        	this.data = data;
        	mTitle.setText(data.getTitle());
        	mOridin.setText(data.getFrom()+"    "+data.getElapseTime());
        	Log.e("text_ad", "setData: OneInfoViewHolder  展示1条");
        	data.onExpouse(mStreamLayout);
        	mStreamLayout.setOnClickListener(v -> data.onClick(v));
        	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPic1.getLayoutParams();
        	// Same thirds sizing as the small video row but with 4 dp subtracted, so this
        	// thumbnail is slightly narrower on the same screen.
        	int width = (DeviceUtils.getScreenWidthPx(context) -  DeviceUtils.dp2px(context, 4) ) / 3;
        	int height = width/6 * 5;
        	lp.height = height;
        	lp.width = width;
        	mPic1.setLayoutParams(lp);
        	if(data.getImages().size() > 0){
        		mPic1.setVisibility(View.VISIBLE);
        		Glide.with(context).load(data.getImages().get(0)).crossFade().into(mPic1);
        	}else{
        		mPic1.setVisibility(View.GONE);
        	}
        }
    }
    
    
    /**
     * Three-picture article row, chosen only when an article has more than two images.
     */
    class InformationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_stream_layout)
        LinearLayout mStreamLayout;
        @BindView(R.id.tv_title)
        TextView mTitle ;
        @BindView(R.id.tv_origin)
        TextView    mOridin ;
        @BindView(R.id.iv_pic1)
        ImageView    mPic1 ;
        @BindView(R.id.iv_pic2)
        ImageView    mPic2 ;
        @BindView(R.id.iv_pic3)
        ImageView    mPic3 ;
        
        private ContentData data;
        
        public InformationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        
        public void bindData(ContentData data){
        	this.data = data;
        	mTitle.setText(data.getTitle());
        	mOridin.setText(data.getFrom()+"    "+data.getElapseTime());
        	Log.e("text_ad", "setData: InformationViewHolder  展示1条");
        	data.onExpouse(mStreamLayout);
        	mStreamLayout.setOnClickListener(v -> data.onClick(v));
        	// The guard repeats the >2 check from getItemViewType, so get(2) below cannot go out
        	// of range.
        	if(data.getImages().size() > 2){
	        	LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mPic1.getLayoutParams();
	        	int width = (DeviceUtils.getScreenWidthPx(context) -  DeviceUtils.dp2px(context, 2) ) / 3;
	        	int height = width/6 * 5;
	        	lp.height = height;
	        	lp.width = width;
	        	mPic1.setLayoutParams(lp);
	        	// One LayoutParams instance is set on all three images, so they share a single
	        	// size object; iv_pic1's parent must be a LinearLayout for the cast.
	        	mPic2.setLayoutParams(lp);
	        	mPic3.setLayoutParams(lp);
	        	Glide.with(context).load(data.getImages().get(0)).crossFade().into(mPic1);
	        	Glide.with(context).load(data.getImages().get(1)).crossFade().into(mPic2);
	        	Glide.with(context).load(data.getImages().get(2)).crossFade().into(mPic3);
        	}
        }
    }

    /**
     * Footer holder; its only view is the loading-state text.
     */
    class MoreHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fg_home_item_more_text)
        TextView mMoreText;

        public MoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Ad row holder: the media view for video, a poster image, title, description, play button and
     * the clickable ad info layout.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gdt_media_view)
        MediaView mMediaView;
        @BindView(R.id.img_poster)
        ImageView mPosterImg;
        @BindView(R.id.text_title)
        TextView mTitleText;
        @BindView(R.id.text_desc)
        TextView mDescText;
        @BindView(R.id.btn_play)
        Button mPlayBtn;
        @BindView(R.id.ad_info)
        LinearLayout mAdLatout;

        public AdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    
    /**
     * notifyDataSetChanged rebinds every visible row, not just the footer, so the exposure calls
     * in bind run again for rows on screen.
     */
    public void setLoadFinished(boolean isfinished){
    	this.loadFinished = isfinished;
    	notifyDataSetChanged();
    }
}
