package app.data.db;

import checks.ParamChecks;
import functions.SingleArgFunction;
import java.util.ArrayList;
import app.settings.PrefsBindingAction;
import app.sql.SqlRowCursor;
import app.sql.SqlSession;
import util.QueryHolder;

/**
 * Runs a prepared query on a session and maps each row to a model. kind 0 gives live streams, 1
 * gives series streams and any other value gives VOD streams. The third constructor argument is
 * not kept.
 */
public final class QueryBlock implements SingleArgFunction {
    public final int kind;

    public final String query;
    public final QueryHolder runner;
    public QueryBlock(String string, QueryHolder queryHolder, Object object, int i2) {
        this.kind = i2;
        this.query = string;
        this.runner = queryHolder;
    }
    @Override
    public final Object invoke(Object obj) {
        int n2 = this.kind;
        QueryHolder queryHolder = this.runner;
        String string = this.query;
        SqlSession sqlSession = (SqlSession)obj;
        switch (n2) {
            case 0: {
                ParamChecks.checkNotNullParameter("_connection", sqlSession);
                SqlRowCursor cursor = sqlSession.query(string);
                ArrayList arrayList;
                try {
                    ((PrefsBindingAction)queryHolder.binder).invoke(cursor);
                    arrayList = new ArrayList();
                    while (cursor.step()) {
                        arrayList.add(LiveStreamDao.readLiveStream(cursor));
                    }
                } finally {
                    // The cursor is closed even when binding or mapping a row throws, so a bad row
                    // cannot leak the statement.
                    cursor.close();
                }
                // A query that matches no rows returns an empty list, never null.
                return arrayList;
            }
            case 1: {
                ParamChecks.checkNotNullParameter("_connection", sqlSession);
                SqlRowCursor cursor = sqlSession.query(string);
                ArrayList arrayList;
                try {
                    ((PrefsBindingAction)queryHolder.binder).invoke(cursor);
                    arrayList = new ArrayList();
                    while (cursor.step()) {
                        arrayList.add(SeriesStreamRepository.fromCursor(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        }
        ParamChecks.checkNotNullParameter("_connection", sqlSession);
        SqlRowCursor cursor = sqlSession.query(string);
        ArrayList arrayList;
        try {
            ((PrefsBindingAction)queryHolder.binder).invoke(cursor);
            arrayList = new ArrayList();
            while (cursor.step()) {
                arrayList.add(VodStreamDao.readVodStream(cursor));
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }
}
