package app.data

import java.io.IOException

class RetryOnIoError(val kind: Int) : suspend (lf.i_2, Any?) -> Unit {

    // kind 0 recovers from I/O errors; otherwise the first entry that differs from the default is emitted
    override suspend fun invoke(collector: lf.i_2, value: Any?) {
        // Only I/O errors are recovered by emitting a replacement value; any other error is
        // rethrown unchanged.
        if (kind == 0){ val error = value as Throwable; if (error is IOException){
            collector.c(c1.b_2(true)) } else{ throw error } } else{
            // With an empty array, or only default entries, the default is emitted; a null entry
            // is also replaced by the default.
            val originalEncryption = value as Array<t5.c_2?>; var src = t5.a_2.a; for (encryption in originalEncryption){ if (encryption != t5.a_2.a) { src = encryption ?: t5.a_2.a; break }
            }

            collector.c(src)
        }
    }
}
