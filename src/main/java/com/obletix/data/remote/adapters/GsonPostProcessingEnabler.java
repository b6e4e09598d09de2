package com.obletix.data.remote.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import checks.NullChecks;

import processing.PostProcessable;

import reflect.AdvancedAdapterInitializer;

/**
 * Wraps only types that implement PostProcessable; returning null lets Gson use other factories.
 */
public final class GsonPostProcessingEnabler implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, AdvancedAdapterInitializer type) {
        NullChecks.checkParameter("type", type);
        // Skipping this factory when looking up the delegate avoids wrapping the same type twice.
        TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        if (PostProcessable.class.isAssignableFrom(type.rawType)) {
            return new GsonPostProcessingEnabler$create$1(delegate);
        }
        return null;
    }
}
