// Stand-in.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class ItemTooltipEvent extends PlayerEvent {
	private ItemStack stack;
	private List<Component> toolTip;
	public ItemTooltipEvent(ItemStack stack, Player player, List<Component> toolTip) {
		super(player);
		this.stack = stack;
		this.toolTip = toolTip;
	}
	public ItemStack getItemStack() { return stack; }
	public List<Component> getToolTip() { return toolTip; }
}
