package app.data.db;

import com.obletix.data.db.AppDB;
import java.io.Serializable;
import pe.c_2;

/**
 * State holder that lets getFlaggedStreams resume after suspension.
 */
public final class AppDbContinuation extends c_2 {
    // Values kept across suspension points of AppDB.getFlaggedStreams
    public Object thirdObject;
    public Serializable firstSerializable;
    public Serializable secondSerializable;
    public String savedString;
    public Object result;
    public int resultFlags;
    public int firstInt;
    public int secondInt;
    public Object firstObject;
    public Object secondObject;
    public final AppDB db;

    public AppDbContinuation(AppDB db, c_2 completion) {
        super(completion);
        this.db = db;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The high bit marks the call as a resume so getFlaggedStreams continues rather than
        // starting over.
        this.resultFlags |= 0x80000000;
        return this.db.getFlaggedStreams(0, this);
    }
}
