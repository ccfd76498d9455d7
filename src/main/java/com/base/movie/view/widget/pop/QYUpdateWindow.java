/*
 * An update prompt popup that shows a version, a size, numbered change notes, a close button, a
 * commit button and a download progress bar. The caller fills the texts and registers the close,
 * commit and install listeners, and this class only forwards clicks to them. When a download
 * begins, showDownloadProgress swaps the commit button for the progress bar. onDownloadStart then
 * hides the close button, makes the window non-cancelable and non-focusable, and routes key events
 * to QYUpdateBackKeyListener. Tapping the bar reaches the install listener only when progress is
 * exactly 100.
 */
package com.base.movie.view.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.view.widget.FlikerProgressBar;

public class QYUpdateWindow extends BasePopupWindow {
    private CloseListener closeListener;
    private CommitListener commitListener;
    /**
     * Public flag that becomes true in onDownloadStart; nothing in this class sets it back to
     * false.
     */
    public boolean isUpdating = false;
    private InstallListener installListener;
    @BindView(R.id.pop_update_notification_btn_close)
    public ImageView mBtnClose;
    @BindView(R.id.pop_update_notification_btn_commit)
    public TextView mBtnCommit;
    @BindView(R.id.pop_update_notification_content)
    public TextView mContent;
    @BindView(R.id.tv_app_size)
    public TextView mTvAppSize;
    @BindView(R.id.tv_app_version)
    public TextView mTvAppVersion;
    @BindView(R.id.progress_bar_update)
    public FlikerProgressBar mUpdateProgress;
    @BindView(R.id.sv_update)
    public ScrollView sv_update;

    public QYUpdateWindow(Context context) {
        super(context);
        // Outside touches are disabled from construction onward, not only once a download has
        // started.
        setOutsideTouchable(false);
        initView();
    }

    public void onDownloadStart() {
        mBtnClose.setVisibility(View.GONE);
        setCancelable(false);
        isUpdating = true;
        setFocusable(false);
        setOutsideTouchable(false);
        // From this point, key events on the content view go to a QYUpdateBackKeyListener that
        // holds this window.
        getContentView().setOnKeyListener(new QYUpdateBackKeyListener(this));
    }

    void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_ph_update_window, null);
        // Binding uses the inflated view directly, so here it may run before setContentView.
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public void setVersion(String version) {
        mTvAppVersion.setText(version);
    }

    public void setSize(String size) {
        mTvAppSize.setText(size);
    }

    /**
     * Joins the entries as numbered lines with no trailing newline, for example {"a","b"} gives
     * "1.a\n2.b". A null or empty array shows the built-in default notes instead.
     */
    public void setContent(String[] content) {
        if (content != null && content.length > 0) {
            StringBuilder builder = new StringBuilder();
            int len = content.length;
            for (int i = 0; i < len; i++) {
                builder.append(i + 1);
                builder.append(".");
                builder.append(content[i]);
                // The break on the last entry only skips the newline; the loop would end there
                // anyway.
                if (i != len - 1) {
                    builder.append("\n");
                } else {
                    break;
                }
            }
            mContent.setText(builder.toString());
            return;
        }
        mContent.setText("新版本特性\n1.一些关于用户体验的常规更新.");
    }

    @OnClick({R.id.pop_update_notification_btn_close})
    public void closeUpdateNotification(View view) {
        if (this.closeListener != null) {
            this.closeListener.onClose();
        }
    }

    @OnClick({R.id.pop_update_notification_btn_commit})
    public void commitUpdateNotification(View view) {
        if (this.commitListener != null) {
            this.commitListener.onCommit();
        }
    }

    @OnClick({R.id.progress_bar_update})
    public void installApk() {
        // The progress must equal exactly 100.0f, so an earlier tap, or one with no install
        // listener, does nothing.
        if (this.mUpdateProgress.getProgress() == 100.0f && this.installListener != null) {
            this.installListener.onInstall();
        }
    }

    public void setCommitText(String btnText) {
        // Null checks keep this a no-op after unbind has cleared the bound views.
        if (btnText != null && this.mBtnCommit != null) {
            this.mBtnCommit.setText(btnText);
        }
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public void setCommitListener(CommitListener listener) {
        this.commitListener = listener;
    }

    public void setInstallListener(InstallListener listener) {
        this.installListener = listener;
    }

    public void showDownloadProgress() {
        // Hides the commit button and shows the bar in its place; nothing happens if either view
        // is null.
        if (this.mUpdateProgress != null && this.mBtnCommit != null) {
            this.mBtnCommit.setVisibility(View.GONE);
            this.mUpdateProgress.setVisibility(View.VISIBLE);
        }
    }

    public interface CloseListener {
        public void onClose();
    }

    public interface CommitListener {
        public void onCommit();
    }

    public interface InstallListener {
        public void onInstall();
    }
}
