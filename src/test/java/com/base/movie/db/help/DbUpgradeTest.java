package com.base.movie.db.help;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.dao.DaoMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbUpgradeTest {

    @Test
    public void olderDatabaseOpensAtTheCurrentVersionWithItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // a database of schema version 1: fewer download columns, no share table
        SQLiteDatabase old = context.openOrCreateDatabase(DaoHolder.DB_NAME, Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE \"DOWNLOAD_VIDEO_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"TITLE\" TEXT,"
                + " \"FILE_URL\" TEXT, \"EPISODE\" TEXT, \"VIDEO_ID\" TEXT, \"DOWNLOAD_DATE\" INTEGER NOT NULL,"
                + " \"DOWNLOAD_STATE\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO DOWNLOAD_VIDEO_INFO (TITLE, FILE_URL, EPISODE, VIDEO_ID, DOWNLOAD_DATE, DOWNLOAD_STATE)"
                + " VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"video", "http://cdn/1.mp4", "1", "9", 5L, 3});
        old.execSQL("CREATE TABLE \"SEARCH_KEY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"KEY\" TEXT)");
        old.execSQL("INSERT INTO SEARCH_KEY (KEY) VALUES (?)", new Object[]{"old key"});
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        DownloadVideoInfo kept = DownLoadHelp.HELP.unique("http://cdn/1.mp4");
        assertEquals("video", kept.getTitle());
        assertEquals(3, kept.getDownloadState());
        assertFalse(kept.isLoadSupeDown());
        assertEquals("old key", SearchHelp.HELP.loadAll().get(0).getKey());
        AlreadyShareInfoHelp.HELP.add("9");
        assertTrue(AlreadyShareInfoHelp.HELP.isAlready("9"));
        SQLiteDatabase db = (SQLiteDatabase) DaoHolder.session().getDatabase().getRawDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
    }
}
