// Stand-in for Bukkit's FixedMetadataValue: a value set by a plug-in.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue extends MetadataValue {

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		super(value);
	}
}
