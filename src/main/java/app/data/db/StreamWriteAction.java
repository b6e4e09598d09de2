package app.data.db;

import java.util.List;

/**
 * Runs one batch write of items through the dao on a given connection; branch 0 uses the insert
 * adapter, any other value uses the upsert adapter.
 */
public final class StreamWriteAction implements xe.l_2 {
    public final int branch;
    public final VodStreamDao dao;
    public final List items;

    public StreamWriteAction(VodStreamDao dao, List items, int branch) {
        this.branch = branch;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object a(Object sqlSession) {
        int branch = this.branch;
        b5.a_2 connection = (b5.a_2) sqlSession;
        switch (branch) {
            case 0:
                ye.j.e("_connection", connection);
                this.dao.insertAdapter.u(connection, this.items);
                break;
            default:
                ye.j.e("_connection", connection);
                this.dao.upsertAdapter.u(connection, this.items);
        }

        // The result value is ignored by callers; only the side effect of the write matters.
        return je.q_2.a;
    }
}
