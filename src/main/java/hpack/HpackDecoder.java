/*
 * Decodes HPACK header data: readInt parses prefix-coded integers, readByteString reads raw or
 * Huffman-coded string literals, and insertEntry and getEntry maintain a byte-bounded dynamic
 * table that getEntry indexes after the static table. The dynamic table is an array filled from
 * its end toward index 0, so the newest entry sits just above nextFreeIndex and the oldest in the
 * last slot. insertEntry calls evictEntries to drop oldest entries until the new one fits within
 * maxDynamicTableSize, doubling the array when every slot is used. All reads pull bytes from one
 * buffered source.
 */
package hpack;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

import collections.Arrays;
import huffman.HuffmanNode;
import io.Buffer;
import io.BufferedSource;
import io.ByteString;
import runtime.Intrinsics;
import util.Bytes;

/**
 * Reads HPACK-encoded header data, keeping a dynamic table of recently decoded header entries.
 */
public final class HpackDecoder {
    /**
     * Byte budget for dynamicSize; an entry bigger than this empties the whole table instead of
     * being stored.
     */
    public int maxDynamicTableSize;
    /**
     * Every inserted entry is appended here, including oversized ones that the array table
     * rejects.
     */
    public final ArrayList dynamicEntries;
    public HeaderEntry[] dynamicTable;
    /**
     * Sum of HeaderEntry.size over live table entries, kept in step by insertEntry and
     * evictEntries.
     */
    public int dynamicSize;
    public int dynamicCount;
    /**
     * Slot the next insert fills; live entries occupy nextFreeIndex+1 through
     * nextFreeIndex+dynamicCount.
     */
    public int nextFreeIndex;
    public final BufferedSource source;

    public HpackDecoder(RawSource rawSource) {
        maxDynamicTableSize = 4096;
        dynamicEntries = new ArrayList();
        source = new BufferedSource(rawSource);
        dynamicTable = new HeaderEntry[8];
        // Starts at 7 with the 8-slot array, so the first entry lands in the last slot.
        this.nextFreeIndex = dynamicTable.length - 1;
    }

    /**
     * Frees the given number of bytes in the dynamic table by evicting its oldest entries;
     * returns how many entries were evicted.
     */
    public final int evictEntries(int bytesToRecover) {
        int evicted = 0;
        if (bytesToRecover > 0) {
            int index = this.dynamicTable.length - 1;
            // Walks from the oldest entry in the last slot toward newer ones until enough bytes
            // are freed or no entries remain; e.g. with 104 bytes to recover and oldest sizes 60
            // and 50, two entries go, freeing 110.
            while (index >= nextFreeIndex && bytesToRecover > 0) {
                HeaderEntry headerEntry = this.dynamicTable[index];
                Intrinsics.checkNotNull(headerEntry);
                int entrySize = headerEntry.size;
                bytesToRecover -= entrySize;
                dynamicSize -= entrySize;
                dynamicCount--;
                evicted++;
                index--;
            }
            HeaderEntry[] headerEntryArr = this.dynamicTable;
            // Shifts the surviving dynamicCount entries up by the evicted count so they again end
            // at the array's last index, preserving the oldest-at-end layout.
            System.arraycopy(headerEntryArr, this.nextFreeIndex + 1, headerEntryArr, this.nextFreeIndex + 1 + evicted, this.dynamicCount);
            this.nextFreeIndex += evicted;
            return evicted;
        }
        return evicted;
    }

    /**
     * Returns only the header name: indexes below the static table length hit StaticTable, higher
     * ones count into the dynamic table with 0 as the newest entry; the exception reports the
     * index plus one.
     */
    public final ByteString getEntry(int index) throws IOException {
        if (index >= 0 && index <= StaticTable.ENTRIES.length - 1) {
            return StaticTable.ENTRIES[index].name;
        }
        int dynamicIndex = index - StaticTable.ENTRIES.length;
        // The newest entry lives at nextFreeIndex+1, so dynamic index d maps to that slot plus d.
        int tableIndex = (this.nextFreeIndex + 1) + dynamicIndex;
        if (dynamicIndex >= 0 && tableIndex >= 0 && tableIndex < this.dynamicTable.length) {
            HeaderEntry headerEntry = this.dynamicTable[tableIndex];
            Intrinsics.checkNotNull(headerEntry);
            return headerEntry.name;
        }
        throw new IOException("Header index too large " + (index + 1));
    }

