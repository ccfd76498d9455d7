package com.base.movie.db.help;

import com.base.movie.db.bean.AlreadyShareInfo;
import com.base.movie.db.dao.AlreadyShareInfoDao;

/**
 * The videos the user has shared.
 */
public enum AlreadyShareInfoHelp {
    HELP;

    private AlreadyShareInfoDao dao() {
        return DaoHolder.session().getAlreadyShareInfoDao();
    }

    public void add(String videoId) {
        if (!isAlready(videoId)) {
            dao().insert(new AlreadyShareInfo(null, videoId));
        }
    }

    public boolean isAlready(String videoId) {
        return dao().queryBuilder().where(AlreadyShareInfoDao.Properties.VideoId.eq(videoId)).count() > 0;
    }
}
