// Stand-in for Bukkit's Metadatable: values that plug-ins attach to a block or entity by key.
package org.bukkit.metadata;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class Metadatable {

	private final Map<String, MetadataValue> metadata = new HashMap<String, MetadataValue>();

	public void setMetadata(String key, MetadataValue value) {
		metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public List<MetadataValue> getMetadata(String key) {
		return metadata.containsKey(key) ? Collections.singletonList(metadata.get(key))
				: Collections.<MetadataValue>emptyList();
	}

	public void removeMetadata(String key, Plugin owningPlugin) {
		metadata.remove(key);
	}
}
