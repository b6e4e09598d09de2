package com.obletix.data.remote.adapters;

import com.google.gson.TypeAdapter;

import checks.NullChecks;

import processing.PostProcessable;

import stream.JsonInput;
import stream.JsonOutput;

/**
 * Adapter that runs gsonPostProcess on each object the delegate reads.
 */
public final class GsonPostProcessingEnabler$create$1 extends TypeAdapter {

    public final TypeAdapter delegate;

    public GsonPostProcessingEnabler$create$1(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    
    @Override
    public final Object read(JsonInput inn) {
        NullChecks.checkParameter("inn", inn);
        // A null result is returned unchanged without a post-process call.
        Object value = this.delegate.read(inn);
        PostProcessable processable = value instanceof PostProcessable ? (PostProcessable) value : null;
        if (processable != null) {
            processable.gsonPostProcess();
        }
        return value;
    }

    
    @Override
    public final void write(JsonOutput out, Object obj) {
        NullChecks.checkParameter("out", out);
        // Writing passes straight through; no processing is done on output.
        this.delegate.write(out, obj);
    }
}
