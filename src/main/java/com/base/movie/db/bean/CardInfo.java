/*
 * Stores one card (search key, titles, jump target, type and video id) as a greenDAO entity, with
 * a lazily loaded link to the DpCard whose key equals cid. delete, refresh, update and getDepot
 * work only after greenDAO has attached a DaoSession through __setDaoSession. On a detached card
 * they throw DaoException.
 */
package com.base.movie.db.bean;

import com.base.movie.db.dao.CardInfoDao;
import com.base.movie.db.dao.DaoSession;
import com.base.movie.db.dao.DpCardDao;
import com.base.movie.net.bean.depot.DpCard;
import com.base.movie.net.bean.depot.DpKey;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CardInfo {
    private long cid;
    private int tabindex;
    private String search_key;
    private String title;
    private String botton_title;
    private String jump_url;
    private String type;
    private String vodid;

    /**
     * Holds the DpCard last loaded or set. getDepot reloads it whenever cid no longer matches
     * depot__resolvedKey.
     */
    public DpCard depot;

    @SerializedName("depot_key")
    public List<DpKey> depot_key;
    /**
     * Sets every column but leaves out the relation. depot and depot_key stay null until they are
     * loaded or assigned.
     */
    public CardInfo(long cid, int tabindex, String search_key, String title,
                    String botton_title, String jump_url, String type, String vodid) {
        this.cid = cid;
        this.tabindex = tabindex;
        this.search_key = search_key;
        this.title = title;
        this.botton_title = botton_title;
        this.jump_url = jump_url;
        this.type = type;
        this.vodid = vodid;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public CardInfo() {}

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBotton_title() {
        return botton_title;
    }

    public void setBotton_title(String botton_title) {
        this.botton_title = botton_title;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVodid() {
        return vodid;
    }

    public void setVodid(String vodid) {
        this.vodid = vodid;
    }

    public int getTabindex() {
        return tabindex;
    }

    public void setTabindex(int tabindex) {
        this.tabindex = tabindex;
    }


    @Override
    public String toString() {
        // Leaves out tabindex, vodid and both depot fields.
        return "CardInfo{" +
                ", cid='" + cid + '\''+
                ", search_key='" + search_key + '\'' +
                ", title='" + title + '\'' +
                ", botton_title='" + botton_title + '\'' +
                ", jump_url='" + jump_url + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CardInfoDao myDao;

    /**
     * The cid that depot was last resolved for. Null means it has not been resolved yet, so the
     * first getDepot call always queries.
     */
    private transient Long depot__resolvedKey;

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** To-one relationship, resolved on first access. */
    public DpCard getDepot() {
        long __key = this.cid;
        // For example, with cid 5 the first call loads DpCard 5 and records 5. Later calls return
        // the cached object until setCid(8), after which the next call loads DpCard 8.
        if (depot__resolvedKey == null || !depot__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DpCardDao targetDao = daoSession.getDpCardDao();
            // load returns null when no row has this key. That null is then cached for this cid
            // and not queried again until cid changes.
            DpCard depotNew = targetDao.load(__key);
            // The query runs outside the lock. Only the pair of assignments is synchronized, so
            // depot and its key change together.
            synchronized (this) {
                depot = depotNew;
                depot__resolvedKey = __key;
            }
        }
        return depot;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDepot(DpCard depot) {
        if (depot == null) {
            throw new DaoException(
                    "To-one property 'cid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.depot = depot;
            // Setting the relation also rewrites cid to the depot's id, which keeps the foreign
            // key and the cached object in step.
            cid = depot.getId();
            depot__resolvedKey = cid;
        }
    }

    public List<DpKey> getDepot_key() {
        return depot_key;
    }

    public void setDepot_key(List<DpKey> depot_key) {
        this.depot_key = depot_key;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the card. After that, delete, refresh, update and getDepot throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getCardInfoDao() : null;
    }

}
