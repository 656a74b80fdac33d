// Stand-in.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.*;

public record SystemToast(SystemToastId id, Component title, Component message) {
	public static void addOrUpdate(java.util.List<SystemToast> toasts, SystemToastId id, Component title, Component message) {
		toasts.removeIf(t -> t.id() == id);
		toasts.add(new SystemToast(id, title, message));
	}
	public static class SystemToastId {
		/**
		 * Ignores displayTime, Minecraft's toast duration.
		 */
		public SystemToastId(long displayTime) {}
	}
}
