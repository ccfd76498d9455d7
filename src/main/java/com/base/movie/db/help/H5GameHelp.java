package com.base.movie.db.help;

import com.base.movie.db.bean.H5GameInfo;
import com.base.movie.db.dao.H5GameInfoDao;

/**
 * The H5 games the user has opened.
 */
public enum H5GameHelp {
    HELP;

    private H5GameInfoDao dao() {
        return DaoHolder.session().getH5GameInfoDao();
    }

    /** Saves a game in place of an earlier entry with the same address. */
    public void add(H5GameInfo game) {
        H5GameInfo old = dao().queryBuilder().where(H5GameInfoDao.Properties.DownUri.eq(game.getDownUri())).limit(1).unique();
        if (old != null) {
            game.setId(old.getId());
        }
        dao().insertOrReplace(game);
    }

    /** The day label of a time, as in the watch history. */
    public static String getDateTime(long time) {
        return HVideoHelp.HELP.getDateTime(time);
    }
}
