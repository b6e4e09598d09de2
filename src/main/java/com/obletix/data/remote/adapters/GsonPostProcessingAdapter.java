/*
 * Gson adapter wrapper that lets parsed objects finish their own setup. read hands parsing to the
 * delegate, calls gsonPostProcess on the result if it implements GsonPostProcessable, and then
 * returns it. Writing goes straight to the delegate unchanged.
 */
package com.obletix.data.remote.adapters;

import com.google.gson.TypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.gson.GsonPostProcessable;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class GsonPostProcessingAdapter extends TypeAdapter {

    public final TypeAdapter delegate;

    public GsonPostProcessingAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    
    @Override
    public final Object read(JsonReader inn) throws IOException {
        Intrinsics.checkNotNullParameter(inn, "inn");
        Object value = this.delegate.read(inn);
        // A JSON null gives a null value, which fails instanceof, so no hook runs.
        GsonPostProcessable processable = value instanceof GsonPostProcessable ? (GsonPostProcessable) value : null;
        if (processable != null) {
            processable.gsonPostProcess();
        }
        return value;
    }

    
    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        Intrinsics.checkNotNullParameter(out, "out");
        this.delegate.write(out, obj);
    }
}
