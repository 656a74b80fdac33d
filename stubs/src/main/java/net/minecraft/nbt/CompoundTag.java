// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private Map<String, Object> values = new LinkedHashMap<>();
	public Set<String> getAllKeys() { return values.keySet(); }
	public void put(String key, Object tag) { values.put(key, tag); }
	public Object get(String key) { return values.get(key); }
	public CompoundTag getCompound(String key) { return (CompoundTag) values.get(key); }
	public void putString(String key, String value) { values.put(key, value); }
	public String getString(String key) { return (String) values.get(key); }
	public void putLong(String key, long value) { values.put(key, value); }
	/**
	 * A missing key makes getLong and getInt throw, where the real tag returns a default.
	 */
	public long getLong(String key) { return (Long) values.get(key); }
	public void putInt(String key, int value) { values.put(key, value); }
	public int getInt(String key) { return (Integer) values.get(key); }
	public void putUUID(String key, UUID value) { values.put(key, value); }
	public UUID getUUID(String key) { return (UUID) values.get(key); }
	public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public boolean getBoolean(String key) { return values.get(key) == Boolean.TRUE; }
	public void putByteArray(String key, byte[] value) { values.put(key, value); }
	public byte[] getByteArray(String key) { return (byte[]) values.get(key); }
}
