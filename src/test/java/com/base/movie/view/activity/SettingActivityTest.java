package com.base.movie.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;

import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchAndQualityPersistAcrossRestart() {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(first.get().phSwitch.isChecked());
        click(first.get().phSwitch);
        click(first.get().findViewById(R.id.select_qty));
        Intent next = shadowOf(first.get()).getNextStartedActivity();
        QXDActivity quality = Robolectric.buildActivity(QXDActivity.class, next).setup().get();
        click(quality.findViewById(R.id.shd_text));
        first.pause().stop().destroy();

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(again.phSwitch.isChecked());
        assertFalse(AppContext.getBoolean2("enable_push", true));
        assertEquals("超清", again.mQText.getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(AppConfig.externalCacheDir, "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.mCacheSize;
        waitFor(() -> size.getText().toString().endsWith("KB"));

        click(activity.findViewById(R.id.clear_cache_btn));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(confirm.getContentView().findViewById(R.id.custom_id_pop_btn_right));
        waitFor(() -> "0.0B".equals(size.getText().toString()));
        assertFalse(cached.exists());
        assertFalse(activity.isLoadingShowing());
    }

    @Test
    public void testScreenOpensOnLongPressWithClipboardSup() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        AppContext.getInstance().isEnabled = false;
        // a clip without text, such as a copied link, opens nothing
        clipboard.setPrimaryClip(ClipData.newIntent("link", new Intent()));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.clear_cache_btn).performLongClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "sup"));
        activity.findViewById(R.id.clear_cache_btn).performLongClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(TestActivity.class, next).setup();
    }

    @Test
    public void storageChoiceIsAppliedAtStart() {
        String phone = AppConfig.videoCacheDir;
        StorageManager storage = (StorageManager) RuntimeEnvironment.getApplication().getSystemService(Context.STORAGE_SERVICE);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("sd", new File("/storage/sd1"), "SD",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        DownSelectActivity select = Robolectric.buildActivity(DownSelectActivity.class).setup().get();
        click(select.findViewById(R.id.hd_text));
        String sd = AppConfig.videoCacheDir;
        // a restart: the class's own value, then the app's set-up
        AppConfig.videoCacheDir = phone;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(sd, AppConfig.videoCacheDir);
        assertTrue(sd.startsWith("/storage/sd1/"));
    }
}
