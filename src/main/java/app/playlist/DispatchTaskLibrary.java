/*
 * Runs one of four jobs picked by kind, reading target and payload as the types that kind needs:
 * kind 4 hands a new HTTP/2 stream to the connection's listener, kind 5 merges settings received
 * from the peer into the connection and acknowledges them, kind 6 reports merged settings to the
 * listener, and any other kind builds a map from alternative JSON names to element indexes. Kind 5
 * queues a DispatchTask of kind 6 that carries the same reference holding the merged settings, so
 * the listener hears of them only after the connection has switched to them.
 */
package app.playlist;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.internal.JsonException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Platform;

import serialization.JsonNamingSupport;

/**
 * Library code merged into DispatchTask by the shrinker, moved out unchanged and left out of the
 * build: kinds 4-6 are OkHttp's Http2Connection listener and settings runnables, the default kind
 * kotlinx.serialization's JsonNamesMap builder. The app uses the served libraries.
 */
public final class DispatchTaskLibrary implements Function0 {
    /**
     * Selects the branch of invoke: 4, 5 and 6 have their own cases, and every other value builds
     * the JSON name map.
     */
    public final int kind;
    /**
     * Target and payload are cast per kind: connection and stream (4), reader and received
     * Settings (5), connection and a Ref.ObjectRef holding Settings (6), descriptor and Json (any
     * other kind).
     */
    public final Object target;
    public final Object payload;

    public DispatchTaskLibrary(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Filled only in kind 5, and only when the initial window size changed while streams were
        // open.
        Http2Stream[] streamsToNotify = null;
        int index = 0;
        switch (kind) {
            // A listener IOException is logged at level 4 and the stream is closed with
            // PROTOCOL_ERROR; an IOException from that close is dropped, so the job still returns
            // Unit.
            case 4: {
                Http2Connection connection = (Http2Connection) this.target;
                Http2Stream stream = (Http2Stream) this.payload;

                try {
                    connection.listener.onStream(stream);
                } catch (IOException e) {
                    Platform platform = Platform.Companion.get();
                    platform.log("Http2Connection.Listener failure for " + connection.connectionName, 4, e);

                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }

                return Unit.INSTANCE;
            }
            case 5: {
                Http2Connection.ReaderRunnable reader = (Http2Connection.ReaderRunnable) this.target;
                Settings settings = (Settings) this.payload;
                // A mutable holder, so the queued listener job and the ack below read the same
                // merged Settings object.
                Ref.ObjectRef newPeerSettings = new Ref.ObjectRef();
                Http2Connection connection = reader.this$0;
                long delta;
                // The writer lock is taken before the connection lock and held through the ack, so
                // no other frame can be written between replacing peerSettings and acknowledging
                // them.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        Settings previous = connection.peerSettings;
                        Settings merged = new Settings();
                        // Starting from the previous settings and overlaying the received ones
                        // keeps every value the peer did not send again.
                        merged.merge(previous);
                        merged.merge(settings);
                        newPeerSettings.element = merged;
                        // Example: a previous window of 65535 and a merged one of 131070 give a
                        // delta of 65535; equal sizes give 0 and no stream is touched.
                        delta = (long) merged.getInitialWindowSize() - previous.getInitialWindowSize();
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            // Copying the streams into an array lets the loop below run after the
                            // connection lock is released.
                            streamsToNotify = (Http2Stream[]) connection.streams.values().toArray(new Http2Stream[0]);
                        }
                        Settings element = (Settings) newPeerSettings.element;
                        Intrinsics.checkNotNullParameter(element, "<set-?>");
                        connection.peerSettings = element;
                        connection.settingsListenerQueue.execute(connection.connectionName + " onSettings", 0L, true, new DispatchTask(connection, 6, newPeerSettings));
                    }
                    try {
                        connection.writer.applyAndAckSettings((Settings) newPeerSettings.element);
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        // A failed ack closes the whole connection, with PROTOCOL_ERROR as both
                        // the connection and the stream error code.
                        connection.close$okhttp(errorCode, errorCode, e);
                    }
                }

                // Wake streams waiting for the larger write window.
                if (streamsToNotify != null) {
                    int length = streamsToNotify.length;
                    for (; index < length; index++) {
                        Http2Stream stream = streamsToNotify[index];
                        synchronized (stream) {
                            // A negative delta shrinks the stream's write allowance without waking
                            // its waiters.
                            stream.writeBytesMaximum += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 6: {
                Http2Connection connection = (Http2Connection) this.target;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) this.payload;
                // The Settings are read out of the reference when this job runs, not when it was
                // queued.
                connection.listener.onSettings(connection, (Settings) settingsRef.element);
                break;
            }
            default: {
                SerialDescriptor descriptor = (SerialDescriptor) this.target;
                Json json = (Json) this.payload;
                Map names = new LinkedHashMap<>();
                json.getConfiguration().getClass();
                JsonNamingSupport.resolveNamingStrategy(descriptor, json);
                int count = descriptor.getElementsCount();
                for (int elementIndex = 0; elementIndex < count; elementIndex++) {
                    Iterable annotations = descriptor.getElementAnnotations(elementIndex);
                    ArrayList matches = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNames) {
                            matches.add(annotation);
                        }
                    }
                    // Only an element with exactly one JsonNames annotation contributes names;
                    // none or several leave it out.
                    JsonNames jsonNames = (JsonNames) (matches.size() == 1 ? matches.get(0) : null);
                    if (jsonNames != null) {
                        String[] alternatives = jsonNames.names();
                        if (alternatives != null) {
                            for (String name : alternatives) {
                                String entryKind;
                                // The kind only changes the wording of the error message.
                                if (Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                                    entryKind = "enum value";
                                } else {
                                    entryKind = "property";
                                }
                                // Example: element 0 with names a and b maps both to 0; if element
                                // 1 also lists a, the lookup finds 0 and the JsonException names
                                // both elements.
                                if (names.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + entryKind + " " + descriptor.getElementName(elementIndex)
                                            + " is already one of the names for " + entryKind + " "
                                            + descriptor.getElementName(((Number) MapsKt.getValue(names, name)).intValue()) + " in " + descriptor;
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    throw new JsonException(message);
                                }
                                names.put(name, elementIndex);
                            }
                        }
                    }
                }
                // With no alternative names at all, the empty map from MapsKt is returned instead
                // of the new LinkedHashMap.
                return names.isEmpty() ? MapsKt.emptyMap() : names;
            }
        }
        // Reached only from kind 6, whose case breaks instead of returning.
        return Unit.INSTANCE;
    }

}
