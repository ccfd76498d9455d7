package com.base.movie.net.bean.depot;

import com.base.movie.db.dao.CardDao;
import com.base.movie.db.dao.DaoSession;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import java.util.List;

/**
 * The filters of a channel's film depot (key "depot" of a CardInfo): its genres, areas and times.
 * Stored under the channel's cid; the lists are read from the server's JSON or, for a stored one,
 * loaded from the Card table on first access.
 */
@Entity
public class DpCard {
    @Id
    private long id;

    @ToMany(referencedJoinProperty = "genresDpId")
    private List<Card> genres;

    @ToMany(referencedJoinProperty = "areaDpId")
    private List<Card> area;

    @ToMany(referencedJoinProperty = "timeDpId")
    private List<Card> time;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public DpCard(long id) {
        this.id = id;
    }

    public DpCard() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Card> getGenres() {
        if (genres == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CardDao targetDao = daoSession.getCardDao();
            List<Card> genresNew = targetDao._queryDpCard_Genres(id);
            synchronized (this) {
                if (genres == null) {
                    genres = genresNew;
                }
            }
        }
        return genres;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGenres() {
        genres = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Card> getArea() {
        if (area == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CardDao targetDao = daoSession.getCardDao();
            List<Card> areaNew = targetDao._queryDpCard_Area(id);
            synchronized (this) {
                if (area == null) {
                    area = areaNew;
                }
            }
        }
        return area;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetArea() {
        area = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Card> getTime() {
        if (time == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CardDao targetDao = daoSession.getCardDao();
            List<Card> timeNew = targetDao._queryDpCard_Time(id);
            synchronized (this) {
                if (time == null) {
                    time = timeNew;
                }
            }
        }
        return time;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTime() {
        time = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
