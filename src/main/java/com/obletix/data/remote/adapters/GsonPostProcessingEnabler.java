/*
 * Gson factory that wraps the adapter of every GsonPostProcessable type in
 * GsonPostProcessingAdapter; for any other type it returns null, so Gson tries its next factories.
 */
package com.obletix.data.remote.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

import app.gson.GsonPostProcessable;

import com.google.gson.reflect.TypeToken;

public final class GsonPostProcessingEnabler implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // getDelegateAdapter skips this factory, so the wrapping cannot recurse into itself.
        TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        if (GsonPostProcessable.class.isAssignableFrom(type.getRawType())) {
            return new GsonPostProcessingAdapter(delegate);
        }
        return null;
    }
}
