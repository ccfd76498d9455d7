package com.base.movie.db.help;

import com.base.movie.db.bean.CardInfo;
import com.base.movie.db.dao.CardDao;
import com.base.movie.db.dao.CardInfoDao;
import com.base.movie.db.dao.DaoSession;
import com.base.movie.net.bean.depot.Card;
import com.base.movie.net.bean.depot.DpCard;

import java.util.List;

/**
 * The home channels (cards) as the server last sent them, each with its film-depot filters stored
 * under its cid.
 */
public enum CardHelp {
    HELP;

    public void add(List<CardInfo> cards) {
        DaoSession session = DaoHolder.session();
        session.runInTx(() -> {
            for (CardInfo card : cards) {
                session.getCardInfoDao().insertOrReplace(card);
                DpCard depot = card.depot;
                if (depot == null) {
                    continue;
                }
                depot.setId(card.getCid());
                session.getDpCardDao().insertOrReplace(depot);
                CardDao cardDao = session.getCardDao();
                for (Card genre : depot.getGenres()) {
                    cardDao.insert(new Card(null, genre.getId(), genre.getTitle(), depot.getId(), null, null));
                }
                for (Card area : depot.getArea()) {
                    cardDao.insert(new Card(null, area.getId(), area.getTitle(), null, depot.getId(), null));
                }
                for (Card time : depot.getTime()) {
                    cardDao.insert(new Card(null, time.getId(), time.getTitle(), null, null, depot.getId()));
                }
            }
        });
    }

    public void deleteAll() {
        DaoSession session = DaoHolder.session();
        session.getCardInfoDao().deleteAll();
        session.getDpCardDao().deleteAll();
        session.getCardDao().deleteAll();
    }

    /** The cards in tab order. */
    public List<CardInfo> loadAll() {
        return DaoHolder.session().getCardInfoDao().queryBuilder().orderAsc(CardInfoDao.Properties.Tabindex).list();
    }

    /** The card of a channel. */
    public CardInfo loadCid(long cid) {
        return DaoHolder.session().getCardInfoDao().load(cid);
    }
}
