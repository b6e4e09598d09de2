/*
 * Runs one of three jobs chosen by kind. Kind 0 cleans up the disk cache under its lock, does
 * nothing when the journal writer is null, trims the cache to size and rebuilds the journal when
 * required. Kind 1 wraps the holder's data in a new result object. Every other kind starts the
 * service host and checks its worker, then always throws IllegalStateException. The four-argument
 * constructor uses only the service.
 */
package app.cache;

import com.google.android.gms.internal.measurement.k4_2;

import java.io.IOException;
import java.util.concurrent.Callable;

import measurement.ClientService;
import measurement.ComponentChecks;
import measurement.DataHolder;
import measurement.RequestInfo;
import measurement.Worker;

public final class CallableTask implements Callable {
	public final Object target;
	public final int kind;

	public CallableTask(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object call() throws IOException {
		Object object;
		switch (kind) {
			case 0:
				DiskLruCache cache = (DiskLruCache) target;
				synchronized (cache) {
					DiskLruCache diskLruCache = (DiskLruCache) target;
					if (diskLruCache.journalWriter != null) {
						diskLruCache.trimToSize();
						cache = (DiskLruCache) target;
						if (cache.journalRebuildRequired()) {
							cache = (DiskLruCache) target;
							cache.rebuildJournal();
							cache = (DiskLruCache) target;
							// The redundant-operation count restarts at zero after a rebuild.
							cache.redundantOpCount = 0;
						}
					}
				}
				object = null;
				break;
			case 1:
				DataHolder holder = (DataHolder) target;
				object = new k4_2(holder.data);
				break;
			default:
				ClientService service = (ClientService) target;
				service.host.ensureStarted();
				Worker worker = service.host.worker;
				ComponentChecks.checkInitialized(worker);
				worker.checkReady();
				// Reached only after the host start and the worker checks have run, so any failure
				// there is thrown first.
				throw new IllegalStateException("Unexpected call on client side");
		}
		return object;
	}

	public CallableTask(ClientService service, RequestInfo request, String name) {
		// request and name are not stored; only the service is kept, with kind 2.
		this(2, service);
	}
}
