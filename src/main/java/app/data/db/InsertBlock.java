package app.data.db;

import checks.ParamChecks;
import core.UnitValue;
import functions.SingleArgFunction;
import java.util.List;
import app.sql.SqlSession;

/**
 * Runs one batch insert of entities into the live stream database. kind 0 inserts stream rows; any
 * other kind inserts category rows.
 */
public final class InsertBlock implements SingleArgFunction {
    public final int kind;

    public final LiveStreamDao dao;
    public final List streams;
    public InsertBlock(LiveStreamDao liveStreamDao, List list, int i2) {
        this.kind = i2;
        this.dao = liveStreamDao;
        this.streams = list;
    }
    @Override
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        SqlSession sqlSession = (SqlSession)obj;
        switch (i2) {
            case 0: {
                // The session must not be null; the check fails before any insert starts.
                ParamChecks.checkNotNullParameter("_connection", sqlSession);
                StreamInsertAdapter streamInsertAdapter = this.dao.streamInsert;
                List list = this.streams;
                streamInsertAdapter.insert(sqlSession, list);
                return UnitValue.INSTANCE;
            }
        }
        ParamChecks.checkNotNullParameter("_connection", sqlSession);
        // Every kind other than 0 ends up here, so a new kind must get its own case above it.
        StreamInsertAdapter streamInsertAdapter = this.dao.categoryInsert;
        List list = this.streams;
        streamInsertAdapter.insert(sqlSession, list);
        return UnitValue.INSTANCE;
    }

}
