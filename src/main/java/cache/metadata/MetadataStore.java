/*
 * Keeps metadata.json under cacheDir as one JSON object keyed by cache key, which is read,
 * rewritten and pruned whole. readMetadata and remove lock on the store instance but writeMetadata
 * does not, so callers doing read-then-write, such as TimestampingListener, lock the same instance
 * around both.
 */
package cache.metadata;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import files.FileUtils;

public final class MetadataStore {
	public String cacheDir;

	public MetadataStore(String cacheDir) {
		this.cacheDir = cacheDir;
	}

	/**
	 * Never sees a missing file, since metadataFile first creates one holding {}; an empty store
	 * thus parses to an empty object.
	 */
	public final synchronized JSONObject readMetadata() throws IOException, JSONException {
		MetadataFile metadataFile = metadataFile();

		StringBuilder stringBuilder = new StringBuilder();
		BufferedReader bufferedReader = new BufferedReader(new FileReader(metadataFile));

		String line;
		while ((line = bufferedReader.readLine()) != null) {
			stringBuilder.append(line);
			stringBuilder.append('\n');
		}
		bufferedReader.close();

		String jsonString = stringBuilder.toString();
		return new JSONObject(jsonString);
	}

	public final boolean writeMetadata(JSONObject json) throws IOException {
		final byte[] bytes = json.toString().getBytes();
		int written = FileUtils.write(bytes, metadataFile().getPath());
		// A zero count from FileUtils.write is taken as failure.
		return written != 0;
	}

	// Creates an empty metadata file when none exists yet.
	public final MetadataFile metadataFile() throws IOException {
		MetadataFile metadataFile = new MetadataFile(this.cacheDir, "metadata.json");

		if (!metadataFile.exists()) {
			byte[] bytes = new JSONObject().toString().getBytes();
			FileUtils.write(bytes, metadataFile.getPath());
		}

		return metadataFile;
	}

	public final synchronized boolean remove(String cacheKey) throws IOException, JSONException {
		JSONObject json = readMetadata();
		// A key that is already absent counts as success and skips the write.
		if (!json.has(cacheKey)) return true;

		json.remove(cacheKey);
		return writeMetadata(json);
	}
}
