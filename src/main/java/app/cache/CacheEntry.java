/*
 * Holds the file names and value lengths of one cache key. The constructor builds valueCount pairs
 * of paths in the cache directory: for key "k" and two values these are k.0 and k.1, plus k.0.tmp
 * and k.1.tmp. getLengthsString writes the lengths, each preceded by a space, for example " 12
 * 34".
 */
package app.cache;

import java.io.File;

/**
 * Files and value lengths of a single cache entry.
 */
public final class CacheEntry {
	/**
	 * The Adapter currently editing this entry, or null; Adapter.getFile rejects any other editor.
	 */
	public Adapter editor;

	public final DiskLruCache owner;
	public final String key;
	public boolean dirty;
	public final long[] lengths;
	public final File[] cleanFiles;
	public final File[] dirtyFiles;

	public CacheEntry(DiskLruCache watcher, String key) {
		owner = watcher;
		this.key = key;
		int count = watcher.valueCount;
		File directory = watcher.directory;
		lengths = new long[count];
		cleanFiles = new File[count];
		dirtyFiles = new File[count];
		StringBuilder builder = new StringBuilder(key);
		builder.append('.');
		int position = builder.length();
		for (int i = 0; i < count; i++) {
			builder.append(i);
			cleanFiles[i] = new File(directory, builder.toString());
			builder.append(".tmp");
			dirtyFiles[i] = new File(directory, builder.toString());
			// Cuts the builder back to "key." so the next index does not append to the previous
			// name.
			builder.setLength(position);
		}
	}

	/**
	 * Returns a string with concatenated lengths values.
	 */
	public final String getLengthsString() {
		StringBuilder builder = new StringBuilder();
		for (long value : lengths) {
			builder.append(' ').append(value);
		}
		return builder.toString();
	}
}
