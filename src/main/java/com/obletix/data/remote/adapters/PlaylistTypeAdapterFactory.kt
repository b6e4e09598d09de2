/*
 * Gson factory that intercepts Playlist and its subtypes, leaving all other types to other
 * factories. Writing goes straight to the default adapter. Reading parses with that adapter and
 * then resets loadInfoStatus to LOADING.
 */
package com.obletix.data.remote.adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.obletix.data.models.Playlist

class PlaylistTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null makes Gson try the next factory for any type that is not a Playlist.
        if (!Playlist::class.java.isAssignableFrom(type.rawType)) return null

        // getDelegateAdapter skips this factory, so calling it from inside the wrapper does not
        // recurse back here.
        val delegate: TypeAdapter<T> =
            gson.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            override fun write(writer: JsonWriter, value: T) {
                delegate.write(writer, value)
            }

            override fun read(reader: JsonReader): T {
                val res = delegate.read(reader)

                // Freshly parsed playlists start with their account info still loading
                (res as Playlist).loadInfoStatus = Playlist.AccountStatus.LOADING

                return res
            }

        }
    }
}
