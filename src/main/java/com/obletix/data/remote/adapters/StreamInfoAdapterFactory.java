/*
 * Gson factory that accepts an empty JSON array where an object is expected. create picks one of
 * four inner adapters by the requested type. Each adapter peeks at the next token, consumes an
 * empty array itself, and otherwise hands reading to the delegate adapter. EpisodeInfo and
 * StreamInfo turn the empty array into null, while VodData and SeriesData turn it, or input that
 * ends early, into an object. All four adapters write nothing.
 */
package com.obletix.data.remote.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.obletix.data.models.stream.StreamInfo;
import com.obletix.data.models.stream.series.EpisodeInfo;
import com.obletix.data.models.stream.series.SeriesData;
import com.obletix.data.models.stream.vod.VodData;

import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class StreamInfoAdapterFactory implements TypeAdapterFactory {

    public final class EpisodeInfoAdapter<T> extends TypeAdapter {

        public final TypeAdapter delegate;

        public EpisodeInfoAdapter(TypeAdapter delegate) {
            this.delegate = delegate;
        }

        
        @Override
        public final Object read(JsonReader inn) throws IOException {
            Intrinsics.checkNotNullParameter(inn, "inn");
            // An empty array stands for a missing object
            if (inn.peek() == JsonToken.BEGIN_ARRAY) {
                inn.beginArray();
                // endArray throws if the array has elements, so only an empty array is swallowed
                // and a non-empty one fails the parse.
                inn.endArray();
                return null;
            }
            return this.delegate.read(inn);
        }

        
        /**
         * Writes nothing for the value; only the reading side is handled here.
         */
        @Override
        public final void write(JsonWriter out, Object value) throws IOException {
        }
    }

    public final class SeriesDataAdapter<T> extends TypeAdapter {

        public final TypeAdapter delegate;

        public SeriesDataAdapter(TypeAdapter delegate) {
            this.delegate = delegate;
        }

        
        @Override
        public final Object read(JsonReader inn) throws IOException {
            Intrinsics.checkNotNullParameter(inn, "inn");
            try {
                if (inn.peek() == JsonToken.BEGIN_ARRAY) {
                    inn.beginArray();
                    inn.endArray();
                    // Returns an empty SeriesData rather than null, so callers get an object even
                    // when the server sent [].
                    return new SeriesData();
                }
                return this.delegate.read(inn);
            } catch (EOFException unused) {
                return new SeriesData();
            }
        }

        
        @Override
        public final void write(JsonWriter out, Object value) throws IOException {
        }
    }

    public final class StreamInfoAdapter<T> extends TypeAdapter {

        public final TypeAdapter delegate;

        public StreamInfoAdapter(TypeAdapter delegate) {
            this.delegate = delegate;
        }

        
        @Override
        public final Object read(JsonReader inn) throws IOException {
            Intrinsics.checkNotNullParameter(inn, "inn");
            if (inn.peek() == JsonToken.BEGIN_ARRAY) {
                inn.beginArray();
                inn.endArray();
                return null;
            }
            return this.delegate.read(inn);
        }

        
        @Override
        public final void write(JsonWriter out, Object value) throws IOException {
        }
    }

    public final class VodDataAdapter<T> extends TypeAdapter {

        public final TypeAdapter delegate;

        public VodDataAdapter(TypeAdapter delegate) {
            this.delegate = delegate;
        }

        
        @Override
        public final Object read(JsonReader inn) throws IOException {
            Intrinsics.checkNotNullParameter(inn, "inn");
            try {
                if (inn.peek() == JsonToken.BEGIN_ARRAY) {
                    inn.beginArray();
                    inn.endArray();
                    // VodData is built with null as its single constructor argument, both here and
                    // on EOFException.
                    return new VodData(null);
                }
                return this.delegate.read(inn);
            } catch (EOFException unused) {
                return new VodData(null);
            }
        }

        
        @Override
        public final void write(JsonWriter out, Object value) throws IOException {
        }
    }

    
    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Intrinsics.checkNotNullParameter(type, "type");
        TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        // The checks run in this order and the first match wins, so a type assignable to several
        // of these classes gets the earlier adapter.
        if (EpisodeInfo.class.isAssignableFrom(type.getRawType())) {
            // Each branch asserts that the delegate is non-null before wrapping it.
            Intrinsics.checkNotNull(delegate);
            return new EpisodeInfoAdapter(delegate);
        }
        if (StreamInfo.class.isAssignableFrom(type.getRawType())) {
            Intrinsics.checkNotNull(delegate);
            return new StreamInfoAdapter(delegate);
        }
        if (VodData.class.isAssignableFrom(type.getRawType())) {
            Intrinsics.checkNotNull(delegate);
            return new VodDataAdapter(delegate);
        }
        if (SeriesData.class.isAssignableFrom(type.getRawType())) {
            Intrinsics.checkNotNull(delegate);
            return new SeriesDataAdapter(delegate);
        }
        // Null tells Gson that this factory doesn't handle the type, so later factories are tried.
        return null;
    }
}
