package com.base.movie.db.help;

import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.dao.HVideoBeanDao;
import com.base.movie.db.dao.SubVBeanDao;
import com.base.movie.net.bean.SubVBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The watch history (one entry per video, newest first) and the user's watch list.
 */
public enum HVideoHelp {
    HELP;

    private HVideoBeanDao historyDao() {
        return DaoHolder.session().getHVideoBeanDao();
    }

    private SubVBeanDao seeListDao() {
        return DaoHolder.session().getSubVBeanDao();
    }

    /**
     * Saves a play record in place of the video's earlier one. Its day and year are taken from its
     * time, so the history can be grouped by day.
     */
    public void add(HVideoBean bean) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bean.getTime());
        bean.setYear(calendar.get(Calendar.YEAR));
        bean.setDay(calendar.get(Calendar.DAY_OF_YEAR));
        HVideoBean old = loadOneId(bean.getVideo_id());
        if (old != null) {
            bean.setId(old.getId());
        }
        historyDao().insertOrReplace(bean);
    }

    /** The history, newest first. */
    public List<HVideoBean> loadAll() {
        return historyDao().queryBuilder().orderDesc(HVideoBeanDao.Properties.Time).list();
    }

    /** The entry of a record key "id&index". */
    public HVideoBean loadOne(String url) {
        return historyDao().queryBuilder().where(HVideoBeanDao.Properties.Url.eq(url)).limit(1).unique();
    }

    public HVideoBean loadOneId(String videoId) {
        return historyDao().queryBuilder().where(HVideoBeanDao.Properties.Video_id.eq(videoId)).limit(1).unique();
    }

    public void delete(List<HVideoBean> beans) {
        historyDao().deleteInTx(beans);
    }

    /** "今天", "昨天" or "前天" for the last three days, otherwise the date, e.g. "03月25日". */
    public String getDateTime(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        String[] names = {"今天", "昨天", "前天"};
        for (String name : names) {
            if (today.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return name;
            }
            today.add(Calendar.DAY_OF_YEAR, -1);
        }
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(day.getTime());
    }

    /** Adds a video to the watch list in place of its earlier entry. */
    public void addSjVideo(SubVBean bean) {
        SubVBean old = seeListDao().queryBuilder().where(SubVBeanDao.Properties.V_id.eq(bean.getV_id())).limit(1).unique();
        if (old != null) {
            bean.setId(old.getId());
        }
        seeListDao().insertOrReplace(bean);
    }

    public void deleteSjVideo(String videoId) {
        seeListDao().deleteInTx(seeListDao().queryBuilder().where(SubVBeanDao.Properties.V_id.eq(videoId)).list());
    }

    public void deleteAllSjVideo(List<SubVBean> beans) {
        seeListDao().deleteInTx(beans);
    }

    public void deleteSjAll() {
        seeListDao().deleteAll();
    }

    /** The watch list, newest first. */
    public List<SubVBean> loadAllSjVideo() {
        return seeListDao().queryBuilder().orderDesc(SubVBeanDao.Properties.Time).list();
    }

    /** Whether the video is in the watch list. */
    public boolean isExist(String videoId) {
        return seeListDao().queryBuilder().where(SubVBeanDao.Properties.V_id.eq(videoId)).count() > 0;
    }
}
