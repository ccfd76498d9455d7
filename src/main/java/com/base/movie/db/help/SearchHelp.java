package com.base.movie.db.help;

import com.base.movie.db.bean.SearchKey;
import com.base.movie.db.dao.SearchKeyDao;

import java.util.List;

/**
 * The search history: oldest first (the search screen reverses it), each key once, at most as many
 * keys as the search screen shows.
 */
public enum SearchHelp {
    HELP;

    static final int MAX_KEYS = 6;

    private SearchKeyDao dao() {
        return DaoHolder.session().getSearchKeyDao();
    }

    /** Puts the key last; an older copy of it and the oldest keys past the cap are dropped. */
    public void add(String key) {
        dao().deleteInTx(dao().queryBuilder().where(SearchKeyDao.Properties.Key.eq(key)).list());
        dao().insert(new SearchKey(null, key));
        List<SearchKey> keys = loadAll();
        if (keys.size() > MAX_KEYS) {
            dao().deleteInTx(keys.subList(0, keys.size() - MAX_KEYS));
        }
    }

    public void deleteAll() {
        dao().deleteAll();
    }

    public List<SearchKey> loadAll() {
        return dao().queryBuilder().orderAsc(SearchKeyDao.Properties.Id).list();
    }
}
