/*
 * Opens the greenDAO database and, on a schema version change, passes the twelve listed DAO
 * classes to MigrationHelper.migrate. TableRecreateListener supplies the DaoMaster calls that drop
 * and recreate all tables.
 */
package com.base.movie.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.movie.db.dao.AlreadyShareInfoDao;
import com.base.movie.db.dao.CardDao;
import com.base.movie.db.dao.CardInfoDao;
import com.base.movie.db.dao.DaoMaster;
import com.base.movie.db.dao.DownloadVideoInfoDao;
import com.base.movie.db.dao.DpCardDao;
import com.base.movie.db.dao.H5GameInfoDao;
import com.base.movie.db.dao.HVideoBeanDao;
import com.base.movie.db.dao.SearchKeyDao;
import com.base.movie.db.dao.StaticHVideoBeanDao;
import com.base.movie.db.dao.SubVBeanDao;
import com.base.movie.db.dao.VideoInfoDao;
import com.base.movie.db.dao.WebsiteInfoDao;
import com.base.movie.db.help.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class DevOpenHelper extends DaoMaster.DevOpenHelper {
    public DevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The old and new version numbers are not inspected, so every upgrade runs the same call.
        // A table whose DAO class is not in this list is not passed to the migration.
        MigrationHelper.migrate(db, new TableRecreateListener(this), CardDao.class, CardInfoDao.class, DownloadVideoInfoDao.class, DpCardDao.class,
                HVideoBeanDao.class, SearchKeyDao.class, SubVBeanDao.class, VideoInfoDao.class, WebsiteInfoDao.class, H5GameInfoDao.class, AlreadyShareInfoDao.class,
                StaticHVideoBeanDao.class);
    }
}
