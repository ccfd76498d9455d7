package com.base.movie.db.help;

import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.bean.StaticHVideoBean;
import com.base.movie.db.dao.StaticHVideoBeanDao;

import java.util.List;

/**
 * Play records for the play statistics, one per video. Unlike the watch history, the user does not
 * delete them.
 */
public enum StaticHVideoHelp {
    HELP;

    private StaticHVideoBeanDao dao() {
        return DaoHolder.session().getStaticHVideoBeanDao();
    }

    public void add(HVideoBean bean) {
        StaticHVideoBean old = dao().queryBuilder().where(StaticHVideoBeanDao.Properties.Video_id.eq(bean.getVideo_id())).limit(1).unique();
        dao().insertOrReplace(new StaticHVideoBean(old != null ? old.getId() : null, bean.getVideo_id(), bean.getTittle(),
                bean.getP_index(), bean.getTotal(), bean.getTime()));
    }

    /** The records, newest first. */
    public List<StaticHVideoBean> loadAll() {
        return dao().queryBuilder().orderDesc(StaticHVideoBeanDao.Properties.Time).list();
    }
}
