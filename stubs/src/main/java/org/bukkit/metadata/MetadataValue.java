// Stand-in for Bukkit's MetadataValue.
package org.bukkit.metadata;

public class MetadataValue {

	private final Object value;

	public MetadataValue(Object value) {
		this.value = value;
	}

	public Object value() {
		return value;
	}

	/**
	 * Throws on a non-number, unlike Bukkit, which converts the value.
	 */
	public int asInt() {
		return ((Number) value).intValue();
	}
}
