/*
 * Connects MigrationHelper's table callbacks to DaoMaster so that it creates or drops all
 * generated tables, passing the if-not-exists and if-exists flags through unchanged. DevOpenHelper
 * supplies one during upgrades.
 */
package com.base.movie.db;

import com.base.movie.db.dao.DaoMaster;
import com.base.movie.db.help.MigrationHelper;

import org.greenrobot.greendao.database.Database;

class TableRecreateListener implements MigrationHelper.ReCreateAllTableListener {
    final DevOpenHelper helper;

    TableRecreateListener(DevOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCreateAllTables(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
    }

    @Override
    public void onDropAllTables(Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db, ifExists);
    }
}
