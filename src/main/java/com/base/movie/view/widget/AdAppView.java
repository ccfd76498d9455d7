/*
 * Inflates an ad app card layout into this LinearLayout and keeps references to its icon, tag,
 * shadow, progress, text and download-button children so callers can fill them in. Only the
 * progress text has a setter; the other fields are package-visible and are meant to be set
 * directly by code in the same package.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.movie.R;
import com.joooonho.SelectableRoundedImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdAppView extends LinearLayout {

    TextView      downButton;
    SelectableRoundedImageView iconImage;
    TextView iconTag;
    View          iconShadow;
    TextView      progressText;
    TextView      appName;
    TextView      appSubhead;
    TextView      appTag;
    TextView      appDownloads;

    public AdAppView(Context context) {
        this(context, null, 0);
    }

    public AdAppView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdAppView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view (attachToRoot true), so the findViewById lookups
        // below search its children and must come after this call.
        LayoutInflater.from(context).inflate(R.layout.widget_ad_app, this, true);

        iconImage = (SelectableRoundedImageView) findViewById(R.id.iv_app_icon);
        iconTag = (TextView) findViewById(R.id.tv_icon_tag);
        iconShadow = findViewById(R.id.v_icon_shadow);
        progressText = (TextView) findViewById(R.id.tv_progress);
        appName = (TextView) findViewById(R.id.tv_app_name);
        appSubhead = (TextView) findViewById(R.id.tv_app_subhead);
        appTag = (TextView) findViewById(R.id.tv_app_tag);
        appDownloads = (TextView) findViewById(R.id.tv_app_downloads);
        downButton=(TextView)findViewById(R.id.tv_down_btn);
    }

    /**
     * Appends a percent sign, e.g. "42" shows "42%"; a null or empty string leaves the previous
     * text unchanged.
     */
    public void setProgress(String progress){
        if(!TextUtils.isEmpty(progress)){
            progressText.setText(progress+"%");
        }
    }

    /**
     * Source-retention annotation with no members, so it is dropped at compile time and has no
     * runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewTpye {
    }
}
