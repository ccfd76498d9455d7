package com.base.movie.db.help;

import android.content.Context;

import com.base.movie.AppContext;
import com.base.movie.db.DevOpenHelper;
import com.base.movie.db.dao.DaoMaster;
import com.base.movie.db.dao.DaoSession;

/**
 * Opens the app's database once per application instance and hands its DaoSession to the helpers
 * of this package.
 */
final class DaoHolder {
    static final String DB_NAME = "movie.db";

    private static Context context;
    private static DaoSession session;

    private DaoHolder() {
    }

    static synchronized DaoSession session() {
        Context app = AppContext.getInstance();
        if (session == null || context != app) {
            DevOpenHelper helper = new DevOpenHelper(app, DB_NAME);
            session = new DaoMaster(helper.getWritableDb()).newSession();
            context = app;
        }
        return session;
    }
}