    public final void insertEntry(HeaderEntry headerEntry) {
        dynamicEntries.add(headerEntry);
        int entrySize = headerEntry.size;
        int maxSize = maxDynamicTableSize;
        // An entry larger than the whole budget can never fit, so the table is cleared and the
        // entry is not stored in it.
        if (entrySize > maxSize) {
            Arrays.fill(dynamicTable, null);
            nextFreeIndex = dynamicTable.length - 1;
            dynamicCount = 0;
            dynamicSize = 0;
            return;
        }
        // Frees the overshoot; e.g. dynamicSize 4000 plus a 200-byte entry against 4096 asks to
        // recover 104 bytes, while a non-positive amount evicts nothing.
        evictEntries((dynamicSize + entrySize) - maxSize);
        int newCount = dynamicCount + 1;
        HeaderEntry[] headerEntryArr = dynamicTable;
        // Array full: doubles it and copies old entries into the upper half, so with 8 slots the
        // old ones move to 8..15, nextFreeIndex becomes 7 and the new entry goes there.
        if (newCount > headerEntryArr.length) {
            HeaderEntry[] headerEntryArr2 = new HeaderEntry[headerEntryArr.length * 2];
            System.arraycopy(headerEntryArr, 0, headerEntryArr2, headerEntryArr.length, headerEntryArr.length);
            this.nextFreeIndex = this.dynamicTable.length - 1;
            dynamicTable = headerEntryArr2;
        }
        int index = nextFreeIndex;
        nextFreeIndex = index - 1;
        dynamicTable[index] = headerEntry;
        dynamicCount++;
        dynamicSize += entrySize;
    }

    /**
     * Reads a length-prefixed string literal, Huffman-decoding it when the high bit of the first byte is set.
     */
    public final ByteString readByteString() throws EOFException {
        byte readByte = this.source.readByte();
        byte[] emptyBytes = Bytes.EMPTY;
        int accumulator = 0;
        // The high bit of the first byte flags Huffman coding; its low 7 bits start the byte
        // length that readInt completes.
        boolean huffmanEncoded = (readByte & 0x80) == 128;
        long length = readInt(readByte & 0xff, 127);
        if (huffmanEncoded) {
            Buffer buffer = new Buffer();
            int[] codes = HuffmanTable.CODES;
            Intrinsics.checkNotNullParameter("source", this.source);
            HuffmanNode root = HuffmanTable.root;
            HuffmanNode node = root;
            int bitCount = 0;
            for (long j = 0L; j < length; j++) {
                byte nextByte = this.source.readByte();
                byte[] emptyBytesInLoop = Bytes.EMPTY;
                // Shifts in one byte; bitCount stays below 16 here, so bits pushed off the top of
                // the int never matter.
                accumulator = (accumulator << 8) | (nextByte & 0xff);
                bitCount += 8;
                while (bitCount >= 8) {
                    HuffmanNode[] children = (HuffmanNode[]) node.children;
                    Intrinsics.checkNotNull(children);
                    // The top 8 unread bits select a child of the current node.
                    node = children[(accumulator >>> (bitCount - 8)) & 0xff];
                    Intrinsics.checkNotNull(node);
                    // A leaf consumes only its own bit count, leaving the rest for the next code
                    // from the root; an inner node consumes all 8 bits and decoding continues from
                    // it.
                    if (node.children == null) {
                        buffer.writeByte(node.symbol);
                        bitCount -= node.bits;
                        node = root;
                        continue;
                    }
                    bitCount -= 8;
                }
            }
            // Under 8 bits remain: they are left-aligned into a byte to find final short codes,
            // stopping at an inner node or at a code longer than the remaining bits, which are
            // left as padding.
            while (bitCount > 0) {
                HuffmanNode[] children = (HuffmanNode[]) node.children;
                Intrinsics.checkNotNull(children);
                HuffmanNode leaf = children[(accumulator << (8 - bitCount)) & 0xff];
                Intrinsics.checkNotNull(leaf);
                int bits = leaf.bits;
                if (leaf.children != null || bits > bitCount) {
                    break;
                }
                buffer.writeByte(leaf.symbol);
                bitCount -= bits;
                node = root;
            }
            return buffer.readByteString(buffer.size);
        }
        // Plain literal: exactly length bytes are taken from the source.
        return this.source.readByteString(length);
    }

    /**
     * Reads an integer whose low bits are given by the prefix mask of the first byte,
     * continued in 7-bit groups when the prefix is saturated.
     */
    public final int readInt(int firstByte, int prefixMask) throws EOFException {
        // A prefix below the mask is the whole value; e.g. mask 31 and prefix 10 returns 10.
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        // Saturated prefix: continuation bytes add 7 bits each, lowest group first; e.g. mask 31
        // then bytes 0x9A, 0x0A give 31 + 26 + (10 << 7) = 1337.
        long result = prefixMask;
        int shift = 0;
        while (true) {
            byte readByte = this.source.readByte();
            byte[] emptyBytes = Bytes.EMPTY;
            int unsigned = readByte & 0xff;
            // A sixth continuation byte would need shift 35, so input is capped at five bytes
            // after the prefix.
            if (shift > 28) {
                throw new EOFException("Header integer too large");
            }
            // A clear high bit ends the number; the long sum is checked against Integer.MAX_VALUE
            // before narrowing, so it cannot wrap first.
            if ((readByte & 0x80) == 0) {
                result += (long) unsigned << shift;
                if (result > Integer.MAX_VALUE) {
                    throw new EOFException("Header integer too large");
                }
                return (int) result;
            }
            result += (long) (readByte & 0x7f) << shift;
            if (result > Integer.MAX_VALUE) {
                throw new EOFException("Header integer too large");
            }
            shift += 7;
        }
    }
}
