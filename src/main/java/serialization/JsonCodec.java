/*
 * Converts values to and from JSON text through a SerialStrategy. serialize borrows a char array
 * from a shared synchronized pool, or allocates 128 chars, writes through an ObjectWriter in
 * object mode and releases the sink even when writing fails. deserialize decodes from a
 * StringReader, then skips trailing whitespace and fails unless nothing else follows the value.
 * DEFAULT is one shared instance built by the no-argument constructor.
 */
package serialization;

import com.google.android.gms.internal.measurement.o4_2;

import cache.EncoderFactory;
import collections.ObjectDeque;
import config.BufferHolder;
import decoder.ObjectDecoder;
import defaults.DefaultModules;
import encoder.ObjectWriter;
import json.BufferPools;
import json.TokenType;
import json.Tokens;
import lexer.StringReader;
import modules.DecoderFactory;
import output.CharSink;
import runtime.Intrinsics;
import strategy.SerialStrategy;

public final class JsonCodec {
    public static final JsonCodec DEFAULT = new JsonCodec();
    public final BufferHolder bufferHolder;
    public final DecoderFactory decoderFactory;
    public final EncoderFactory encoderFactory;

    public final String serialize(SerialStrategy serializer, Object value) {
        Intrinsics.checkNotNullParameter("serializer", serializer);
        final CharSink charSink = new CharSink('\0', 12);

        final androidx.datastore.preferences.protobuf.j bufferPool = BufferPools.buffers;
        char[] chars;
        // The pool is shared, so taking an array and the matching decrement by its length happen
        // under one lock, and two callers cannot take the same array.
        synchronized (bufferPool) {
            ObjectDeque pooled = (ObjectDeque) bufferPool.b;
            boolean empty = pooled.isEmpty();
            chars = null;
            char[] reused = (char[]) (empty ? null : pooled.removeLast());
            if (reused != null) {
                bufferPool.a -= reused.length;
                chars = reused;
            }
        }

        // Falls back to a fresh 128-char array when the pool had nothing to reuse.
        charSink.chars = chars == null ? new char[128] : chars;

        try {
            TokenType mode = TokenType.OBJ;
            ObjectWriter[] writers = new ObjectWriter[TokenType.COUNT.size()];
            final o4_2 composer = new o4_2(charSink);
            new ObjectWriter(composer, this, mode, writers).write(serializer, value);
            return charSink.toString();
        } finally {
            // Runs on success and on exception, so the sink is released either way.
            charSink.release();
        }
    }

    public final Object deserialize(SerialStrategy deserializer, String string) {
        Intrinsics.checkNotNullParameter("deserializer", deserializer);
        StringReader reader = new StringReader(string);

        Object result = new ObjectDecoder(this, TokenType.OBJ, reader, deserializer.descriptor()).decode(deserializer);

        String source = (String) reader.source;
        int position = reader.pos;
        // token class 10 marks the end of the input
        byte tokenClass;
        // Skips spaces, newlines, carriage returns and tabs after the decoded value; reaching the
        // end keeps the end class, while any other character is consumed and classified.
        while (true) {
            tokenClass = 10;
            if (position == -1 || position >= source.length()) {
                reader.pos = source.length();
                break;
            }
            int next = position + 1;
            char charAt = source.charAt(position);
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                reader.pos = next;
                tokenClass = Tokens.tokenClass(charAt);
                break;
            }
            position = next;
        }
        // Anything but end of input after the value is an error, reported with the character just
        // consumed at pos - 1.
        if (tokenClass != 10) {
            StringReader.fail(reader, "Expected EOF after parsing, but had " + string.charAt(reader.pos - 1) + " instead", 0, 6);
            throw null;
        }
        return result;
    }

    /**
     * Each codec gets its own BufferHolder and encoder factory but shares the default decoder
     * factory.
     */
    public JsonCodec() {
        bufferHolder = new BufferHolder();
        decoderFactory = DefaultModules.DEFAULT;
        encoderFactory = new EncoderFactory(9);
    }
}
