/*
 * Adapts lifecycle events for three kinds of target, chosen by which constructor ran and recorded
 * in w. Mode 0 serves a resume observer with an optional next observer. Mode 1 starts a storage
 * handle on ON_START. Mode 2 runs a target's per-class handler lists, looked up once at
 * construction. What x and y hold depends on w.
 */
package androidx.lifecycle;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class LifecycleEventAdapter implements u_2 {
    public final Object y;
    public  final Object x;
    /**
     * Either 0, 1 or 2, set only by the constructors.
     */
    public final int w;


    @Override
    public final void a(final w_2 source, final p_2 event) {
        switch(this.w) {
            case 0:
                emojiinit.ResumeObserver obj = ((emojiinit.ResumeObserver) x);
                switch(event) {
                    // Events other than ON_RESUME and ON_ANY do nothing for this observer.
                    case ON_CREATE:
                        obj.getClass();
                        break;
                    case ON_START:
                        obj.getClass();
                        break;
                    case ON_RESUME:
                        EmojiCompatInitializer initializer = obj.initializer;
                        // From API 28 an async main-thread handler is used; older versions get a
                        // plain main-looper Handler.
                        Handler handler = Build.VERSION.SDK_INT >= 28
                                ? emojiinit.HandlerFactory.createAsync(Looper.getMainLooper())
                                : new Handler(Looper.getMainLooper());
                        // LoadTask(1) runs about 500 ms after the resume event.
                        handler.postDelayed(new tasks.LoadTask(1),500L);
                        obj.lifecycle.f(obj);
                        break;
                    case ON_PAUSE:
                        obj.getClass();
                        break;
                    case ON_STOP:
                        obj.getClass();
                        break;
                    case ON_DESTROY:
                        obj.getClass();
                        break;
                    case ON_ANY:
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // The next observer receives every event that got past the switch, after the
                // resume work.
                u_2 observer = (u_2) y;
                if(observer != null) {
                    observer.a(source,event);
                }
                break;
            case 1:
                y_2 lifecycle = (y_2) x;
                // Only ON_START acts here; all other events are ignored.
                boolean started = (event == p_2.ON_START);
                if(started) {
                    lifecycle.f(this);
                    ((storage.StorageHandle) y).start();
                }
                break;
            default:
            a_2 callbackInfo = (a_2) y;
                HashMap map = callbackInfo.a;
                a_2.a((List) map.get(event),source,event,x);
                // Handlers for the specific event run first, then those listed under ON_ANY, for
                // every event.
                a_2.a((List) map.get(p_2.ON_ANY),source,event,x);
        }
    }

    public LifecycleEventAdapter(emojiinit.ResumeObserver resumeObserver,u_2 next) {
        super();
        w = 0;
        runtime.Intrinsics.e("defaultLifecycleObserver", resumeObserver);
        x = resumeObserver;
        y = next;
    }

    public LifecycleEventAdapter(y_2 lifecycle,storage.StorageHandle storageHandle) {
        super();
        w = 1;
        x = lifecycle;
        y = storageHandle;
    }

    public LifecycleEventAdapter(v_2 target) {
        super();
        w = 2;
        x = target;
        c_2 reflectiveGenericLifecycleObserver = c_2.c;
        Class rfcglobCls = target.getClass();
        // Per-class info is read from c_2.c.a by the target's class; when absent it is obtained
        // from c_2.c.a(cls, null).
        a_2 rfcglobAdInit = (a_2) reflectiveGenericLifecycleObserver.a.get(rfcglobCls);
        if(rfcglobAdInit == null) {
            rfcglobAdInit = reflectiveGenericLifecycleObserver.a(rfcglobCls,null);
        }
        y = rfcglobAdInit;
    }
}
