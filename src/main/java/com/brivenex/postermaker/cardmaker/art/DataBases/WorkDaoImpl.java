package com.brivenex.postermaker.cardmaker.art.DataBases;

import com.brivenex.postermaker.cardmaker.art.constant.Constant;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

/**
 * The WorkDao that ORMLite builds for WorkDetails (named in its @DatabaseTable).
 */
public class WorkDaoImpl extends BaseDaoImpl<WorkDetails, Integer> implements WorkDao {

    public WorkDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, WorkDetails.class);
    }

    @Override
    public List<WorkDetails> getAllworkList() throws SQLException {
        return queryForAll();
    }

    /**
     * The rows whose id is workId; the id goes to the database as a query parameter.
     */
    @Override
    public List<WorkDetails> getWork(String workId) throws SQLException {
        return queryBuilder().where().eq(Constant.Companion.getWorkIdkey(), new SelectArg(workId)).query();
    }
}
