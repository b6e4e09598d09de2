package app.data.db;

import com.obletix.data.db.AppDB;
import pe.c_2;

/**
 * State holder that lets deleteStreamsAndCategories resume after suspension.
 */
public final class AppDbSuspendContinuation extends c_2 {
    // Value kept across suspension points of AppDB.deleteStreamsAndCategories
    public int savedInt;
    public Object result;
    public int resultFlags;
    public final AppDB db;

    public AppDbSuspendContinuation(AppDB db, c_2 completion) {
        super(completion);
        this.db = db;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The high bit marks this call as a resume of deleteStreamsAndCategories.
        this.resultFlags |= 0x80000000;
        return this.db.deleteStreamsAndCategories(0, this);
    }
}
