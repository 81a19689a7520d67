package com.melnelor.common.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import org.springframework.util.FileSystemUtils;

/**
 * Stand-in for the platform's common library: stream and file helpers.
 */
public final class IoUtil {

	private IoUtil() {
	}

	/** Copies the file's bytes to out; out stays open. */
	public static void write(File file, OutputStream out) throws IOException {
		Files.copy(file.toPath(), out);
		out.flush();
	}

	/** Closes c, ignoring null and any IOException. */
	public static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			// ignored
		}
	}

	/** Deletes a file, or a folder with everything in it; null, missing files and failures are ignored. */
	public static void deleteQuietly(File file) {
		if (file == null) {
			return;
		}
		FileSystemUtils.deleteRecursively(file);
	}
}
